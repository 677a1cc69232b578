package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.io.File;

/**
 * Where the submodules lie in an active parent dir (the dir itself when the repo has no submodules-
 * dir).
 */
public final class versioned_sync$active_submodules_path extends AFunction {


    /**
     * A nil submodules_dir gives the parent dir itself. "/a/p" with "mods" gives "/a/p/mods". Both
     * arguments go through toString.
     */
    public static Object invokeStatic(Object active_parent_dir, Object submodules_dir) {
        return submodules_dir == null ? new File(active_parent_dir.toString()) : new File(active_parent_dir.toString(), submodules_dir.toString());
    }

    @Override
    public Object invoke(Object active_parent_dir, Object submodules_dir) {
        return invokeStatic(active_parent_dir, submodules_dir);
    }
}
