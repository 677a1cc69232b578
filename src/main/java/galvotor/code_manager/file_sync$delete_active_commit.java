/*
 * Forwards a request to drop one commit of a submodule in a repo to the storage protocol function
 * delete-active-commit, passing the file sync service and ids through unchanged.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Drops commit from the active commits of submodule-id in repo-id, so clients clean it up.
 */
public final class file_sync$delete_active_commit extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "delete-active-commit");

    public static Object invokeStatic(Object file_sync, Object repo_id, Object submodule_id, Object commit) {
        // No argument is checked here, so null ids reach the storage as they are, and its return
        // value comes back as is.
        return ((IFn) const__0.getRawRoot()).invoke(file_sync, repo_id, submodule_id, commit);
    }

    @Override
    public Object invoke(Object file_sync, Object repo_id, Object submodule_id, Object commit) {
        return invokeStatic(file_sync, repo_id, submodule_id, commit);
    }
}
