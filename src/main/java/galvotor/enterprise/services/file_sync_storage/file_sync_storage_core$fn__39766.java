/*
 * Builds the status that pre-commit hooks receive, through the function bound to
 * pre-commit-hook-status. It first computes the repo's full repo-status with staging status. It
 * then opens the bare storage repository just long enough to read the committed submodules.
 * Finally it merges the submodule summary of the two into the status.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines pre-commit-hook-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39766 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "pre-commit-hook-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"))})), RT.keyword(null, "doc"), "The PreCommitHookRepoStatus handed to repo repo-id's pre-commit hooks: its status, staging\n  directory included, with the summary of its submodules.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new pre_commit_hook_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The PreCommitHookRepoStatus handed to repo repo-id's pre-commit hooks: its status, staging
     * directory included, with the summary of its submodules.
     */
    public static final class pre_commit_hook_status extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repo-status");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-bare-repo");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "committed-submodules");
        public static final Var const__5 = RT.var("clojure.core", "merge");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-summary");
        public static final Var const__7 = RT.var("clojure.core", "mapv");
        public static final Var const__8 = RT.var("clojure.core", "keyword");

        public static Object invokeStatic(Object data_dir, Object repo_id, Object repo_config) throws Exception {
            // Boolean.TRUE forces staging statuses, which submodule-summary needs to tell modified
            // submodules apart.
            Object status = ((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id, repo_config, Boolean.TRUE);
            Object committed;
            // Opened only after repo-status has closed its own repository, and closed before the
            // summary is built.
            try (Repository repo = (Repository) ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id)) {
                // Only the keys of the committed-submodules result are used, each turned into a
                // keyword so it compares equal to the submodule ids in the status; with none
                // committed this yields an empty vector and every current submodule counts as new.
                committed = ((IFn) const__7.getRawRoot()).invoke(const__8.getRawRoot(), RT.keys(((IFn) const__4.getRawRoot()).invoke(repo)));
            }
            // merge lets later maps win, so on any shared key the status value would replace the
            // summary's; the summary's hyphenated keys differ from the status's keys, so both
            // survive.
            return ((IFn) const__5.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(status, committed), status);
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object repo_config) {
            try {
                return invokeStatic(data_dir, repo_id, repo_config);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
