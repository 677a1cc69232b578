/*
 * Builds a map from submodule id to status by calling submodule-status once per id. The
 * five-argument form gets the ids from submodule-ids applied to repo and passes them to the
 * six-argument form. The six-argument form walks the ids it is given. Each invoke override
 * forwards to the static form with the same arity.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The StorageRepoSubmoduleStatus of each submodule of the repo config 'repo', keyed by submodule id:
 * all submodules in its staging directory, or only the given ones.
 */
public final class file_sync_storage_core$submodules_status extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-ids");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-status");

    public static Object invokeStatic(Object repo, Object repo_id, Object data_dir, Object honor_gitignore, Object compute_staging_status) {
        // The submodule-ids Var is read at call time, so a rebinding of its root takes effect on
        // the next call.
        return invokeStatic(repo, repo_id, ((IFn) const__0.getRawRoot()).invoke(repo), data_dir, honor_gitignore, compute_staging_status);
    }

    public static Object invokeStatic(Object repo, Object repo_id, Object submodules, Object data_dir, Object honor_gitignore, Object compute_staging_status) {
        // Starts from an empty map and adds one entry per id. An empty or nil submodules gives an
        // empty map, and a repeated id keeps the status computed last for it.
        IPersistentMap result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(submodules); s != null; s = s.next()) {
            Object submodule_id = s.first();
            // submodule-status takes data_dir first and repo third, an order unlike this
            // function's own, so keep the two sides in step when changing either. The same
            // honor_gitignore and compute_staging_status flags go to every submodule.
            result = result.assoc(submodule_id, ((IFn) const__1.getRawRoot()).invoke(data_dir, repo_id, repo, submodule_id, honor_gitignore, compute_staging_status));
        }
        return result;
    }

    @Override
    public Object invoke(Object repo, Object repo_id, Object data_dir, Object honor_gitignore, Object compute_staging_status) {
        return invokeStatic(repo, repo_id, data_dir, honor_gitignore, compute_staging_status);
    }

    @Override
    public Object invoke(Object repo, Object repo_id, Object submodules, Object data_dir, Object honor_gitignore, Object compute_staging_status) {
        return invokeStatic(repo, repo_id, submodules, data_dir, honor_gitignore, compute_staging_status);
    }
}
