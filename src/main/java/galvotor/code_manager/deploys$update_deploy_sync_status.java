/*
 * Adds client to the deploy's :synced-clients set and, once that set covers every configured
 * file-sync client, delivers the :synced promise through the deliver-synced! var. It only builds a
 * new deploy value; storing it back in the deploys atom is left to the caller.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Records that client has synced deploy; once every file-sync client has, delivers the deploy's
 * :synced promise. Returns the updated deploy.
 */
public final class deploys$update_deploy_sync_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "synced-clients");
    public static final Var const__1 = RT.var("galvotor.code-manager.deploys", "deliver-synced!");

    public static Object invokeStatic(Object deploy, Object file_sync_clients, Object client, Object metrics) {
        // file_sync_clients may be an atom or a plain collection; either way it is read once, as a
        // snapshot.
        Object clients = file_sync_clients instanceof IDeref ? ((IDeref) file_sync_clients).deref() : file_sync_clients;
        Object synced = RT.get(deploy, const__0);
        IPersistentSet syncedClients = (IPersistentSet) RT.conj(synced == null ? PersistentHashSet.EMPTY : (IPersistentSet) synced, client);
        Object updated = RT.assoc(deploy, const__0, syncedClients);
        // With clients #{a b} and synced #{a}, adding b covers both and the promise is delivered;
        // an empty or nil client list delivers at once.
        for (ISeq s = RT.seq(clients); s != null; s = s.next()) {
            if (!syncedClients.contains(s.first())) {
                return updated;
            }
        }
        return ((IFn) const__1.getRawRoot()).invoke(updated);
    }

    @Override
    public Object invoke(Object deploy, Object file_sync_clients, Object client, Object metrics) {
        return invokeStatic(deploy, file_sync_clients, client, metrics);
    }
}
