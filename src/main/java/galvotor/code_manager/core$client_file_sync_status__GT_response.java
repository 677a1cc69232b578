/*
 * Builds a status map from the file sync status for each client name. For every repo id it asks
 * client-repo-status about the client, then folds the answers into a per-client synced flag and an
 * overall :all-synced flag.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates a client status response map telling whether each file sync client is synced, the deploy
 * signatures of each environment on it, and whether all clients are synced with the storage.
 */
public final class core$client_file_sync_status__GT_response extends AFunction {
    public static final Var repoStatus = RT.var("galvotor.code-manager.core", "client-repo-status");
    public static final Keyword clients = RT.keyword(null, "clients");
    public static final Keyword name = RT.keyword(null, "name");
    public static final Keyword lastCheckIn = RT.keyword(null, "last_check_in_time");
    public static final Keyword repos = RT.keyword(null, "repos");
    public static final Keyword synced = RT.keyword(null, "synced");
    public static final Keyword allSynced = RT.keyword(null, "all-synced");

    public static Object invokeStatic(Object file_sync_status, Object file_sync_clients, Object repo_ids) {
        // Client names may arrive as an atom or other reference. It is dereferenced once, so every
        // client comes from the same value.
        Object names = file_sync_clients instanceof IDeref ? ((IDeref) file_sync_clients).deref() : file_sync_clients;
        PersistentVector result = PersistentVector.EMPTY;
        boolean all = true;
        for (ISeq s = RT.seq(names); s != null; s = s.next()) {
            Object client = s.first();
            Object repoStatuses = PersistentArrayMap.EMPTY;
            boolean clientSynced = true;
            for (ISeq r = RT.seq(repo_ids); r != null; r = r.next()) {
                Object st = ((IFn) repoStatus.getRawRoot()).invoke(r.first(), client, file_sync_status);
                // A client is synced only when every repo id reports :synced. With no repo ids the
                // client counts as synced.
                clientSynced = clientSynced && RT.booleanCast(RT.get(st, synced));
                repoStatuses = RT.assoc(repoStatuses, r.first(), st);
            }
            // :all-synced requires every client to be synced, so with no clients it is true.
            all = all && clientSynced;
            // cons on a vector appends, so entries keep the order of the client names. The last
            // check-in time is read straight from the client's entry and is nil when the client is
            // absent from the status.
            result = result.cons(RT.mapUniqueKeys(name, client, synced, clientSynced, repos, repoStatuses,
                    lastCheckIn, RT.get(RT.get(RT.get(file_sync_status, clients), client), lastCheckIn)));
        }
        // For two clients where only one has every repo at the storage commit, :all-synced is
        // false and :clients lists both, one of them with :synced false.
        return RT.mapUniqueKeys(allSynced, all, clients, result);
    }

    @Override
    public Object invoke(Object file_sync_status, Object file_sync_clients, Object repo_ids) {
        return invokeStatic(file_sync_status, file_sync_clients, repo_ids);
    }
}
