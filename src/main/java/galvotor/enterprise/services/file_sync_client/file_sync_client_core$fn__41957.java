/*
 * Binds sync-repo!, which brings one repo from its latest commit on the server onto the client's
 * disk and returns the resulting repo state. Paths come from config: the data dir, the bare git
 * dir that bare-repo-path derives for repo-id, and the repo's :live-dir. The bare repo is cloned
 * or fetched, and the synced-commit branch is moved while one Repository is open. After that,
 * control splits: versioned repos go to sync-versioned-repo!, and other repos sync the live dir
 * and then their submodules. Each var is looked up with getRawRoot at call time, so rebinding a
 * var changes what runs.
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
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Syncs repo-id to its latest commit in latest-commits: clones or fetches its bare
 * repo under the data dir and moves its synced-commit branch; then, for a
 * versioned repo, makes its versioned dirs, else brings its submodule config in
 * line (deleting removed submodules) and syncs the live dir and the submodules.
 * Returns its SingleRepoState.
 */
public final class file_sync_client_core$fn__41957 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-repo!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "latest-commits"))})), RT.keyword(null, "doc"), "Syncs repo-id to its latest commit in latest-commits: clones or fetches its bare\n  repo under the data dir and moves its synced-commit branch; then, for a\n  versioned repo, makes its versioned dirs, else brings its submodule config in\n  line (deleting removed submodules) and syncs the live dir and the submodules.\n  Returns its SingleRepoState.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repo?");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "validate-repo-for-sync!");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repo-latest-commit");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-common", "repo-state");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-or-fetch!");
    public static final Var const__9 = RT.var("galvotor.enterprise.file-sync-common", "repo-url");
    public static final Var const__10 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "synced-commit-id");
    public static final Var const__12 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-synced-commit-branch!");
    public static final Var const__13 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "sync-submodule-config!");
    public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-versioned-repo!");
    public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "commit-info");
    public static final Var const__16 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-exists-for-sync!");
    public static final Var const__17 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-live-dir!");
    public static final Var const__18 = RT.var("clojure.core", "concat");
    public static final Var const__19 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-paths");
    public static final Var const__20 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-submodules!");
    public static final Var const__21 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");
    public static final Var const__22 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
    public static final Keyword const__23 = RT.keyword(null, "data-dir");
    public static final Keyword const__24 = RT.keyword(null, "client");
    public static final Keyword const__25 = RT.keyword(null, "live-dir");
    public static final Keyword const__26 = RT.keyword(null, "repos");
    public static final Keyword const__27 = RT.keyword(null, "commit");
    public static final Keyword const__28 = RT.keyword(null, "server-repo-url");
    public static final Keyword const__29 = RT.keyword(null, "submodules");
    public static final Keyword const__30 = RT.keyword(null, "removed");
    public static final Keyword const__31 = RT.keyword(null, "status");

    /**
     * Must run before sync-repo! is called through the var; it attaches metadata, binds the root
     * and returns the var.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_repo_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-repo! [context config repo-id repo-config latest-commits]) */
    public static final class sync_repo_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object repo_id, Object repo_config, Object latest_commits) throws Exception {
            // data_dir is passed on to validation, to bare-repo-path for git_dir, and to submodule
            // config sync.
            Object data_dir = ((IFn) const__2.getRawRoot()).invoke(RT.get(config, const__23));
            Object client_config = RT.get(config, const__24);
            Object git_dir = ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id);
            Object live_dir = RT.get(repo_config, const__25);
            // Computed once and used at three points: it skips validation, skips submodule config
            // sync, and chooses the versioned branch at the end.
            boolean versioned = RT.booleanCast(((IFn) const__4.getRawRoot()).invoke(repo_config));
            if (!versioned) {
                ((IFn) const__5.getRawRoot()).invoke(RT.get(config, const__26), repo_id, data_dir);
            }
            // repo-latest-commit picks repo-id's entry from latest_commits, also given git_dir;
            // :commit and :submodules are read from the entry it returns.
            Object entry = ((IFn) const__6.getRawRoot()).invoke(latest_commits, repo_id, git_dir);
            Object commit = RT.get(entry, const__27);
            // With no commit in the entry, nothing is cloned, fetched or written; the state is
            // repo-status-ok with nil commit info and no submodule states.
            if (commit == null) {
                return ((IFn) const__7.getRawRoot()).invoke(const__21.getRawRoot(), null);
            }
            ((IFn) const__8.getRawRoot()).invoke(context, repo_id, ((IFn) const__9.getRawRoot()).invoke(RT.get(client_config, const__28), repo_id), git_dir);
            // Assigned inside the try block and read after it; it keeps the synced commit id from
            // before the branch moves, for the final ok-or-new-commits choice.
            Object initial;
            // Stays null for versioned repos and when sync-submodule-config! gives no :removed;
            // concat with null then yields just the current submodule paths.
            Object removed = null;
            // try-with-resources closes the Repository before the live dir or versioned dirs are
            // synced, and also when a step inside throws.
            try (Repository repo = (Repository) ((IFn) const__10.getRawRoot()).invoke(git_dir)) {
                // Read before update-synced-commit-branch! so that it holds where the branch
                // pointed before this sync.
                initial = ((IFn) const__11.getRawRoot()).invoke(repo);
                ((IFn) const__12.getRawRoot()).invoke(repo, repo_id, git_dir, initial, commit);
                if (!versioned) {
                    // sync-submodule-config! gets the entry's :submodules, the data dir and the
                    // live dir; only the :removed part of its result is kept.
                    removed = RT.get(((IFn) const__13.getRawRoot()).invoke(repo, repo_id, RT.get(entry, const__29), data_dir, live_dir), const__30);
                }
            }
            if (versioned) {
                // Versioned repos get the whole latest-commits entry; only :status is taken from
                // their state, and it is paired with commit info for git_dir and commit, with no
                // submodule states.
                Object state = ((IFn) const__14.getRawRoot()).invoke(context, config, repo_id, repo_config, entry);
                return ((IFn) const__7.getRawRoot()).invoke(RT.get(state, const__31), ((IFn) const__15.getRawRoot()).invoke(git_dir, commit));
            }
            ((IFn) const__16.getRawRoot()).invoke(live_dir, git_dir, repo_id);
            // sync-live-dir! receives one sequence: the submodule-paths of these current
            // submodules followed by the removed ones.
            Object submodules = RT.get(entry, const__29);
            // the gitlinks of just removed submodules are no local change either
            ((IFn) const__17.getRawRoot()).invoke(context, client_config, repo_id, git_dir, live_dir, commit,
                    ((IFn) const__18.getRawRoot()).invoke(((IFn) const__19.getRawRoot()).invoke(submodules), removed));
            // sync-submodules! runs only when the entry lists submodules; otherwise
            // submodule_states is null.
            Object submodule_states = submodules == null ? null : ((IFn) const__20.getRawRoot()).invoke(context, config, repo_id, live_dir, submodules);
            // Status is ok when the branch already pointed at commit before the sync and
            // new-commits otherwise; e.g. initial c1 and commit c2 gives repo-status-new-commits.
            return ((IFn) const__7.getRawRoot()).invoke(Util.equiv(initial, commit) ? const__21.getRawRoot() : const__22.getRawRoot(),
                    ((IFn) const__15.getRawRoot()).invoke(git_dir, commit), submodule_states);
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object repo_config, Object latest_commits) {
            // invoke declares no checked exceptions, so Util.sneakyThrow rethrows any Exception
            // from invokeStatic as it is, without wrapping it.
            try {
                return invokeStatic(context, config, repo_id, repo_config, latest_commits);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
