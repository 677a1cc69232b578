/*
 * Removes a repo's versions that have been superseded longer than its ttl. The ttl comes from the
 * versioned-dirs-ttl var for the repo config. delete-expired-dirs! then runs on the parent
 * versions dir and on each subdirectory of the submodules versions dir, and RT.count of each
 * call's result is summed. Submodule dirs left empty afterwards are deleted. invoke() binds
 * delete-expired-versions! with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn delete-expired-versions! [versioned-dirs-path repo-id repo-config]): Deletes the repo's
 * parent dirs and submodule versions superseded longer than its ttl, and the dirs of submodules
 * left with none; returns how many versions went.
 */
public final class versioned_sync$fn__44262 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs-ttl");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-expired-dirs!");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-versions-path");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-versions-path");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-expired-versions!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id repo-config])"),
            RT.keyword(null, "doc"), "Deletes the repo's parent dirs and submodule versions superseded longer than its ttl, and the\n  dirs of submodules left with none; returns how many versions went.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class delete_expired_versions_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object repo_config) {
            // The ttl is computed once and shared by every call, so the parent and all submodules
            // expire by the same rule.
            Object ttl = ((IFn) const__0.getRawRoot()).invoke(repo_config);
            long deleted = RT.count(((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(versioned_dirs_path, repo_id), ttl));
            // submodules-versions-path must return a File, or the cast throws ClassCastException.
            // listFiles keeps only directories and returns null when the path is missing, which
            // the loop treats as no submodules.
            File[] submodules = ((File) ((IFn) const__3.getRawRoot()).invoke(versioned_dirs_path, repo_id)).listFiles(File::isDirectory);
            for (File dir : submodules == null ? new File[0] : submodules) {
                deleted += RT.count(((IFn) const__1.getRawRoot()).invoke(dir, ttl));
                // Checked after pruning, so a submodule whose last version just expired is removed
                // in the same pass. list() returns null on an I/O error, and then the dir is kept.
                String[] left = dir.list();
                if (left != null && left.length == 0) {
                    // File.delete removes only an empty directory, and its boolean is ignored. The
                    // removed dir is not added to the count, which tallies versions only. For
                    // example, a submodule holding just two expired versions adds 2, and then its
                    // dir is deleted.
                    dir.delete();
                }
            }
            // The total comes back as a boxed Long.
            return deleted;
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object repo_config) {
            return invokeStatic(versioned_dirs_path, repo_id, repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__4.setMeta(meta);
        const__4.bindRoot(new delete_expired_versions_BANG_());
        return const__4;
    }
}
