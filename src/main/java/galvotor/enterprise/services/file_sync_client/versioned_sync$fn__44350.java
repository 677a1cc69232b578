/*
 * Defines update-manifest! and binds it to its var. The function reads the whole manifest under
 * the versioned dirs path and assocs manifest-entry under repo-id, replacing any earlier entry for
 * that repo. It then writes the resulting map back and returns what write-version-manifest!
 * returns.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn update-manifest! [versioned-dirs-path repo-id manifest-entry]): Records manifest-entry as
 * the repo's active versions in the manifest; returns the manifest.
 */
public final class versioned_sync$fn__44350 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "write-version-manifest!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-version-manifest");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "update-manifest!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id manifest-entry])"),
            RT.keyword(null, "doc"), "Records manifest-entry as the repo's active versions in the manifest; returns the manifest.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class update_manifest_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object manifest_entry) {
            // Locking on the class object serializes every call made through this class, so two
            // concurrent updates cannot read the same old manifest and drop each other's entry.
            synchronized (update_manifest_BANG_.class) {
                // The read happens inside the argument list, so it stays under the lock. Example:
                // with manifest {a e1}, repo b and entry e2 write {a e1, b e2}; calling again with
                // a and e3 writes {a e3, b e2}.
                return ((IFn) const__0.getRawRoot()).invoke(versioned_dirs_path,
                        RT.assoc(((IFn) const__1.getRawRoot()).invoke(versioned_dirs_path), repo_id, manifest_entry));
            }
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object manifest_entry) {
            return invokeStatic(versioned_dirs_path, repo_id, manifest_entry);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new update_manifest_BANG_());
        return const__2;
    }
}
