/*
 * Binds sync-versioned-repo! into its Var. Given a latest-commits entry, the function first
 * fetches the bare repo of every submodule in the entry's :submodules map through
 * fetch-submodule!. It then marks the client activity as sync in progress. Last, it hands the data
 * dir, repo id, repo config and entry to versioned-sync's sync-versioned-dirs! and returns that
 * result. Nothing is caught, so a failing submodule fetch stops the sync before the activity is
 * set or any versioned dir is touched.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Syncs a versioned-dirs repo whose bare repo holds the commit of entry (its
 * latest-commits entry): fetches its submodules' bare repos, then makes its
 * versioned dirs and moves its links (versioned-sync). Returns its
 * VersionedRepoState.
 */
public final class file_sync_client_core$fn__41638 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-versioned-repo!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "entry"))})), RT.keyword(null, "doc"), "Syncs a versioned-dirs repo whose bare repo holds the commit of entry (its\n  latest-commits entry): fetches its submodules' bare repos, then makes its\n  versioned dirs and moves its links (versioned-sync). Returns its\n  VersionedRepoState.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-submodule!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "set-activity!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-versioned-dirs!");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-sync-in-progress");
    public static final Keyword const__7 = RT.keyword(null, "submodules");
    public static final Keyword const__8 = RT.keyword(null, "data-dir");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_versioned_repo_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-versioned-repo! [context config repo-id repo-config entry]) */
    public static final class sync_versioned_repo_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object repo_id, Object repo_config, Object entry) {
            // Each element of :submodules is taken as a map entry, and only its value (the
            // submodule's {:commit :path}) is passed on. The {:git-dir :initial} results are
            // dropped. A nil or empty :submodules skips the loop.
            for (ISeq s = RT.seq(RT.get(entry, const__7)); s != null; s = s.next()) {
                ((IFn) const__2.getRawRoot()).invoke(context, config, repo_id, ((IMapEntry) s.first()).val());
            }
            ((IFn) const__3.getRawRoot()).invoke(context, const__6.getRawRoot());
            // The data dir is the config's :data-dir turned into a path by path-to-data-dir. The
            // versioned sync runs only after every submodule bare repo holds its commit.
            return ((IFn) const__4.getRawRoot()).invoke(context, ((IFn) const__5.getRawRoot()).invoke(RT.get(config, const__8)),
                    repo_id, repo_config, entry);
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object repo_config, Object entry) {
            // invokeStatic declares no checked exceptions, so no wrapping is needed here.
            return invokeStatic(context, config, repo_id, repo_config, entry);
        }
    }
}
