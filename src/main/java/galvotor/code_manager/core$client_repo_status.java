/*
 * Reports one client's state for one repository. It gives the commit that parse-client-state reads
 * from the client's state, whether that commit equals the storage's latest commit for the repo,
 * and a deploy signature per submodule parsed from that submodule's latest commit message.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The status of repo-id on file sync client client-name: its commit, whether that is the storage's
 * latest, and the deploy signature of each environment it holds.
 */
public final class core$client_repo_status extends AFunction {
    public static final Var keyword = RT.var("clojure.core", "keyword");
    public static final Var name = RT.var("clojure.core", "name");
    public static final Var parseState = RT.var("galvotor.code-manager.core", "parse-client-state");
    public static final Var parseSignature = RT.var("galvotor.code-manager.file-sync", "parse-deploy-signature");
    public static final Keyword clients = RT.keyword(null, "clients");
    public static final Keyword repos = RT.keyword(null, "repos");
    public static final Keyword submodules = RT.keyword(null, "submodules");
    public static final Keyword latestCommit = RT.keyword(null, "latest_commit");
    public static final Keyword commit = RT.keyword(null, "commit");
    public static final Keyword message = RT.keyword(null, "message");
    public static final Keyword synced = RT.keyword(null, "synced");
    public static final Keyword deploySignatures = RT.keyword(null, "deploy-signatures");

    public static Object invokeStatic(Object repo_id, Object client_name, Object file_sync_status) {
        // Repo ids are looked up as keywords in the status maps. parse-client-state still receives
        // the id as given.
        Object repo = ((IFn) keyword.getRawRoot()).invoke(repo_id);
        Object state = RT.get(RT.get(file_sync_status, clients), client_name);
        Object clientCommit = ((IFn) parseState.getRawRoot()).invoke(state, repo_id);
        // The storage commit sits at :repos, then the repo keyword, then :latest_commit, then
        // :commit. A missing level anywhere yields nil.
        Object storageCommit = RT.get(RT.get(RT.get(RT.get(file_sync_status, repos), repo), latestCommit), commit);
        Object signatures = PersistentArrayMap.EMPTY;
        // Each submodule entry of the client's repo becomes one signature entry. No submodules
        // gives an empty map.
        for (ISeq s = RT.seq(RT.get(RT.get(RT.get(state, repos), repo), submodules)); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            Object msg = RT.get(RT.get(e.val(), latestCommit), message);
            // Keys are reduced to plain names, so :production becomes "production". A submodule
            // without a latest commit message gets nil instead of a parsed signature.
            signatures = RT.assoc(signatures, ((IFn) name.getRawRoot()).invoke(e.key()),
                    msg == null ? null : ((IFn) parseSignature.getRawRoot()).invoke(msg));
        }
        // A nil client commit is never synced, even when the storage commit is also nil. Otherwise
        // the two commits must be equal under Clojure equality.
        return RT.mapUniqueKeys(commit, clientCommit, synced, clientCommit != null && Util.equiv(clientCommit, storageCommit),
                deploySignatures, signatures);
    }

    @Override
    public Object invoke(Object repo_id, Object client_name, Object file_sync_status) {
        return invokeStatic(repo_id, client_name, file_sync_status);
    }
}
