/*
 * Binds sync-live-dir! into its Var. The function opens the bare repo at git-dir with the live dir
 * as its work tree and times a status check of the live dir that ignores submodule-paths. It then
 * acts on the :clean flag. A clean dir goes straight on. A dirty one is overwritten with a warning
 * when forceful sync is enabled; otherwise a sync error carrying the status is thrown. The
 * checkout runs under a second timer after the activity is set to sync in progress, and it deletes
 * the untracked paths from the status before resetting. The repository is closed on every exit.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Syncs live-dir, the work tree of the bare repo at git-dir, to commit-id. A live
 * dir with local changes (outside submodule-paths) is overwritten only when
 * forceful sync is enabled; else throws a sync error with its diff.
 */
public final class file_sync_client_core$fn__41678 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-live-dir!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "context"), Symbol.intern(null, "client-config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "git-dir"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "commit-id"), Symbol.intern(null, "submodule-paths"))})), RT.keyword(null, "doc"), "Syncs live-dir, the work tree of the bare repo at git-dir, to commit-id. A live\n  dir with local changes (outside submodule-paths) is overwritten only when\n  forceful sync is enabled; else throws a sync error with its diff.");
    public static final Var const__2 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "time-op");
    public static final Var const__4 = RT.var("clojure.core", "partial");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "forceful-sync-enabled?");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-errors", "sync-error");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");
    public static final Var const__9 = RT.var("clojure.core", "pr-str");
    public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "set-activity!");
    public static final Var const__11 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__12 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__13 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "live-dir-status");
    public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-sync-in-progress");
    public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "checkout-live-dir!");
    public static final Var const__16 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__17 = RT.keyword(null, "metrics");
    public static final Keyword const__18 = RT.keyword(null, "sync-clean-check-timer");
    public static final Keyword const__19 = RT.keyword(null, "clean");
    public static final Keyword const__20 = RT.keyword(null, "status");
    public static final Keyword const__21 = RT.keyword(null, "submodules");
    public static final Keyword const__22 = RT.keyword(null, "warn");
    public static final Keyword const__23 = RT.keyword(null, "live-dir-update-timer");
    public static final Keyword const__24 = RT.keyword(null, "untracked");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_live_dir_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-live-dir! [context client-config repo-id git-dir live-dir commit-id submodule-paths]) */
    public static final class sync_live_dir_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object client_config, Object repo_id, Object git_dir, Object live_dir,
                                          Object commit_id, Object submodule_paths) throws Exception {
            // Made absolute so that the log and error messages show the full path whatever the
            // working directory.
            File live = new File(live_dir.toString()).getAbsoluteFile();
            // Creates the live dir and any missing parents, so a first sync has a work tree to
            // fill. The boolean result is ignored, and an existing dir is left as it is.
            live.mkdirs();
            Object metrics = RT.get(context, const__17);
            // try-with-resources closes the Repository on return and on throw alike, including the
            // error path below.
            try (Repository repo = (Repository) ((IFn) const__2.getRawRoot()).invoke(git_dir, live)) {
                // time-op receives the :sync-clean-check-timer from the context's :metrics and a
                // no-argument partial of live-dir-status over repo and submodule-paths. Whatever
                // it returns is used as the status map.
                Object status = ((IFn) const__3.getRawRoot()).invoke(RT.get(metrics, const__18),
                        ((IFn) const__4.getRawRoot()).invoke(const__13.getRawRoot(), repo, submodule_paths));
                // A nil or false :clean counts as dirty.
                if (!RT.booleanCast(RT.get(status, const__19))) {
                    if (!RT.booleanCast(((IFn) const__5.getRawRoot()).invoke(client_config))) {
                        // The sync error carries repo-id, a message with repo info, the git dir
                        // and the live dir as strings, and {:status status :submodules {}}. The
                        // value of throw-error! is returned, so the checkout is never reached on
                        // this branch.
                        return ((IFn) const__6.getRawRoot()).invoke(((IFn) const__7.getRawRoot()).invoke(repo_id, ((IFn) const__8.getRawRoot()).invoke(
                                "The live dir has local changes and forceful sync is disabled; it was left as it is.", repo_id, live),
                                git_dir.toString(), live.toString(), RT.mapUniqueKeys(const__20, status, const__21, PersistentArrayMap.EMPTY)));
                    }
                    // On the forceful path, the full status is logged at warn level through pr-str
                    // before the changes are overwritten, and control then falls through to the
                    // checkout.
                    log(const__22, null, ((IFn) const__8.getRawRoot()).invoke("Overwriting local changes in the live dir " + live
                            + ": " + ((IFn) const__9.getRawRoot()).invoke(status), repo_id, git_dir));
                }
                ((IFn) const__10.getRawRoot()).invoke(context, const__14.getRawRoot());
                // The activity is set before the checkout is timed under :live-dir-update-timer.
                // The checkout gets the :untracked list from the same status, so only the paths
                // seen by the check are deleted. Whatever time-op returns is passed back.
                return ((IFn) const__3.getRawRoot()).invoke(RT.get(metrics, const__23),
                        ((IFn) const__4.getRawRoot()).invoke(const__15.getRawRoot(), repo, commit_id, RT.get(status, const__24)));
            }
        }

        @Override
        public Object invoke(Object context, Object client_config, Object repo_id, Object git_dir, Object live_dir,
                             Object commit_id, Object submodule_paths) {
            try {
                return invokeStatic(context, client_config, repo_id, git_dir, live_dir, commit_id, submodule_paths);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }

        /**
         * Looks up the logger for the namespace from the current *logger-factory* on every call,
         * then logs msg at the given level with the optional throwable.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__11.getRawRoot()).invoke(const__16.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__12.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
