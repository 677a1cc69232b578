/*
 * Defines remove-submodules-from-status, which drops from a parent repo's status every path that
 * belongs to a submodule. For each map entry whose value is a collection, it removes each
 * submodule path and everything under it. It then sets :clean to whether all of those collections
 * ended up empty. Entries whose values are not collections pass through unchanged. Invoke installs
 * the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn remove-submodules-from-status :- WorkingDirStatus [status submodule-paths]): a parent
 * repo's status without its submodules' files, which their own repos track.
 */
public final class file_sync_common$fn__37925 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "remove-submodules-from-status");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([status submodule-paths])"),
            RT.keyword(null, "doc"), "Returns the WorkingDirStatus status of a parent repo without the paths that\n  lie in its submodules (at or under each of submodule-paths), with :clean\n  recomputed.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "clean");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "remove-if-starts-with");
    public static final Var const__4 = RT.var("clojure.core", "disj");

    /** Filters every path collection of status. */
    public static final class remove_submodules_from_status extends AFunction {
        public static Object invokeStatic(Object status, Object submodule_paths) {
            // Starting from status, rather than from an empty map, keeps every key that is never
            // reassigned, such as strings or the :clean boolean.
            Object out = status;
            boolean clean = true;
            for (ISeq s = RT.seq(status); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // The :clean entry holds a boolean, so this check skips it. Only collection values
                // are filtered or counted toward cleanliness.
                if (!(e.val() instanceof IPersistentCollection)) {
                    continue;
                }
                Object paths = e.val();
                for (ISeq p = RT.seq(submodule_paths); p != null; p = p.next()) {
                    // Trailing slashes are stripped so that "lib/" and "lib" behave alike. The
                    // value "lib/" is then given to remove-if-starts-with, and "lib" itself is
                    // removed with disj. Because the prefix ends in a slash, "library/x" is not
                    // caught by the prefix for "lib".
                    String sub = p.first().toString().replaceAll("/+$", "");
                    paths = ((IFn) const__4.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(paths, sub + "/"), sub);
                }
                // clean stays true only if every collection is empty after filtering. A status
                // with no collection entries counts as clean.
                clean = clean && RT.count(paths) == 0;
                out = RT.assoc(out, e.key(), paths);
            }
            // :clean is written only when status already has that key, so a status without it
            // keeps its shape. Example: {:modified #{"lib/a"} :clean false} with submodule path
            // "lib" becomes {:modified #{} :clean true}.
            return RT.contains(status, const__2) == Boolean.TRUE ? RT.assoc(out, const__2, clean) : out;
        }

        @Override
        public Object invoke(Object status, Object submodule_paths) {
            return invokeStatic(status, submodule_paths);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new remove_submodules_from_status());
        return const__0;
    }
}
