/*
 * Defines submodules-latest-commits, which turns a map of submodule name to commit into a map
 * keyed by keyword. Each value is a {:commit :path} map, and the path comes from submodule-path
 * applied to the submodules dir and the name. Invoke installs the metadata and the function on the
 * var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn submodules-latest-commits :- SubmodulesLatestCommitsV1 [submodules-dir
 * submodule-commits]): the submodules part of a repo's entry in the latest-commits answer.
 */
public final class file_sync_common$fn__37883 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodules-latest-commits");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([submodules-dir submodule-commits])"),
            RT.keyword(null, "doc"), "The SubmodulesLatestCommitsV1 of a repo for the latest-commits answer: given\n  a map of submodule name to commit id, each submodule keyed by keyword with\n  its :commit and its :path (submodules-dir/name) in the repo.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "commit");
    public static final Keyword const__3 = RT.keyword(null, "path");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");

    /** One {:commit :path} entry per submodule. */
    public static final class submodules_latest_commits extends AFunction {
        public static Object invokeStatic(Object submodules_dir, Object submodule_commits) {
            // The result starts as an empty map and grows by one entry per submodule. A nil or
            // empty submodule_commits therefore yields {}.
            Object out = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(submodule_commits); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // A keyword or symbol key contributes its name without any namespace, and any
                // other key uses toString. As a result, :lib, 'lib and "lib" all become :lib. Two
                // keys that share a name collide, and the one seen later in seq order overwrites
                // the earlier.
                String name = e.key() instanceof Named ? ((Named) e.key()).getName() : e.key().toString();
                // Example: with submodules-dir "subs" and {:lib "a1"}, the result is {:lib
                // {:commit "a1" :path (submodule-path "subs" "lib")}}. The commit value is copied
                // as given.
                out = RT.assoc(out, RT.keyword(null, name), RT.mapUniqueKeys(
                        const__2, e.val(),
                        const__3, ((IFn) const__4.getRawRoot()).invoke(submodules_dir, name)));
            }
            return out;
        }

        @Override
        public Object invoke(Object submodules_dir, Object submodule_commits) {
            return invokeStatic(submodules_dir, submodule_commits);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodules_latest_commits());
        return const__0;
    }
}
