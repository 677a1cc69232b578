/*
 * Opens a repo's storage repository and reads its latest commit and number of commits; repo-status
 * is bound to this function. Optionally it adds the status of the staging directory, with the
 * submodules dir left out. When the config names a :submodules-dir, submodules-status supplies
 * every submodule's status under :submodules; without one that key is absent. The repository stays
 * open until all parts, submodules included, are done, and is then closed.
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
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines repo-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39653 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repo-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "compute-staging-status"))})), RT.keyword(null, "doc"), "The StorageRepoStatus of one repo: its latest commit, number of commits, its submodules' status\n  and, when compute-staging-status, the status of its staging directory.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new repo_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageRepoStatus of one repo: its latest commit, number of commits, its submodules' status
     * and, when compute-staging-status, the status of its staging directory.
     */
    public static final class repo_status extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "honor-gitignore");
        public static final Keyword const__3 = RT.keyword(null, "submodules-dir");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-repo");
        public static final Keyword const__5 = RT.keyword(null, "latest_commit");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit-info");
        public static final Keyword const__7 = RT.keyword(null, "total_commits");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "total-commits");
        public static final Keyword const__9 = RT.keyword(null, "staging_dir");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "staging-dir-status");
        public static final Keyword const__11 = RT.keyword(null, "submodules");
        public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodules-status");

        public static Object invokeStatic(Object data_dir, Object repo_id, Object repo_config, Object compute_staging_status) throws Exception {
            // Read once from the config and passed both to this repo's staging status and to
            // submodules-status, so the repo and its submodules follow the same setting.
            Object honor_gitignore = RT.get(repo_config, const__2);
            Object submodules_dir = RT.get(repo_config, const__3);
            // The try block keeps the repository open while submodules-status runs and closes it
            // once the map is returned or an exception escapes.
            try (Repository repo = (Repository) ((IFn) const__4.getRawRoot()).invoke(data_dir, repo_id, repo_config)) {
                // Unlike submodule-status, no existence check is made: latest-commit-info and
                // total-commits are always called on the opened repository.
                IPersistentMap status = (IPersistentMap) RT.mapUniqueKeys(const__5, ((IFn) const__6.getRawRoot()).invoke(repo),
                        const__7, ((IFn) const__8.getRawRoot()).invoke(repo));
                if (RT.booleanCast(compute_staging_status)) {
                    // submodules_dir doubles as excluded-dir, so paths under it and .gitmodules
                    // are removed from this repo's staging status; when it is nil nothing is
                    // removed.
                    status = status.assoc(const__9, ((IFn) const__10.getRawRoot()).invoke(repo, honor_gitignore, submodules_dir));
                }
                // Without a :submodules-dir the result has no :submodules key; submodule-summary
                // then finds no submodules and reports every committed one as deleted.
                if (submodules_dir != null) {
                    // Arguments go in the order submodules-status takes them, config first and
                    // data-dir third, which differs from the order of this function's own
                    // parameters.
                    status = status.assoc(const__11, ((IFn) const__12.getRawRoot()).invoke(repo_config, repo_id, data_dir, honor_gitignore, compute_staging_status));
                }
                return status;
            }
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object repo_config, Object compute_staging_status) {
            try {
                return invokeStatic(data_dir, repo_id, repo_config, compute_staging_status);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
