package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.io.File;

/**
 * The directory under data-dir that holds every repo's versioned dirs and the manifest.
 */
public final class versioned_sync$build_versioned_dirs_path extends AFunction {


    public static Object invokeStatic(Object data_dir) throws Exception {
        return new File(data_dir.toString(), "versioned-dirs");
    }

    @Override
    public Object invoke(Object data_dir) {
        try {
            return invokeStatic(data_dir);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
