/*
 * Reports one submodule through the function bound to submodule-status: its relative path, its
 * latest commit, its number of commits and, optionally, the status of its staging directory.
 * Whether the bare repository exists is checked before submodule-repo opens it, and only an
 * existing one is asked for commit data. The opened repository is closed once the map has been
 * built.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines submodule-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39599 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "submodule-id"), Symbol.intern(null, "honor-gitignore"), Symbol.intern(null, "compute-staging-status"))})), RT.keyword(null, "doc"), "The StorageRepoSubmoduleStatus of one submodule: its latest commit, number of commits, path and,\n  when compute-staging-status, the status of its staging directory.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new submodule_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageRepoSubmoduleStatus of one submodule: its latest commit, number of commits, path and,
     * when compute-staging-status, the status of its staging directory.
     */
    public static final class submodule_status extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");
        public static final Keyword const__3 = RT.keyword(null, "submodules-dir");
        public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
        public static final Keyword const__5 = RT.keyword(null, "latest_commit");
        public static final Keyword const__6 = RT.keyword(null, "total_commits");
        public static final Keyword const__7 = RT.keyword(null, "path");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-repo");
        public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit-info");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "total-commits");
        public static final Keyword const__11 = RT.keyword(null, "staging_dir");
        public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "staging-dir-status");

        /**
         * honor_gitignore only matters when compute_staging_status is truthy, where it is handed
         * to staging-dir-status.
         */
        public static Object invokeStatic(Object data_dir, Object repo_id, Object repo_config, Object submodule_id, Object honor_gitignore, Object compute_staging_status) throws Exception {
            // Computed the same way submodule-repo computes it, so the existence check below and
            // the opened repository refer to the same bare directory.
            Object path = ((IFn) const__2.getRawRoot()).invoke(RT.get(repo_config, const__3), submodule_id);
            // The cast requires submodule-bare-repo-path to return a File. The check runs before
            // submodule-repo is called, so its result reflects the directory as it stood before
            // opening.
            boolean exists = ((File) ((IFn) const__4.getRawRoot()).invoke(data_dir, repo_id, path)).exists();
            // A new submodule's bare repository does not exist yet: opened all the same, without creating it,
            // it has no commits and all the files of its staging directory show as untracked.
            try (Repository repo = (Repository) ((IFn) const__8.getRawRoot()).invoke(data_dir, repo_id, repo_config, submodule_id)) {
                // For a missing bare repository the defaults are nil for latest_commit and the
                // long 0 for total_commits, and latest-commit-info and total-commits are never
                // called. Example: a new submodule at path p yields {:latest_commit nil,
                // :total_commits 0, :path p}.
                IPersistentMap status = (IPersistentMap) RT.mapUniqueKeys(const__5, exists ? ((IFn) const__9.getRawRoot()).invoke(repo) : null,
                        const__6, exists ? ((IFn) const__10.getRawRoot()).invoke(repo) : 0L, const__7, path);
                // Any value other than nil or false counts as true here.
                if (RT.booleanCast(compute_staging_status)) {
                    // Passing nil as excluded-dir means no paths are removed from the submodule's
                    // staging status.
                    status = status.assoc(const__11, ((IFn) const__12.getRawRoot()).invoke(repo, honor_gitignore, null));
                }
                // Returned from inside the try, so the repository is closed only after the map,
                // staging status included, is complete.
                return status;
            }
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object repo_config, Object submodule_id, Object honor_gitignore, Object compute_staging_status) {
            // Checked exceptions from the body are rethrown unchanged by Util.sneakyThrow.
            try {
                return invokeStatic(data_dir, repo_id, repo_config, submodule_id, honor_gitignore, compute_staging_status);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
