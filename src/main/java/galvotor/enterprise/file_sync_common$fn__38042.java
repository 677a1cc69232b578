/*
 * Defines repo-git-dirs, which lists every bare repo of a repo. The repo's own bare repo comes
 * first, from bare-repo-path, followed by its submodule bare repos from submodule-git-dirs. Invoke
 * installs the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn repo-git-dirs :- [File] [data-dir repo-id submodules-dir]): every bare repo of a repo,
 * its own and its submodules'.
 */
public final class file_sync_common$fn__38042 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-git-dirs");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id submodules-dir])"),
            RT.keyword(null, "doc"), "The bare repo of repo-id under data-dir followed by those of its submodules\n  that exist.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "submodule-git-dirs");
    public static final Var const__4 = RT.var("clojure.core", "into");

    /** (into [(bare-repo-path ...)] (submodule-git-dirs ...)) */
    public static final class repo_git_dirs extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id, Object submodules_dir) {
            // into appends onto the one-element vector, so the own repo stays first and the
            // submodules keep their name order. The own path is included whether or not it exists
            // on disk. With a nil submodules dir, the result holds just that one path.
            return ((IFn) const__4.getRawRoot()).invoke(RT.vector(((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id)),
                    ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id, submodules_dir));
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object submodules_dir) {
            return invokeStatic(data_dir, repo_id, submodules_dir);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new repo_git_dirs());
        return const__0;
    }
}
