/*
 * Records a new commit in the shared active-commits cache and saves it through
 * update-active-commits!, bound here. It reads the repo's config from the context, builds version
 * lists with submodule-versions, and swaps add-active-commit into the cache atom. It then writes
 * the atom's new value to the configured data dir with write-active-commits!. The cache changes
 * before the write, so if the write throws the in-memory state is ahead of the file.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines update-active-commits! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39398 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "update-active-commits!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "commit-id"), Symbol.intern(null, "gitlinks"))})), RT.keyword(null, "doc"), "Records commit-id, with its submodules' versions, among the active commits of versioned-dirs repo\n  repo-id, and saves the active commits.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new update_active_commits_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Records commit-id, with its submodules' versions, among the active commits of versioned-dirs repo
     * repo-id, and saves the active commits.
     */
    public static final class update_active_commits_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "repos");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-versions");
        public static final Keyword const__5 = RT.keyword(null, "active-commits-cache");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "add-active-commit");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-active-commits!");
        public static final Keyword const__8 = RT.keyword(null, "data-dir");

        public static Object invokeStatic(Object context, Object repo_id, Object commit_id, Object gitlinks) {
            Object config = RT.get(context, const__2);
            // A repo id absent from :repos gives a nil config, which submodule-versions receives
            // as is.
            Object repo_config = RT.get(RT.get(config, const__3), repo_id);
            // Computed before the swap: an atom may rerun its function on contention, and keeping
            // the checkout reads outside means a retry repeats only the map update.
            Object versions = ((IFn) const__4.getRawRoot()).invoke(repo_config, gitlinks);
            // context must hold an Atom under :active-commits-cache, or the cast throws.
            Atom cache = (Atom) RT.get(context, const__5);
            // swap calls add-active-commit(current, repo-id, commit-id, versions), the list
            // supplying the last argument; it returns the value it installed, so the file gets
            // exactly this update's result.
            Object active = cache.swap((IFn) const__6.getRawRoot(), repo_id, commit_id, RT.list(versions));
            return ((IFn) const__7.getRawRoot()).invoke(RT.get(config, const__8), active);
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object commit_id, Object gitlinks) {
            return invokeStatic(context, repo_id, commit_id, gitlinks);
        }
    }
}
