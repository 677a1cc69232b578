/*
 * A ring handler that lists an environment's generated documentation. It builds the docs directory
 * path the same way documentation-handler does, walks it, and returns the sorted relative paths of
 * its regular files as a JSON array. documentation-route supplies :environment in :route-params.
 */
package galvotor.enterprise.services.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Lists the generated docs of the environment in the :environment route param: a JSON array of
 * their paths under its docs-subdir, sorted; 404 when the environment has none.
 */
public final class file_sync_versioned_code_service$list_documentation_handler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service", "environmentspath");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service", "docs-subdir");
    public static final Keyword const__2 = RT.keyword(null, "route-params");
    public static final Keyword const__3 = RT.keyword(null, "environment");
    public static final Keyword const__4 = RT.keyword(null, "status");
    public static final Keyword const__5 = RT.keyword(null, "headers");
    public static final Keyword const__6 = RT.keyword(null, "body");
    public static final Var const__7 = RT.var("clojure.data.json", "write-str");

    public static Object invokeStatic(Object request) throws Exception {
        String environment = (String) RT.get(RT.get(request, const__2), const__3);
        // This path is not canonicalised; the checks below reject a slash or a leading dot in the
        // name before the directory is read.
        Path docsDir = new File(const__0.getRawRoot() + environment + const__1.getRawRoot()).toPath();
        // A slash, a leading dot (which covers ..) or a missing directory all give the same 404.
        if (environment.contains("/") || environment.startsWith(".") || !Files.isDirectory(docsDir)) {
            return RT.mapUniqueKeys(const__4, 404L, const__6, "No documentation for environment " + environment);
        }
        Object names;
        // try-with-resources closes the walk's open directories even if filtering or mapping
        // throws.
        try (Stream<Path> files = Files.walk(docsDir)) {
            // The walk descends into subdirectories. For example, index.html and css/a.css give
            // ["css/a.css" "index.html"], sorted as strings, and a docs directory with no regular
            // files gives [].
            names = PersistentVector.create(files.filter(Files::isRegularFile).map(p -> docsDir.relativize(p).toString()).sorted().toList());
        }
        return RT.mapUniqueKeys(const__4, 200L, const__5, RT.map("Content-Type", "application/json"),
                const__6, ((IFn) const__7.getRawRoot()).invoke(names));
    }

    @Override
    public Object invoke(Object request) {
        try {
            return invokeStatic(request);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
