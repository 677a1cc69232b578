/*
 * Builds the ring handler for the documentation route. The handler splits the path after
 * /documentation/ into an environment and a file. If the environment directory exists but has no
 * docs yet, it first runs docs-generation-command. It then stores both parts as :route-params and
 * passes the request to list-documentation-handler or documentation-handler. Handlers and settings
 * are read through vars on every request, so rebinding them takes effect without rebuilding the
 * route.
 */
package galvotor.enterprise.services.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The ring handler of the documentation route: GET /documentation/ENV lists ENV's docs, GET
 * /documentation/ENV/FILE serves one; an environment without docs gets them generated first.
 */
public final class file_sync_versioned_code_service$documentation_route extends AFunction {
    public static final String NS = "galvotor.enterprise.services.file-sync.file-sync-versioned-code-service";
    public static final Var const__0 = RT.var(NS, "environmentspath");
    public static final Var const__1 = RT.var(NS, "docs-subdir");
    public static final Var const__2 = RT.var(NS, "docs-generation-command");
    public static final Var const__3 = RT.var(NS, "documentation-handler");
    public static final Var const__4 = RT.var(NS, "list-documentation-handler");
    public static final Keyword const__5 = RT.keyword(null, "request-method");
    public static final Keyword const__6 = RT.keyword(null, "get");
    public static final Keyword const__7 = RT.keyword(null, "path-info");
    public static final Keyword const__8 = RT.keyword(null, "route-params");
    public static final Keyword const__9 = RT.keyword(null, "environment");
    public static final Keyword const__10 = RT.keyword(null, "file");
    public static final Var const__11 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__12 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__13 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__14 = RT.keyword(null, "info");
    public static final Keyword const__15 = RT.keyword(null, "error");
    public static final String PREFIX = "/documentation/";

    /**
     * Logs under this namespace's name through the current logger factory; the null argument is
     * the absent throwable.
     */
    static void log(Keyword level, Object message) {
        Object logger = ((IFn) const__11.getRawRoot()).invoke(const__12.get(), NS);
        ((IFn) const__13.getRawRoot()).invoke(logger, level, null, message);
    }

    /** Runs the docs generation script on environment-dir, writing into docs-dir. */
    static void generateDocs(File envDir, File docsDir) throws Exception {
        log(const__14, "Generating documentation for " + envDir + " into " + docsDir);
        // The command gets the environment directory and the docs directory as its two arguments.
        // Merging stderr into stdout leaves a single stream to drain.
        Process p = new ProcessBuilder((String) const__2.getRawRoot(), envDir.getPath(), docsDir.getPath())
                .redirectErrorStream(true).start();
        // All output is read before waitFor, so the child never blocks on a full pipe.
        // readAllBytes returns once the process closes its output.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int exit = p.waitFor();
        // A non-zero exit is only logged, together with the output. The request still goes on to
        // the handlers, which answer from whatever files exist.
        if (exit != 0) {
            log(const__15, "Documentation generation for " + envDir + " failed (exit " + exit + "): " + output);
        }
    }

    /** Answers GET under /documentation/, nil for any other request. */
    public static final class fn__45601 extends AFunction {
        @Override
        public Object invoke(Object request) {
            String path = (String) RT.get(request, const__7);
            // Only GET requests whose path starts with the prefix are answered; every other
            // request returns nil.
            if (path == null || !path.startsWith(PREFIX) || RT.get(request, const__5) != const__6) {
                return null;
            }
            // For example, /documentation/prod/a/b.html gives env prod and file a/b.html, while
            // /documentation/prod gives an empty file.
            String rest = path.substring(PREFIX.length());
            int slash = rest.indexOf('/');
            String env = slash < 0 ? rest : rest.substring(0, slash);
            String file = slash < 0 ? "" : rest.substring(slash + 1);
            File envDir = new File(const__0.getRawRoot() + env);
            File docsDir = new File(const__0.getRawRoot() + env + const__1.getRawRoot());
            try {
                // Generation runs only for a non-empty env that does not start with a dot, whose
                // environment directory exists and whose docs directory does not. An existing docs
                // directory is therefore never regenerated.
                if (!env.isEmpty() && !env.startsWith(".") && envDir.isDirectory() && !docsDir.exists()) {
                    generateDocs(envDir, docsDir);
                }
            } catch (Exception e) {
                // Checked exceptions from starting the process, reading its output or waiting for
                // it are rethrown unchanged.
                throw clojure.lang.Util.sneakyThrow(e);
            }
            Object req = RT.assoc(request, const__8, RT.mapUniqueKeys(const__9, env, const__10, file));
            // An empty file part selects the listing handler and anything else selects the
            // single-file handler. Each handler then applies its own checks to env and file.
            return ((IFn) (file.isEmpty() ? const__4 : const__3).getRawRoot()).invoke(req);
        }
    }

    public static Object invokeStatic() {
        // Each call returns a new handler instance, which keeps no state of its own.
        return new fn__45601();
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
