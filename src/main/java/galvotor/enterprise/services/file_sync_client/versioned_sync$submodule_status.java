/*
 * Gets one submodule's entry by id from the repo status's submodules map.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * One submodule's {:commit :path} in a repo's latest-commits entry.
 */
public final class versioned_sync$submodule_status extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-status");

    public static Object invokeStatic(Object submodule_id, Object repo_status) {
        // The key must equal the map's key exactly: a string id does not find a keyword key.
        // Returns nil when it is absent.
        return RT.get(((IFn) const__0.getRawRoot()).invoke(repo_status), submodule_id);
    }

    @Override
    public Object invoke(Object submodule_id, Object repo_status) {
        return invokeStatic(submodule_id, repo_status);
    }
}
