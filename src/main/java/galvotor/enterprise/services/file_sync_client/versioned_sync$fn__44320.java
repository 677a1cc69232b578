/*
 * Defines schedule-cleanup! and binds it to its var. The function hands a task to the run-on-pool
 * var together with the context's :sync-pool entry. The task calls delete-expired-versions! with
 * the dirs path, repo id and repo config, through time-with and the :versioned-sync-cleanup-timer
 * from the context's :metrics map. The task captures all four arguments, so when a pool thread
 * runs it later it uses the values given at scheduling time.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn schedule-cleanup! [context versioned-dirs-path repo-id repo-config]): Deletes the repo's
 * expired versioned dirs on the versioned-sync pool, timed by the versioned-sync-cleanup-timer;
 * returns the Future.
 */
public final class versioned_sync$fn__44320 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "run-on-pool");
    public static final Keyword const__1 = RT.keyword(null, "sync-pool");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "time-with");
    public static final Keyword const__3 = RT.keyword(null, "metrics");
    public static final Keyword const__4 = RT.keyword(null, "versioned-sync-cleanup-timer");
    public static final Var const__5 = RT.var("clojure.core", "partial");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-expired-versions!");
    public static final Var const__7 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__8 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__9 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__10 = RT.keyword(null, "error");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "schedule-cleanup!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([context versioned-dirs-path repo-id repo-config])"),
            RT.keyword(null, "doc"), "Deletes the repo's expired versioned dirs on the versioned-sync pool, timed by the\n  versioned-sync-cleanup-timer; returns the Future.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    /** The cleanup task: logs a failure rather than losing it in the Future. */
    public static final class fn__44323 extends AFunction {
        /**
         * The values captured when the task is built; the pool thread reads them when it invokes
         * the task.
         */
        final Object context, versioned_dirs_path, repo_id, repo_config;

        public fn__44323(Object context, Object versioned_dirs_path, Object repo_id, Object repo_config) {
            this.context = context;
            this.versioned_dirs_path = versioned_dirs_path;
            this.repo_id = repo_id;
            this.repo_config = repo_config;
        }

        @Override
        public Object invoke() {
            try {
                // partial fixes the three arguments so that time-with can call the deletion with
                // none. A missing :metrics map or timer gives null, because RT.get on null returns
                // null, and time-with then runs the deletion untimed.
                return ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__3), const__4),
                        ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), versioned_dirs_path, repo_id, repo_config));
            } catch (Exception e) {
                // The logger is looked up on each failure under the namespace name, through the
                // current *logger-factory* binding. log* receives the exception as its throwable
                // together with a message naming the repo id.
                Object logger = ((IFn) const__7.getRawRoot()).invoke(const__8.get(), "galvotor.enterprise.services.file-sync-client.versioned-sync");
                ((IFn) const__9.getRawRoot()).invoke(logger, const__10, e, "Cleanup of the versioned dirs of " + repo_id + " failed");
                // Only Exception is caught; an Error escapes the task. After a logged failure the
                // task yields null, so the Future completes normally rather than holding the
                // exception.
                return null;
            }
        }
    }

    public static final class schedule_cleanup_BANG_ extends AFunction {
        public static Object invokeStatic(Object context, Object versioned_dirs_path, Object repo_id, Object repo_config) {
            // The task object is built on the caller's thread, and whatever run-on-pool returns is
            // passed back unchanged. The caller in this namespace ignores that value.
            return ((IFn) const__0.getRawRoot()).invoke(RT.get(context, const__1), new fn__44323(context, versioned_dirs_path, repo_id, repo_config));
        }

        @Override
        public Object invoke(Object context, Object versioned_dirs_path, Object repo_id, Object repo_config) {
            return invokeStatic(context, versioned_dirs_path, repo_id, repo_config);
        }
    }

    /**
     * Sets the metadata, then binds schedule-cleanup! as the var's root, and returns the var.
     */
    @Override
    public Object invoke() {
        const__11.setMeta(meta);
        const__11.bindRoot(new schedule_cleanup_BANG_());
        return const__11;
    }
}
