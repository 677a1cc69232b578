/*
 * Defines get-repository, which builds a JGit Repository with FileRepositoryBuilder. The
 * one-argument form opens git-dir as a bare repository, and the two-argument form pairs git-dir
 * with a separate work tree.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;

import java.io.File;

import org.eclipse.jgit.storage.file.FileRepositoryBuilder;

/**
 * Opens the repository at git-dir, bare or with a separate work tree (git-dir then holds the index).
 */
public final class jgit_utils$get_repository extends AFunction {
    static File file(Object f) {
        // Accepts a File as is or anything whose toString is a path. A null argument throws
        // NullPointerException.
        return f instanceof File ? (File) f : new File(f.toString());
    }

    public static Object invokeStatic(Object git_dir) throws Exception {
        return new FileRepositoryBuilder().setGitDir(file(git_dir)).setBare().build();
    }

    public static Object invokeStatic(Object git_dir, Object work_tree) throws Exception {
        return new FileRepositoryBuilder().setGitDir(file(git_dir)).setWorkTree(file(work_tree)).build();
    }

    @Override
    public Object invoke(Object git_dir) {
        try {
            return invokeStatic(git_dir);
        } catch (Exception e) {
            // sneakyThrow rethrows the checked exception unwrapped, because invoke cannot declare
            // it, so callers see the original exception type.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object git_dir, Object work_tree) {
        try {
            return invokeStatic(git_dir, work_tree);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
