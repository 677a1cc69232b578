/*
 * Defines delete-lock-files!, which tries delete-lock-file! on every path from all-lock-paths and
 * collects those it actually deleted, in the same order. Invoke installs the metadata and the
 * function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn delete-lock-files! [data-dir repos]): removes the stale lock files of all repos.
 */
public final class file_sync_common$fn__38186 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "delete-lock-files!");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repos])"),
            RT.keyword(null, "doc"), "Deletes every lock file left in the bare repos of repos under data-dir and\n  of their submodules (see all-lock-paths); returns the paths deleted.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "all-lock-paths");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "delete-lock-file!");

    /** Deletes the existing ones among all-lock-paths. */
    public static final class delete_lock_files_BANG_ extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repos) {
            Object deleted = PersistentVector.EMPTY;
            // all-lock-paths is read through its var and its result must be Iterable. A path
            // missing on disk just yields false and is skipped.
            for (Object p : (Iterable<?>) ((IFn) const__2.getRawRoot()).invoke(data_dir, repos)) {
                // Only the canonical Boolean.TRUE counts, which delete-lock-file! returns on
                // success. Any other truthy value would not be collected.
                if (((IFn) const__3.getRawRoot()).invoke(p) == Boolean.TRUE) {
                    deleted = RT.conj((PersistentVector) deleted, p);
                }
            }
            // When nothing was deleted, the result is an empty vector rather than nil.
            return deleted;
        }

        @Override
        public Object invoke(Object data_dir, Object repos) {
            return invokeStatic(data_dir, repos);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new delete_lock_files_BANG_());
        return const__0;
    }
}
