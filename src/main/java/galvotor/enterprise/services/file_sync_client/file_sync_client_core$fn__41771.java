/*
 * Binds fetch-submodule! into its Var. The function derives the submodule's bare repo dir from the
 * data dir, the repo id and the submodule path. It has clone-or-fetch! bring that repo up to date
 * from the URL built by submodule-url, then opens it and reads the current synced-commit id. It
 * passes that id, with the submodule's :commit, to update-synced-commit-branch!. The id read
 * before the update is returned as :initial, so callers can compare it with the new commit.
 */
package galvotor.enterprise.services.file_sync_client;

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
 * Clones or fetches the bare repo of a submodule of repo-id ({:commit :path} of a
 * latest-commits entry) under the repo's submodule root dir and moves its
 * synced-commit branch to the submodule's commit. Returns {:git-dir :initial},
 * initial being the commit it was synced to before.
 */
public final class file_sync_client_core$fn__41771 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-submodule!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule"))})), RT.keyword(null, "doc"), "Clones or fetches the bare repo of a submodule of repo-id ({:commit :path} of a\n  latest-commits entry) under the repo's submodule root dir and moves its\n  synced-commit branch to the submodule's commit. Returns {:git-dir :initial},\n  initial being the commit it was synced to before.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "submodule-root-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-or-fetch!");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "submodule-url");
    public static final Var const__6 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "synced-commit-id");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-synced-commit-branch!");
    public static final Keyword const__9 = RT.keyword(null, "data-dir");
    public static final Keyword const__10 = RT.keyword(null, "path");
    public static final Keyword const__11 = RT.keyword(null, "client");
    public static final Keyword const__12 = RT.keyword(null, "server-repo-url");
    public static final Keyword const__13 = RT.keyword(null, "commit");
    public static final Keyword const__14 = RT.keyword(null, "git-dir");
    public static final Keyword const__15 = RT.keyword(null, "initial");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new fetch_submodule_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn fetch-submodule! [context config repo-id submodule]) */
    public static final class fetch_submodule_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object repo_id, Object submodule) throws Exception {
            // The config's :data-dir, turned into a path by path-to-data-dir.
            Object data_dir = ((IFn) const__2.getRawRoot()).invoke(RT.get(config, const__9));
            Object path = RT.get(submodule, const__10);
            // The bare repo sits under submodule-root-dir for the repo and is named by the
            // submodule path plus .git. For path modules/theme, the git dir is modules/theme.git
            // under that root. The root is cast to File, so submodule-root-dir must return one.
            Object git_dir = new File((File) ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id), path + ".git");
            ((IFn) const__4.getRawRoot()).invoke(context, repo_id,
                    ((IFn) const__5.getRawRoot()).invoke(RT.get(RT.get(config, const__11), const__12), repo_id, path), git_dir);
            // Opened only after clone-or-fetch! has run, using a URL built from the client's
            // :server-repo-url, the repo id and the path, so the git dir exists here. The
            // Repository is closed on every exit.
            try (Repository repo = (Repository) ((IFn) const__6.getRawRoot()).invoke(git_dir)) {
                // Read before the branch is moved, so it is the commit synced last time; it is nil
                // when the synced-commit branch does not resolve yet.
                Object initial = ((IFn) const__7.getRawRoot()).invoke(repo);
                ((IFn) const__8.getRawRoot()).invoke(repo, repo_id, git_dir, initial, RT.get(submodule, const__13));
                // Reached only when update-synced-commit-branch! returns. The :git-dir value is
                // the File built above, not a string.
                return RT.mapUniqueKeys(const__14, git_dir, const__15, initial);
            }
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object submodule) {
            try {
                return invokeStatic(context, config, repo_id, submodule);
            } catch (Exception e) {
                // Checked exceptions from the git work escape unwrapped through sneakyThrow.
                throw Util.sneakyThrow(e);
            }
        }
    }
}
