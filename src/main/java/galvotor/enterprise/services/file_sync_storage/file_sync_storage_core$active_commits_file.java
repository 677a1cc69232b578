/*
 * Builds the path of active-commits.json inside the directory that path-to-data-dir gives for
 * data-dir.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * The file under data-dir in which the active commits of versioned-dirs repos are kept.
 */
public final class file_sync_storage_core$active_commits_file extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "path-to-data-dir");

    public static Object invokeStatic(Object data_dir) {
        // path-to-data-dir must return a String, or the cast throws. Only the File object is
        // built; nothing is created on disk.
        return new File((String) ((IFn) const__0.getRawRoot()).invoke(data_dir), "active-commits.json");
    }

    @Override
    public Object invoke(Object data_dir) {
        return invokeStatic(data_dir);
    }
}
