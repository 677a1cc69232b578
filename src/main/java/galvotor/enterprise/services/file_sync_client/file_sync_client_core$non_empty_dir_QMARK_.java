package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import java.io.File;

/**
 * Returns true if path exists, is a directory, and contains at least 1 file.
 */
public final class file_sync_client_core$non_empty_dir_QMARK_ extends AFunction {

    public static Object invokeStatic(Object path) {
        // File.list returns null for a missing path, a plain file or an I/O error, so all three
        // count as false.
        String[] names = new File(String.valueOf(path)).list();
        return names != null && names.length > 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
