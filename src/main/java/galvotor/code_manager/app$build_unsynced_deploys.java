/*
 * Turns each successful deploy into its response map through core/deploy->response. It then adds,
 * under :sync-clients-status, the errored clients that build-sync-client-status finds against that
 * deploy's own :synced-clients. Both vars are read through their roots on every call, so a
 * redefinition takes effect at once.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Each successful deploy's response map with the error status of the clients that have not synced
 * it, under :sync-clients-status.
 */
public final class app$build_unsynced_deploys extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "build-sync-client-status");
    public static final Keyword const__2 = RT.keyword(null, "synced-clients");
    public static final Keyword const__3 = RT.keyword(null, "sync-clients-status");

    public static Object invokeStatic(Object file_sync_clients, Object latest_sync_events, Object successful_deploys) {
        PersistentVector result = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(successful_deploys); s != null; s = s.next()) {
            Object deploy = s.first();
            // A deploy without :synced-clients passes nil, which excludes no client from the error
            // check.
            Object status = ((IFn) const__1.getRawRoot()).invoke(file_sync_clients, latest_sync_events, RT.get(deploy, const__2));
            // cons on a vector appends, so the output keeps the input order, and nil or empty
            // input gives an empty vector.
            result = result.cons(RT.assoc(((IFn) const__0.getRawRoot()).invoke(deploy), const__3, status));
        }
        return result;
    }

    @Override
    public Object invoke(Object file_sync_clients, Object latest_sync_events, Object successful_deploys) {
        return invokeStatic(file_sync_clients, latest_sync_events, successful_deploys);
    }
}
