package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;

/**
 * The commit id that HEAD of the Git checkout in submodule-checkout (a submodule's own clone, as
 * r10k leaves it) points at, or nil when that directory holds no checkout with a commit.
 */
public final class file_sync_common$submodule_latest_external_commit extends AFunction {
    public static Object invokeStatic(Object submodule_checkout) throws IOException {
        File dir = new File(submodule_checkout.toString());
        // Checking for .git first returns nil for a directory that is not a checkout. Without it,
        // setMustExist would throw.
        if (!new File(dir, ".git").exists()) {
            return null;
        }
        // try-with-resources closes the repository on every path, including when resolve throws.
        try (Repository repo = new FileRepositoryBuilder().setWorkTree(dir).setMustExist(true).build()) {
            ObjectId head = repo.resolve("HEAD");
            // resolve gives null when HEAD names no commit yet, as in a fresh repo. That becomes
            // nil.
            return head == null ? null : head.name();
        }
    }

    @Override
    public Object invoke(Object submodule_checkout) {
        try {
            return invokeStatic(submodule_checkout);
        } catch (IOException e) {
            // invoke cannot declare IOException, so sneakyThrow passes it on unwrapped.
            throw Util.sneakyThrow(e);
        }
    }
}
