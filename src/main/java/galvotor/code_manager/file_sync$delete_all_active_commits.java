package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Drops every active commit of submodule-id in repo-id, so clients clean up its versioned dirs.
 */
public final class file_sync$delete_all_active_commits extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "delete-all-active-commits");

    /**
     * Unlike delete-active-commit, this takes no commit: everything active for the submodule is
     * dropped.
     */
    public static Object invokeStatic(Object file_sync, Object repo_id, Object submodule_id) {
        return ((IFn) const__0.getRawRoot()).invoke(file_sync, repo_id, submodule_id);
    }

    @Override
    public Object invoke(Object file_sync, Object repo_id, Object submodule_id) {
        return invokeStatic(file_sync, repo_id, submodule_id);
    }
}
