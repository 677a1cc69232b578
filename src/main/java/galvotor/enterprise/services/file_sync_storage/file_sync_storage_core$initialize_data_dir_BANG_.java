/*
 * Ensures the data directory exists. The path is made absolute through path-to-data-dir; a missing
 * directory is logged at info level and created together with all its parents. A failure to create
 * it raises ex-info carrying the absolute path.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * Initialize the data directory under which all git repositories will be hosted.
 */
public final class file_sync_storage_core$initialize_data_dir_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "path-to-data-dir");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "info");
    public static final Var const__5 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__6 = RT.keyword(null, "data-dir");

    public static Object invokeStatic(Object data_dir) {
        String path = (String) ((IFn) const__0.getRawRoot()).invoke(data_dir);
        File dir = new File(path);
        // An existing directory is a no-op and writes no log line. A regular file at this path is
        // not a directory, so mkdirs fails and the ex-info below is thrown.
        if (!dir.isDirectory()) {
            // The logger is looked up only when a directory must be created, under this
            // namespace's name.
            Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core");
            ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null, "Creating file sync data directory " + path);
            if (!dir.mkdirs()) {
                throw (RuntimeException) ((IFn) const__5.getRawRoot()).invoke("Unable to create the file sync data directory " + path, RT.mapUniqueKeys(const__6, path));
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object data_dir) {
        return invokeStatic(data_dir);
    }
}
