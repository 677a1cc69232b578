package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import java.io.File;

/**
 * The absolute path of the client's own data directory: the client directory under the
 * file sync data-dir, beside the storage's bare repos.
 */
public final class file_sync_client_core$path_to_data_dir extends AFunction {

    public static Object invokeStatic(Object data_dir) {
        // A relative data-dir resolves against the working directory. For example, "/srv/fs" gives
        // "/srv/fs/client".
        return new File(String.valueOf(data_dir), "client").getAbsolutePath();
    }

    @Override
    public Object invoke(Object data_dir) {
        return invokeStatic(data_dir);
    }
}
