/*
 * Builds the git smart-HTTP servlet over the storage data directory. authorized-jgit-servlet
 * receives read-only-auth-check as its check function, and the resulting GitServlet is given a
 * FileResolver rooted at the directory path-to-data-dir returns for data-dir. Repositories are
 * then located by their path under that directory. The servlet is returned without being
 * initialised.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import javax.servlet.http.HttpServletRequest;
import org.eclipse.jgit.http.server.GitServlet;
import org.eclipse.jgit.transport.resolver.FileResolver;

/**
 * Defines jgit-servlet (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40403 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "jgit-servlet");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))})), RT.keyword(null, "doc"), "The servlet that serves the bare repositories under data-dir over git's smart HTTP protocol, for\n  reading only: <repo-id>.git and <repo-id>/<submodule-id>.git.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new jgit_servlet());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The servlet that serves the bare repositories under data-dir over git's smart HTTP protocol, for
     * reading only: <repo-id>.git and <repo-id>/<submodule-id>.git.
     */
    public static final class jgit_servlet extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "authorized-jgit-servlet");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "read-only-auth-check");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "path-to-data-dir");

        public static Object invokeStatic(Object data_dir) {
            // Passes the check function itself, read from the var's root now. A later change to
            // read-only-auth-check's root therefore does not reach a servlet that has already been
            // built. The result must be a GitServlet, or the cast fails.
            GitServlet servlet = (GitServlet) ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot());
            // The true argument is FileResolver's exportAll flag, which serves every repository
            // under the directory without requiring a git-daemon-export-ok file in each.
            // path-to-data-dir must return a String for the cast to succeed.
            servlet.setRepositoryResolver(new FileResolver<HttpServletRequest>(new File((String) ((IFn) const__4.getRawRoot()).invoke(data_dir)), true));
            // The caller registers this with the servlet container, which calls init before any
            // request is handled.
            return servlet;
        }

        @Override
        public Object invoke(Object data_dir) {
            return invokeStatic(data_dir);
        }
    }
}
