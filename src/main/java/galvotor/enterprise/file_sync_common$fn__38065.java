/*
 * Defines delete-lock-file!, which deletes a single lock file if one is present. It logs a warning
 * only when the deletion succeeds and reports whether it deleted anything. Invoke installs the
 * metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn delete-lock-file! :- Bool [path]): removes one stale Git lock file.
 */
public final class file_sync_common$fn__38065 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "delete-lock-file!");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([path])"),
            RT.keyword(null, "doc"), "Deletes the lock file at path if it exists, logging a warning; returns true\n  when a file was deleted.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__4 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__5 = RT.keyword(null, "warn");

    /** Deletes and logs. */
    public static final class delete_lock_file_BANG_ extends AFunction {
        public static Object invokeStatic(Object path) {
            File f = new File(path.toString());
            // A missing path or a directory returns false without any attempt to delete. A failed
            // delete also returns false, and in neither case is anything logged.
            if (!f.isFile() || !f.delete()) {
                return Boolean.FALSE;
            }
            // The logger is looked up on each successful deletion from the current binding of
            // *logger-factory*, under the namespace name.
            Object logger = ((IFn) const__2.getRawRoot()).invoke(const__3.get(), "galvotor.enterprise.file-sync-common");
            ((IFn) const__4.getRawRoot()).invoke(logger, const__5, null, "Deleted stale Git lock file " + f.getPath());
            // Callers test for identity with Boolean.TRUE, so this must stay the canonical
            // instance.
            return Boolean.TRUE;
        }

        @Override
        public Object invoke(Object path) {
            return invokeStatic(path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new delete_lock_file_BANG_());
        return const__0;
    }
}
