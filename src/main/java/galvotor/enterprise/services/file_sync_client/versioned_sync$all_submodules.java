/*
 * Lists the submodule ids of a repo's latest-commits entry as a sorted vector, built from the keys
 * of whatever submodules-status returns for that entry.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The submodule ids of a repo's latest-commits entry, sorted.
 */
public final class versioned_sync$all_submodules extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "vec");
    public static final Var const__1 = RT.var("clojure.core", "sort");
    public static final Var const__2 = RT.var("clojure.core", "keys");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-status");

    public static Object invokeStatic(Object repo_status) {
        // Reads inside out: submodules-status, then keys, sort and vec; keys of nil or an empty
        // map is nil and sort of nil is an empty sequence, so an entry with no submodules gives
        // [].
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(repo_status))));
    }

    @Override
    public Object invoke(Object repo_status) {
        return invokeStatic(repo_status);
    }
}
