package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.io.File;

/**
 * The JSON file beside a versioned dir holding its metadata (commit, created, superseded).
 */
public final class versioned_sync$metadata_file extends AFunction {


    public static Object invokeStatic(Object versioned_dir) {
        // The suffix is added to the path string, so /vd/repo-1 maps to /vd/repo-1.json beside the
        // dir, not inside it.
        return new File(versioned_dir + ".json");
    }

    @Override
    public Object invoke(Object versioned_dir) {
        return invokeStatic(versioned_dir);
    }
}
