/*
 * Scans the deploys atom for deploys whose :status is :complete and whose :synced-clients does not
 * yet contain the client. For each, it asks deploy-synced? whether the client's data shows that
 * deploy as synced. On a match it swaps the atom, updating that deploy through
 * update-deploy-sync-status with the context's file sync clients, the client and the metrics. It
 * always returns nil.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Updates the complete deploys that client's new sync state data holds, delivering a deploy's
 * synced promise once all clients have synced it.
 */
public final class core$update_deploy_status extends AFunction {
    public static final Var synced = RT.var("galvotor.code-manager.core", "deploy-synced?");
    public static final Var syncStatus = RT.var("galvotor.code-manager.deploys", "update-deploy-sync-status");
    public static final Var swap = RT.var("clojure.core", "swap!");
    public static final Var update = RT.var("clojure.core", "update");
    public static final Keyword deploys = RT.keyword(null, "deploys");
    public static final Keyword services = RT.keyword(null, "services");
    public static final Keyword fileSync = RT.keyword(null, "file-sync");
    public static final Keyword config = RT.keyword(null, "config");
    public static final Keyword fileSyncClients = RT.keyword(null, "file-sync-clients");
    public static final Keyword metrics = RT.keyword(null, "metrics");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword complete = RT.keyword(null, "complete");
    public static final Keyword syncedClients = RT.keyword(null, "synced-clients");

    public static Object invokeStatic(Object context, Object client, Object data) {
        Object atom = RT.get(context, deploys);
        Object fss = RT.get(RT.get(context, services), fileSync);
        // Iterates one snapshot taken by a single deref. Swaps made inside the loop change the
        // atom but not this snapshot, so later checks see the state from before this call.
        for (ISeq s = RT.seq(((IDeref) atom).deref()); s != null; s = s.next()) {
            MapEntry entry = (MapEntry) s.first();
            Object deploy = entry.val();
            // The checks short-circuit in order, so deploy-synced? only runs for complete deploys
            // not yet recorded for this client, and it receives the whole map entry rather than
            // just the deploy. Each match gets its own swap! keyed by the entry key.
            if (complete.equals(RT.get(deploy, status)) && !RT.booleanCast(RT.contains(RT.get(deploy, syncedClients), client))
                    && RT.booleanCast(((IFn) synced.getRawRoot()).invoke(fss, RT.get(context, config), entry, data))) {
                ((IFn) swap.getRawRoot()).invoke(atom, update.getRawRoot(), entry.key(), syncStatus.getRawRoot(),
                        RT.get(context, fileSyncClients), client, RT.get(context, metrics));
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object context, Object client, Object data) {
        return invokeStatic(context, client, data);
    }
}
