/*
 * Defines the var update-latest-commits-cache!, which refreshes one repo's slot in the cache atom
 * held by the context. Its function reads :config from context and opens that repo's bare
 * repository through storage-bare-repo. It asks latest-commits-entry for the entry, passing the
 * repository and the repo's own config from :repos. It then assoc's the entry under repo-id in the
 * :latest-commits-cache atom.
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
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines update-latest-commits-cache! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38602 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "update-latest-commits-cache!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"))})), RT.keyword(null, "doc"), "Re-reads repo repo-id's entry of the latest-commits answer from its bare repository.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new update_latest_commits_cache_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Re-reads repo repo-id's entry of the latest-commits answer from its bare repository.
     */
    public static final class update_latest_commits_cache_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-bare-repo");
        public static final Keyword const__4 = RT.keyword(null, "data-dir");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commits-entry");
        public static final Keyword const__6 = RT.keyword(null, "repos");
        public static final Keyword const__7 = RT.keyword(null, "latest-commits-cache");
        public static final Var const__8 = RT.var("clojure.core", "assoc");

        public static Object invokeStatic(Object context, Object repo_id) throws Exception {
            Object config = RT.get(context, const__2);
            // try-with-resources closes the repository once the entry is built and stored, and
            // also when latest-commits-entry or the swap throws.
            try (Repository repo = (Repository) ((IFn) const__3.getRawRoot()).invoke(RT.get(config, const__4), repo_id)) {
                // The repo's own config is looked up by repo-id in :repos; an unknown repo-id
                // passes nil here.
                Object entry = ((IFn) const__5.getRawRoot()).invoke(repo, RT.get(RT.get(config, const__6), repo_id));
                // swap! with assoc replaces only this repo's key and keeps the entries of other
                // repos. If another thread swaps at the same time, the atom retries assoc, which
                // has no side effects. The call returns the whole new cache map, not just the
                // entry; for example, cache {:a e1} and repo-id :b give {:a e1, :b entry}.
                return ((Atom) RT.get(context, const__7)).swap((IFn) const__8.getRawRoot(), repo_id, entry);
            }
        }

        @Override
        public Object invoke(Object context, Object repo_id) {
            // invoke cannot declare checked exceptions, so sneakyThrow rethrows JGit's IOException
            // and the like unchanged instead of wrapping them.
            try {
                return invokeStatic(context, repo_id);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
