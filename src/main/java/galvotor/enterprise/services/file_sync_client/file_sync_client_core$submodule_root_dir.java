package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Given the data directory and a repo ID, returns the directory underneath which bare
 * repositories for that repository's submodules will be stored.
 */
public final class file_sync_client_core$submodule_root_dir extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodules-bare-repos-dir");

    public static Object invokeStatic(Object data_dir, Object repo_id) {
        // Delegates wholly to submodules-bare-repos-dir in file-sync-common, so the layout is
        // defined there, not here.
        return ((IFn) const__0.getRawRoot()).invoke(data_dir, repo_id);
    }

    @Override
    public Object invoke(Object data_dir, Object repo_id) {
        return invokeStatic(data_dir, repo_id);
    }
}
