/*
 * Binds sync-submodule! into its Var. The function brings the submodule's bare repo to its commit
 * with fetch-submodule!. It then syncs the submodule's live dir, basic-sync's submodule-live-dir
 * of live-dir and the path, to that commit with sync-live-dir!. Finally it builds a repo state
 * from a status and the commit's info. Nothing is caught here, so any failure reaches the caller.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Syncs one submodule of repo-id ({:commit :path} of a latest-commits entry): its
 * bare repo, then its live dir under live-dir. Returns its SingleRepoState.
 */
public final class file_sync_client_core$fn__41812 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-submodule!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "submodule"))})), RT.keyword(null, "doc"), "Syncs one submodule of repo-id ({:commit :path} of a latest-commits entry): its\n  bare repo, then its live dir under live-dir. Returns its SingleRepoState.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-submodule!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-live-dir!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-live-dir");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "repo-state");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "commit-info");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");
    public static final Var const__8 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
    public static final Keyword const__9 = RT.keyword(null, "path");
    public static final Keyword const__10 = RT.keyword(null, "commit");
    public static final Keyword const__11 = RT.keyword(null, "git-dir");
    public static final Keyword const__12 = RT.keyword(null, "client");
    public static final Keyword const__13 = RT.keyword(null, "initial");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_submodule_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-submodule! [context config repo-id live-dir submodule]) */
    public static final class sync_submodule_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object repo_id, Object live_dir, Object submodule) {
            Object path = RT.get(submodule, const__9);
            Object commit = RT.get(submodule, const__10);
            // Must run before the live dir sync, which opens the git dir returned here and needs
            // the commit to be present.
            Object fetched = ((IFn) const__2.getRawRoot()).invoke(context, config, repo_id, submodule);
            // Only the client part of config is passed, and sync-live-dir! reads forceful sync
            // from it. submodule-paths is the empty vector, so nothing inside a submodule's live
            // dir is excluded from its status check.
            Object git_dir = RT.get(fetched, const__11);
            ((IFn) const__3.getRawRoot()).invoke(context, RT.get(config, const__12), repo_id, git_dir,
                    ((IFn) const__4.getRawRoot()).invoke(live_dir, path), commit, PersistentVector.EMPTY);
            // Util.equiv compares the commit synced before with the target. Equal gives
            // repo-status-ok; anything else gives repo-status-new-commits, including a first sync
            // where :initial is nil. For instance, :initial c1 with :commit c2 gives new-commits.
            // commit-info reopens the bare repo to read the commit.
            return ((IFn) const__5.getRawRoot()).invoke(Util.equiv(RT.get(fetched, const__13), commit) ? const__7.getRawRoot() : const__8.getRawRoot(),
                    ((IFn) const__6.getRawRoot()).invoke(git_dir, commit));
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object live_dir, Object submodule) {
            // invokeStatic declares no checked exceptions, and exceptions thrown by the calls
            // inside pass through untouched.
            return invokeStatic(context, config, repo_id, live_dir, submodule);
        }
    }
}
