/*
 * Installs commit-submodule! as the root of its var and holds its implementation, which commits
 * one submodule's staging directory into that submodule's own bare repository. It first makes sure
 * the bare repository exists at the path built from the data dir, the repo id and the submodule's
 * path under the repo's submodules directory. It then opens the submodule repository, stages its
 * work tree under the shared add/rm timer and commits through write-commit!. The result is the
 * commit id as a hex string, which is the value commit-submodules! stores as the gitlink.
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
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Defines commit-submodule! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39040 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-submodule!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-id"), Symbol.intern(null, "commit-info"))})), RT.keyword(null, "doc"), "Commits the staging directory of submodule submodule-id of repo repo-id into the submodule's own\n  bare repository (created when missing); returns the id of its latest commit.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_submodule_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits the staging directory of submodule submodule-id of repo repo-id into the submodule's own
     * bare repository (created when missing); returns the id of its latest commit.
     */
    public static final class commit_submodule_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Keyword const__4 = RT.keyword(null, "repos");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-bare-repo!");
        public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
        public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");
        public static final Keyword const__8 = RT.keyword(null, "submodules-dir");
        public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-repo");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "time-op");
        public static final Keyword const__11 = RT.keyword(null, "metrics");
        public static final Keyword const__12 = RT.keyword(null, "commit-add-rm-timer");
        public static final Keyword const__13 = RT.keyword(null, "honor-gitignore");
        public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-commit!");
        public static final Keyword const__15 = RT.keyword(null, "discard-history");
        public static final Var const__16 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "stage-working-dir!");

        /**
         * context must carry :config with :data-dir and :repos, and :metrics with the add/rm
         * timer.
         */
        public static Object invokeStatic(Object context, Object repo_id, Object submodule_id, Object commit_info) throws Exception {
            Object config = RT.get(context, const__2);
            Object data_dir = RT.get(config, const__3);
            // The settings are the parent repo's, so every submodule shares its honor-gitignore
            // and discard-history values.
            Object repo_config = RT.get(RT.get(config, const__4), repo_id);
            ((IFn) const__5.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(data_dir, repo_id, ((IFn) const__7.getRawRoot()).invoke(RT.get(repo_config, const__8), submodule_id)));
            // initialize-bare-repo! has just run, so submodule-repo opens an existing repository
            // even on a submodule's first commit. The repository is closed when the call ends.
            try (Repository repo = (Repository) ((IFn) const__9.getRawRoot()).invoke(data_dir, repo_id, repo_config, submodule_id)) {
                ((IFn) const__10.getRawRoot()).invoke(RT.get(RT.get(context, const__11), const__12), new fn__39047(repo, RT.get(repo_config, const__13)));
                // getName gives the 40-character hex SHA-1. When the staged tree matches the last
                // commit, write-commit! returns that commit, so the same id comes back and the
                // parent's gitlink stays as it was.
                return ((RevCommit) ((IFn) const__14.getRawRoot()).invoke(repo, commit_info, RT.get(repo_config, const__15))).getName();
            }
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object submodule_id, Object commit_info) {
            // Checked exceptions from opening or committing pass through sneakyThrow unwrapped.
            try {
                return invokeStatic(context, repo_id, submodule_id, commit_info);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }

        /** Stages the submodule's work tree; the body that the add/rm timer measures. */
        public static final class fn__39047 extends AFunction {
            /**
             * Captured so the timed body can be called with no arguments.
             */
            final Object repo;
            final Object honor_gitignore;

            public fn__39047(Object repo, Object honor_gitignore) {
                this.repo = repo;
                this.honor_gitignore = honor_gitignore;
            }

            @Override
            public Object invoke() {
                return ((IFn) const__16.getRawRoot()).invoke(repo, honor_gitignore);
            }
        }
    }
}
