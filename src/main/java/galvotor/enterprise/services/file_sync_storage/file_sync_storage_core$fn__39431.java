/*
 * Drops, through delete-active-commit! bound here, the versions of one submodule that carry a
 * given external commit from the shared active-commits cache, and saves the cache. It keys the
 * path [:repo :submodules :submodule] by the names of the two ids. It swaps update-in into the
 * cache atom to filter that submodule's version list with the nested predicate, then writes the
 * value the swap installed through write-active-commits!.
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

/**
 * Defines delete-active-commit! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39431 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "delete-active-commit!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-id"), Symbol.intern(null, "external-commit"))})), RT.keyword(null, "doc"), "Removes the versions of submodule submodule-id of repo repo-id whose external commit is\n  external-commit from the active commits, and saves them.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new delete_active_commit_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Removes the versions of submodule submodule-id of repo repo-id whose external commit is
     * external-commit from the active commits, and saves them.
     */
    public static final class delete_active_commit_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "name");
        public static final Keyword const__3 = RT.keyword(null, "submodules");
        public static final Keyword const__4 = RT.keyword(null, "active-commits-cache");
        public static final Var const__5 = RT.var("clojure.core", "update-in");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-active-commits!");
        public static final Keyword const__7 = RT.keyword(null, "config");
        public static final Keyword const__8 = RT.keyword(null, "data-dir");
        public static final Keyword const__9 = RT.keyword(null, "external-version");
        public static final Var const__10 = RT.var("clojure.core", "partial");
        public static final Var const__11 = RT.var("clojure.core", "filterv");

        public static Object invokeStatic(Object context, Object repo_id, Object submodule_id, Object external_commit) {
            // name accepts a string, keyword or symbol, so "r" and :r both become :r, the keyword
            // form read-active-commits gives ids.
            Object path = RT.vector(RT.keyword(null, String.valueOf(((IFn) const__2.getRawRoot()).invoke(repo_id))), const__3,
                    RT.keyword(null, String.valueOf(((IFn) const__2.getRawRoot()).invoke(submodule_id))));
            // context must hold an Atom under :active-commits-cache, or the cast throws.
            Atom cache = (Atom) RT.get(context, const__4);
            // update-in applies (partial filterv keep?) to the list, yielding a vector. With no
            // list at the path, filterv over nil gives [] and update-in creates the missing maps,
            // e.g. unknown repo r gains {:r {:submodules {:s []}}}. Removing every version also
            // leaves [] rather than removing the key. The swap may rerun on contention, which the
            // pure predicate allows.
            Object active = cache.swap((IFn) const__5.getRawRoot(), path,
                    ((IFn) const__10.getRawRoot()).invoke(const__11.getRawRoot(), new fn__39437(external_commit)));
            ((IFn) const__6.getRawRoot()).invoke(RT.get(RT.get(context, const__7), const__8), active);
            // Returns nil; an exception from the write propagates with the cache already changed.
            return null;
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object submodule_id, Object external_commit) {
            return invokeStatic(context, repo_id, submodule_id, external_commit);
        }

        /** Whether a version of the submodule is kept: its external commit is not external-commit. */
        public static final class fn__39437 extends AFunction {
            final Object external_commit;

            public fn__39437(Object external_commit) {
                this.external_commit = external_commit;
            }

            @Override
            public Object invoke(Object version) {
                // Util.equiv compares by value: with external-commit "abc", a version with
                // :external-version "abc" is dropped and one with "def" is kept; a version lacking
                // the key is kept unless external-commit is nil.
                return Util.equiv(RT.get(version, const__9), external_commit) ? Boolean.FALSE : Boolean.TRUE;
            }
        }
    }
}
