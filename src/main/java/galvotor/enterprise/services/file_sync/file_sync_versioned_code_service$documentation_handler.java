/*
 * A ring handler for one generated documentation file. It builds the environment's docs directory
 * from environmentspath, the environment name and docs-subdir, resolves the requested name inside
 * it, and answers with the file itself as the body. documentation-route fills :route-params before
 * calling it.
 */
package galvotor.enterprise.services.file_sync;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.net.URLConnection;
import java.util.Objects;

/**
 * Serves one generated doc of an environment: the file named by the :environment and :file route
 * params under the environment's docs-subdir; 400 for a name leaving that dir, 404 when missing.
 */
public final class file_sync_versioned_code_service$documentation_handler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service", "environmentspath");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service", "docs-subdir");
    public static final Keyword const__2 = RT.keyword(null, "route-params");
    public static final Keyword const__3 = RT.keyword(null, "environment");
    public static final Keyword const__4 = RT.keyword(null, "file");
    public static final Keyword const__5 = RT.keyword(null, "status");
    public static final Keyword const__6 = RT.keyword(null, "headers");
    public static final Keyword const__7 = RT.keyword(null, "body");

    public static Object invokeStatic(Object request) throws Exception {
        Object params = RT.get(request, const__2);
        String environment = (String) RT.get(params, const__3);
        String name = (String) RT.get(params, const__4);
        // The three parts are joined with no separator added, so any separators must come from the
        // values of environmentspath and docs-subdir.
        File docsDir = new File(const__0.getRawRoot() + environment + const__1.getRawRoot()).getCanonicalFile();
        // Canonicalising both paths resolves .. and symbolic links, so the check below compares
        // real locations. For example, a name of ../../x resolves outside docsDir and gets 400.
        File doc = new File(docsDir, name).getCanonicalFile();
        // Path.startsWith compares whole name elements, so a sibling directory such as docs2 does
        // not count as inside docs.
        if (environment.contains("/") || environment.startsWith(".") || !doc.toPath().startsWith(docsDir.toPath())) {
            return RT.mapUniqueKeys(const__5, 400L, const__7, "Invalid documentation path: " + environment + "/" + name);
        }
        // This also gives 404 when the name resolves to a directory. For example, an empty file
        // param resolves to docsDir itself.
        if (!doc.isFile()) {
            return RT.mapUniqueKeys(const__5, 404L, const__7, "No documentation " + name + " for environment " + environment);
        }
        // The content type is guessed from the file name, falling back to text/plain when no type
        // is known for it. The File body is left for the ring server to stream.
        return RT.mapUniqueKeys(const__5, 200L, const__6, RT.map("Content-Type", Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(doc.getName()), "text/plain")), const__7, doc);
    }

    @Override
    public Object invoke(Object request) {
        try {
            return invokeStatic(request);
        } catch (Exception e) {
            // sneakyThrow rethrows the checked IOException from canonicalisation unchanged, since
            // invoke cannot declare it.
            throw Util.sneakyThrow(e);
        }
    }
}
