/*
 * Defines clean-lock-files!. It runs delete-lock-files! on the config's :repos under data_dir only
 * when :clean-lock-files-at-startup is exactly true, and otherwise returns nil. Invoke installs
 * the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn clean-lock-files! [data-dir config]): the startup cleaning of stale Git lock files,
 * when the config asks for it.
 */
public final class file_sync_common$fn__38216 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "clean-lock-files!");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir config])"),
            RT.keyword(null, "doc"), "At startup: when the file sync config has :clean-lock-files-at-startup true,\n  deletes the lock files of its :repos' bare repos under data-dir (the\n  service's own data dir) and returns their paths; else does nothing.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "clean-lock-files-at-startup");
    public static final Keyword const__3 = RT.keyword(null, "repos");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "delete-lock-files!");

    /** Cleans when told to. */
    public static final class clean_lock_files_BANG_ extends AFunction {
        public static Object invokeStatic(Object data_dir, Object config) {
            // The identity check with Boolean.TRUE means a missing key, false, or the string
            // "true" all skip cleaning. Returning nil lets a caller tell "skipped" apart from "ran
            // and deleted nothing", which returns an empty vector.
            if (RT.get(config, const__2) != Boolean.TRUE) {
                return null;
            }
            // Only :repos is passed on, so the rest of the config does not affect which paths are
            // tried.
            return ((IFn) const__4.getRawRoot()).invoke(data_dir, RT.get(config, const__3));
        }

        @Override
        public Object invoke(Object data_dir, Object config) {
            return invokeStatic(data_dir, config);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new clean_lock_files_BANG_());
        return const__0;
    }
}
