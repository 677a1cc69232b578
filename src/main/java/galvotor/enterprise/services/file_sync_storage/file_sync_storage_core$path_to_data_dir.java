package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;

import java.io.File;

/**
 * The absolute path of the data directory, given as a String or a File.
 */
public final class file_sync_storage_core$path_to_data_dir extends AFunction {
    public static Object invokeStatic(Object data_dir) {
        // String.valueOf accepts a String or a File. A relative path is resolved against the JVM's
        // working directory; nil becomes the path "null".
        return new File(String.valueOf(data_dir)).getAbsolutePath();
    }

    @Override
    public Object invoke(Object data_dir) {
        return invokeStatic(data_dir);
    }
}
