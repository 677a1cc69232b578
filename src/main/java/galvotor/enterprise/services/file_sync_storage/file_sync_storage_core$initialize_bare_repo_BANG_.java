package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;

/**
 * Initialize a bare Git repository in the directory specified by 'path', its HEAD on main-ref.
 * An existing repository is left as it is.
 */
public final class file_sync_storage_core$initialize_bare_repo_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "main-ref");

    public static Object invokeStatic(Object path) throws Exception {
        // Turns a full ref name into a branch name, e.g. "refs/heads/x" becomes "x".
        String branch = Repository.shortenRefName((String) const__0.getRawRoot());
        // try-with-resources closes the Git handle at once; the repository stays on disk.
        try (Git git = Git.init().setBare(true).setDirectory(new File(String.valueOf(path))).setInitialBranch(branch).call()) {
            return null;
        }
    }

    @Override
    public Object invoke(Object path) {
        try {
            return invokeStatic(path);
        } catch (Exception e) {
            // sneakyThrow rethrows the checked exception as it is, unwrapped.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
