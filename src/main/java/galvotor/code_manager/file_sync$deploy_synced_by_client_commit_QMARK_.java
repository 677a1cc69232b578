/*
 * Decides whether a client's reported commit already includes a deploy's commit:
 * get-commit-from-deploy takes the commit from the deploy, then contains-commit? checks it against
 * the repo's history.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether the client commit of repo-id holds the deploy's commit; false while either is unknown.
 */
public final class file_sync$deploy_synced_by_client_commit_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "get-commit-from-deploy");
    public static final Var const__1 = RT.var("galvotor.code-manager.file-sync", "contains-commit?");

    public static Object invokeStatic(Object file_sync, Object repo_id, Object id_deploy, Object client_commit) {
        // id-deploy is an indexed pair whose second element is the deploy.
        Object deploy_commit = ((IFn) const__0.getRawRoot()).invoke(RT.nth(id_deploy, 1));
        // If either commit is missing, the result is false and file sync storage is never queried.
        if (deploy_commit == null || client_commit == null) {
            return Boolean.FALSE;
        }
        return ((IFn) const__1.getRawRoot()).invoke(file_sync, repo_id, deploy_commit, client_commit);
    }

    @Override
    public Object invoke(Object file_sync, Object repo_id, Object id_deploy, Object client_commit) {
        return invokeStatic(file_sync, repo_id, id_deploy, client_commit);
    }
}
