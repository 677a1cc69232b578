/*
 * Installs submodule-paths as its var's root, with arglists and doc metadata, each time invoke
 * runs. The inner function reads the :path of every value in a map of submodule entries and
 * returns those paths as a vector.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;
import clojure.lang.PersistentVector;

import java.util.Set;
import java.util.TreeSet;

/**
 * (s/defn submodule-paths [submodules]): The paths of the submodules of a latest-commits entry
 * ({submodule-id {:commit :path}}).
 */
public final class basic_sync$fn__42727 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "vals");
    public static final Keyword const__1 = RT.keyword(null, "path");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-paths");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([submodules])"),
            RT.keyword(null, "doc"), "The paths of the submodules of a latest-commits entry ({submodule-id {:commit :path}}).",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class submodule_paths extends AFunction {
        public static Object invokeStatic(Object submodules) {
            // A TreeSet drops duplicates and sorts, so entries with paths "b", "a" and "b" give
            // ["a" "b"]. It needs mutually comparable, non-null elements, so a value lacking :path
            // makes add throw.
            Set<Object> paths = new TreeSet<>();
            // vals of an empty or nil map is nil, so the loop runs zero times and an empty vector
            // is returned.
            for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(submodules)); s != null; s = s.next()) {
                paths.add(RT.get(s.first(), const__1));
            }
            return PersistentVector.create(paths);
        }

        @Override
        public Object invoke(Object submodules) {
            return invokeStatic(submodules);
        }
    }

    @Override
    public Object invoke() {
        // Like defn, sets the metadata, binds a fresh function as root, and returns the var
        // itself.
        const__2.setMeta(meta);
        const__2.bindRoot(new submodule_paths());
        return const__2;
    }
}
