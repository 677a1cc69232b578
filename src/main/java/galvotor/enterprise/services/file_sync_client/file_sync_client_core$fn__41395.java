/*
 * Binds fetch-repo!, the update path for a repo that is already on disk. It notifies the
 * fetch-begin callbacks with {:repo-id repo-id} and sets the fetch-in-progress activity. It then
 * hands time-op the :fetch-timer from the context's :metrics together with fetch-objects!
 * partially applied to git-dir and url. Any exception is logged and turned into a fetch error
 * through throw-error!. The fetch-end callbacks run with the same data. Unlike clone-repo!, it
 * leaves the directory in place on failure, so the existing repository is kept.
 */
package galvotor.enterprise.services.file_sync_client;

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
import java.util.Arrays;

/**
 * Fetches the repo at url into the existing bare repo at git-dir, running the
 * fetch event callbacks; throws a fetch error when that fails.
 */
public final class file_sync_client_core$fn__41395 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-repo!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "url"), Symbol.intern(null, "git-dir"))})), RT.keyword(null, "doc"), "Fetches the repo at url into the existing bare repo at git-dir, running the\n  fetch event callbacks; throws a fetch error when that fails.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "notify-event-callbacks!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "set-activity!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "time-op");
    public static final Var const__5 = RT.var("clojure.core", "partial");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-errors", "fetch-error");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");
    public static final Var const__9 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__10 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-fetch-begin");
    public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-fetch-in-progress");
    public static final Var const__13 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-objects!");
    public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-fetch-end");
    public static final Var const__15 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__16 = RT.keyword(null, "repo-id");
    public static final Keyword const__17 = RT.keyword(null, "metrics");
    public static final Keyword const__18 = RT.keyword(null, "fetch-timer");
    public static final Keyword const__19 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new fetch_repo_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn fetch-repo! [context repo-id url git-dir]) */
    public static final class fetch_repo_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object repo_id, Object url, Object git_dir) {
            // Built once and passed to both the begin and the end notifications.
            Object data = RT.mapUniqueKeys(const__16, repo_id);
            ((IFn) const__2.getRawRoot()).invoke(context, const__11.getRawRoot(), data);
            ((IFn) const__3.getRawRoot()).invoke(context, const__12.getRawRoot());
            try {
                ((IFn) const__4.getRawRoot()).invoke(RT.get(RT.get(context, const__17), const__18), ((IFn) const__5.getRawRoot()).invoke(const__13.getRawRoot(), git_dir, url));
            } catch (Exception e) {
                // The error is logged at :error with the cause. throw-error! then receives a fetch
                // error with the repo id, a message from message-with-repo-info, git-dir as a
                // string and the original exception.
                log(const__19, e, "Unable to fetch " + url);
                ((IFn) const__6.getRawRoot()).invoke(((IFn) const__7.getRawRoot()).invoke(repo_id,
                        ((IFn) const__8.getRawRoot()).invoke("Unable to fetch the repo from " + url + ".", repo_id, git_dir), git_dir.toString(), e));
            }
            ((IFn) const__2.getRawRoot()).invoke(context, const__14.getRawRoot(), data);
            return null;
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object url, Object git_dir) {
            // No sneakyThrow wrapper is used here because invokeStatic declares no checked
            // exceptions.
            return invokeStatic(context, repo_id, url, git_dir);
        }

        /**
         * Same logger lookup as in clone-repo!: the factory is read on each call, under this
         * namespace's name.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__9.getRawRoot()).invoke(const__15.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__10.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
