/*
 * Returns a fn__56021 closure over the deploys state, config, the file sync status function and
 * the file sync clients. Each request asks the status function for its :debug-level status and
 * takes that map's :status. It feeds that value, with the configured repo ids, to the storage and
 * client formatters of galvotor.code-manager.core, while the unfinished deploys come from deploys
 * alone.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The deploy status handler: the unfinished deploys, the file sync storage's deployed environments
 * and signatures, and each file sync client's status.
 */
public final class app$build_deploy_status_handler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "unfinished-deploy-status->response");
    public static final Var const__1 = RT.var("galvotor.code-manager.core", "file-sync-repo-status->response");
    public static final Var const__2 = RT.var("galvotor.code-manager.core", "client-file-sync-status->response");
    public static final Var const__3 = RT.var("galvotor.code-manager.config", "get-repo-ids");
    public static final Keyword const__4 = RT.keyword(null, "debug");
    public static final Keyword const__5 = RT.keyword(null, "status");
    public static final Keyword const__6 = RT.keyword(null, "body");
    public static final Keyword const__7 = RT.keyword(null, "deploys-status");
    public static final Keyword const__8 = RT.keyword(null, "file-sync-storage-status");
    public static final Keyword const__9 = RT.keyword(null, "file-sync-client-status");

    /** The status handler. */
    public static final class fn__56021 extends AFunction {
        final Object deploys;
        final Object config;
        final Object file_sync_status_fn;
        final Object file_sync_clients;

        public fn__56021(Object deploys, Object config, Object file_sync_status_fn, Object file_sync_clients) {
            this.deploys = deploys;
            this.config = config;
            this.file_sync_status_fn = file_sync_status_fn;
            this.file_sync_clients = file_sync_clients;
        }

        @Override
        public Object invoke(Object request) {
            // Called per request, so each answer reflects the file sync state at that moment; the
            // one status value is shared by the storage and client parts.
            Object fss = RT.get(((IFn) file_sync_status_fn).invoke(const__4), const__5);
            // Repo ids are derived from config on every request rather than cached.
            Object repo_ids = ((IFn) const__3.getRawRoot()).invoke(config);
            // The request itself is not read; every call returns status 200 with the three parts
            // under their keys.
            return RT.mapUniqueKeys(const__5, 200L, const__6, RT.mapUniqueKeys(
                    const__7, ((IFn) const__0.getRawRoot()).invoke(deploys),
                    const__8, ((IFn) const__1.getRawRoot()).invoke(fss, repo_ids),
                    const__9, ((IFn) const__2.getRawRoot()).invoke(fss, file_sync_clients, repo_ids)));
        }
    }

    public static Object invokeStatic(Object deploys, Object config, Object file_sync_status_fn, Object file_sync_clients) {
        // Nothing is called at build time; all the work happens per request.
        return new fn__56021(deploys, config, file_sync_status_fn, file_sync_clients);
    }

    @Override
    public Object invoke(Object deploys, Object config, Object file_sync_status_fn, Object file_sync_clients) {
        return invokeStatic(deploys, config, file_sync_status_fn, file_sync_clients);
    }
}
