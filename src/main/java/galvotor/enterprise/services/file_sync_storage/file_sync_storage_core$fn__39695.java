/*
 * Walks a map of repo id to repo config and collects each repo's repo-status under the same id;
 * this is the function bound to repos-status. Repos are handled one after another. An exception
 * from any of them escapes, and no partial map is returned.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines repos-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39695 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repos-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repos"), Symbol.intern(null, "compute-staging-status"))})), RT.keyword(null, "doc"), "The StorageReposStatus: the repo-status of every configured repo.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new repos_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageReposStatus: the repo-status of every configured repo.
     */
    public static final class repos_status extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repo-status");

        /**
         * repos must seq into map entries; a nil or empty repos skips the loop and yields an empty
         * map.
         */
        public static Object invokeStatic(Object data_dir, Object repos, Object compute_staging_status) {
            IPersistentMap result = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repos); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // repo-status hides checked exceptions behind sneakyThrow, so this method needs no
                // throws clause yet still lets them through. Example: {:main cfg} gives {:main
                // (repo-status data-dir :main cfg compute-staging-status)}.
                result = result.assoc(e.key(), ((IFn) const__2.getRawRoot()).invoke(data_dir, e.key(), e.val(), compute_staging_status));
            }
            return result;
        }

        @Override
        public Object invoke(Object data_dir, Object repos, Object compute_staging_status) {
            return invokeStatic(data_dir, repos, compute_staging_status);
        }
    }
}
