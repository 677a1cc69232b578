/*
 * Removes one submodule's entry from a repo's :submodules in the shared active-commits cache and
 * saves the cache, through delete-all-active-commits! bound here. It keys the path [:repo
 * :submodules] by the repo id's name and swaps update-in with dissoc of the submodule's keyword
 * into the cache atom. It then writes the installed value through write-active-commits!.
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
 * Defines delete-all-active-commits! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39464 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "delete-all-active-commits!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-id"))})), RT.keyword(null, "doc"), "Removes every active version of submodule submodule-id of repo repo-id, and saves the active commits.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new delete_all_active_commits_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Removes every active version of submodule submodule-id of repo repo-id, and saves the active commits.
     */
    public static final class delete_all_active_commits_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "name");
        public static final Keyword const__3 = RT.keyword(null, "submodules");
        public static final Keyword const__4 = RT.keyword(null, "active-commits-cache");
        public static final Var const__5 = RT.var("clojure.core", "update-in");
        public static final Var const__6 = RT.var("clojure.core", "dissoc");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-active-commits!");
        public static final Keyword const__8 = RT.keyword(null, "config");
        public static final Keyword const__9 = RT.keyword(null, "data-dir");

        /**
         * Both ids pass through name, so strings, keywords and symbols all select the same keyword
         * keys.
         */
        public static Object invokeStatic(Object context, Object repo_id, Object submodule_id) {
            // The path stops at :submodules so dissoc works on that map and removes the submodule
            // key itself, whereas delete-active-commit! leaves an empty vector behind.
            Object path = RT.vector(RT.keyword(null, String.valueOf(((IFn) const__2.getRawRoot()).invoke(repo_id))), const__3);
            Atom cache = (Atom) RT.get(context, const__4);
            // swap calls update-in(current, path, dissoc, :s), which runs dissoc(submodules, :s).
            // For a repo with no record, dissoc of nil is nil, so the cache gains {:r {:submodules
            // nil}}; an absent submodule leaves the map's content unchanged.
            Object active = cache.swap((IFn) const__5.getRawRoot(), path, const__6.getRawRoot(),
                    RT.list(RT.keyword(null, String.valueOf(((IFn) const__2.getRawRoot()).invoke(submodule_id)))));
            ((IFn) const__7.getRawRoot()).invoke(RT.get(RT.get(context, const__8), const__9), active);
            // Returns nil; a failed write propagates with the cache already changed.
            return null;
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object submodule_id) {
            return invokeStatic(context, repo_id, submodule_id);
        }
    }
}
