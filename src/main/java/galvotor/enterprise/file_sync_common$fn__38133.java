/*
 * Defines stale-submodule-git-dirs. It builds the set of bare repo paths the current submodules
 * would use, then keeps the on-disk submodule git dirs that are not in that set. Invoke installs
 * the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.HashSet;
import java.util.Set;

/**
 * (s/defn stale-submodule-git-dirs :- [File] [data-dir repo-id submodules-dir submodules]): the
 * bare repos left over from submodules deleted from a repo.
 */
public final class file_sync_common$fn__38133 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "stale-submodule-git-dirs");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id submodules-dir submodules])"),
            RT.keyword(null, "doc"), "The bare repos of repo-id's submodules that exist under data-dir but whose\n  submodule is no longer among submodules (names in submodules-dir).",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodule-git-dirs");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");

    /** The submodule git dirs whose name is not a current submodule. */
    public static final class stale_submodule_git_dirs extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id, Object submodules_dir, Object submodules) {
            // Each expected path is submodule-bare-repo-path(data_dir, repo_id,
            // submodule-path(submodules_dir, name)). A nil or empty submodules leaves this set
            // empty.
            Set<Object> current = new HashSet<>();
            for (ISeq s = RT.seq(submodules); s != null; s = s.next()) {
                current.add(((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id,
                        ((IFn) const__4.getRawRoot()).invoke(submodules_dir, s.first())));
            }
            Object out = PersistentVector.EMPTY;
            // Membership uses equals. An on-disk dir counts as current only when
            // submodule-bare-repo-path returns an object equal to the File from
            // submodule-git-dirs, meaning the same type and the same path.
            for (Object d : (Iterable<?>) ((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id, submodules_dir)) {
                if (!current.contains(d)) {
                    // The result keeps the name order of submodule-git-dirs. A nil submodules_dir
                    // yields an empty result because no dirs are listed, while an empty submodules
                    // marks every existing dir as stale.
                    out = RT.conj((PersistentVector) out, d);
                }
            }
            return out;
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object submodules_dir, Object submodules) {
            return invokeStatic(data_dir, repo_id, submodules_dir, submodules);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new stale_submodule_git_dirs());
        return const__0;
    }
}
