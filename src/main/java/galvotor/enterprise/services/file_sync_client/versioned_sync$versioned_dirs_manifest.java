package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.RT;

import java.io.File;

/**
 * The manifest file of the active versions of every versioned repo.
 */
public final class versioned_sync$versioned_dirs_manifest extends AFunction {


    public static Object invokeStatic(Object versioned_dirs_path) {
        // The manifest sits directly inside the path, so /vd gives /vd/manifest.json. Calling
        // toString accepts a File or a String.
        return new File(versioned_dirs_path.toString(), "manifest.json");
    }

    @Override
    public Object invoke(Object versioned_dirs_path) {
        return invokeStatic(versioned_dirs_path);
    }
}
