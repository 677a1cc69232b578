/*
 * Looks up the request's repo among the configured repos and fails with bad-request if it is
 * absent. Otherwise it hands the body, that repo's config and the id to validate-submodule and
 * returns its result.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a bad-request error when the request's :repo-id is not one of repos, or names a submodule
 * that repo lacks.
 */
public final class file_sync_storage_core$validate_repo extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "repo-id");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-submodule");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");

    public static Object invokeStatic(Object body, Object repos) {
        Object repo_id = RT.get(body, const__0);
        // repos is keyed by keywords built from the id's string form; for example, :repo-id "prod"
        // is looked up as :prod.
        Object repo_config = RT.get(repos, RT.keyword(null, String.valueOf(repo_id)));
        // A nil lookup means the repo is absent or configured as nil; either way the request is
        // refused.
        if (repo_config == null) {
            throw (RuntimeException) ((IFn) const__2.getRawRoot()).invoke("No repo '" + repo_id + "' is configured in file-sync.repos");
        }
        // The submodule check runs only after the repo is known to exist, and it gets the resolved
        // config rather than the whole repos map.
        return ((IFn) const__1.getRawRoot()).invoke(body, repo_config, repo_id);
    }

    @Override
    public Object invoke(Object body, Object repos) {
        return invokeStatic(body, repos);
    }
}
