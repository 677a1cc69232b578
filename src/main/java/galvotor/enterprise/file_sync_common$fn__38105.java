/*
 * Defines repos-for-cleaning, which maps every repo id to a map holding only its :submodules-dir,
 * or an empty map when it has none. The result is then passed through schema validation. Invoke
 * installs the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn repos-for-cleaning :- GitRepoConfigCommonForCleaning [repos]): the repos config reduced
 * to what lock file cleaning needs.
 */
public final class file_sync_common$fn__38105 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repos-for-cleaning");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repos])"),
            RT.keyword(null, "doc"), "The part of a repos config that lock file cleaning reads: each repo id with\n  only its :submodules-dir, checked against GitRepoConfigCommonForCleaning.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "submodules-dir");
    public static final Var const__3 = RT.var("schema.core", "validate");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "GitRepoConfigCommonForCleaning");

    /** Keeps :submodules-dir of each repo and validates. */
    public static final class repos_for_cleaning extends AFunction {
        public static Object invokeStatic(Object repos) {
            // Building a fresh map, rather than reusing repos, drops every config key except
            // :submodules-dir.
            Object out = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repos); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // If :submodules-dir is missing or nil, the repo still appears but maps to {}, so
                // every repo id survives. For example, {:r1 {:submodules-dir "s" :x 1} :r2 {}}
                // becomes {:r1 {:submodules-dir "s"} :r2 {}}.
                Object dir = RT.get(e.val(), const__2);
                out = RT.assoc(out, e.key(), dir == null ? PersistentArrayMap.EMPTY : RT.mapUniqueKeys(const__2, dir));
            }
            // schema.core/validate returns the value when it matches the schema and throws
            // otherwise. A nil repos validates the empty map.
            return ((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), out);
        }

        @Override
        public Object invoke(Object repos) {
            return invokeStatic(repos);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new repos_for_cleaning());
        return const__0;
    }
}
