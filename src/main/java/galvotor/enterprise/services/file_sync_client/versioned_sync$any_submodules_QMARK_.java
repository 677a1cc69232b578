/*
 * Tells whether a repo's latest-commits entry has any submodules, by asking submodules-status for
 * them.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when the repo's latest-commits entry names submodules.
 */
public final class versioned_sync$any_submodules_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-status");

    public static Object invokeStatic(Object repo_status) {
        // RT.seq returns null both for nil and for an empty collection, so a missing submodule map
        // and an empty one both give false.
        return RT.seq(((IFn) const__0.getRawRoot()).invoke(repo_status)) != null;
    }

    @Override
    public Object invoke(Object repo_status) {
        return invokeStatic(repo_status);
    }
}
