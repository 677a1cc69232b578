/*
 * Binds repo-error-state, which turns an exception thrown while syncing one repo into a repo-error
 * state, or else rethrows it. The cause is the exception's ex-data when it is an ExceptionInfo,
 * and the exception itself otherwise; this cause is checked against the NonFatalSyncError schema.
 * A Throwable cause that passes is wrapped as a fetch error naming the git dir. Each accepted
 * error is logged at error level under the core namespace's logger before the state is built.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * The RepoError state of repo-id whose sync threw e when e is a NonFatalSyncError
 * (a file sync error, or a JGit failure, taken as a fetch error); else rethrows e.
 */
public final class file_sync_client_core$fn__41985 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repo-error-state");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-id"), Symbol.intern(null, "git-dir"), Symbol.intern(null, "e"))})), RT.keyword(null, "doc"), "The RepoError state of repo-id whose sync threw e when e is a NonFatalSyncError\n  (a file sync error, or a JGit failure, taken as a fetch error); else rethrows e.");
    public static final Var const__2 = RT.var("schema.core", "check");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "fetch-error");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "repo-error");
    public static final Var const__5 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__6 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "NonFatalSyncError");
    public static final Var const__8 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__9 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new repo_error_state());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn repo-error-state [repo-id git-dir e]) */
    public static final class repo_error_state extends AFunction {

        public static Object invokeStatic(Object repo_id, Object git_dir, Object e) {
            // For an ExceptionInfo, the data map is what gets checked and reported; any other
            // throwable is checked as it is.
            Object cause = e instanceof ExceptionInfo ? ((ExceptionInfo) e).getData() : e;
            // schema.core/check returns nil when cause matches NonFatalSyncError and a description
            // of the mismatch otherwise, so a non-nil result rethrows the original e, not cause.
            if (((IFn) const__2.getRawRoot()).invoke(const__7.getRawRoot(), cause) != null) {
                throw Util.sneakyThrow((Throwable) e);
            }
            // A Throwable cause becomes a fetch error with the prefixed message, git_dir as text
            // and the cause attached; a data-map cause is used as the error unchanged.
            Object error = cause instanceof Throwable
                    ? ((IFn) const__3.getRawRoot()).invoke(repo_id, "Unable to sync the repo: " + ((Throwable) cause).getMessage(), git_dir.toString(), cause)
                    : cause;
            // Logs the original e so its stack trace is kept, even when error was built from its
            // data.
            log(const__9, (Throwable) e, "File sync of repo " + repo_id + " failed");
            return ((IFn) const__4.getRawRoot()).invoke(error);
        }

        @Override
        public Object invoke(Object repo_id, Object git_dir, Object e) {
            return invokeStatic(repo_id, git_dir, e);
        }

        /**
         * Fetches the logger from the current *logger-factory* binding on each call, named after
         * the core namespace.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__5.getRawRoot()).invoke(const__8.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__6.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
