/*
 * Defines submodule-git-dirs, which finds the *.git directories in one directory for a repo's
 * submodules. It returns them as File objects sorted by name, or an empty vector when there is
 * nothing to list. Invoke installs the metadata and the function on the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * (s/defn submodule-git-dirs :- [File] [data-dir repo-id submodules-dir]): the submodule bare
 * repos of a repo found on disk (see submodule-bare-repo-path).
 */
public final class file_sync_common$fn__38018 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodule-git-dirs");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id submodules-dir])"),
            RT.keyword(null, "doc"), "The bare repos of repo-id's submodules that exist under data-dir: the *.git\n  directories in data-dir/<repo-id>/<submodules-dir>, sorted. Empty when\n  submodules-dir is nil.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodules-bare-repos-dir");

    /** Lists the *.git directories. */
    public static final class submodule_git_dirs extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id, Object submodules_dir) {
            // A nil submodules_dir returns an empty vector before any path is built or any disk
            // access happens.
            if (submodules_dir == null) {
                return PersistentVector.EMPTY;
            }
            // The root is submodules-bare-repos-dir(data_dir, repo_id) with submodules_dir
            // appended, and the value that function returns must be a File for the cast to hold.
            File root = new File((File) ((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id), submodules_dir.toString());
            // Only directories whose names end in ".git" count. Plain files with that suffix, and
            // subdirectories deeper down, are not listed.
            File[] dirs = root.listFiles(f -> f.isDirectory() && f.getName().endsWith(".git"));
            // listFiles returns null when root is missing, is not a directory, or cannot be read.
            // All three cases yield an empty vector.
            if (dirs == null) {
                return PersistentVector.EMPTY;
            }
            // Sorting by name makes the order the same across runs, since listFiles gives no
            // order.
            Arrays.sort(dirs, Comparator.comparing(File::getName));
            return PersistentVector.create((Object[]) dirs);
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object submodules_dir) {
            return invokeStatic(data_dir, repo_id, submodules_dir);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodule_git_dirs());
        return const__0;
    }
}
