/*
 * Defines delete-tree!, which removes a file, link or whole directory tree and reports whether
 * anything was there to remove. It relies on JGit's FileUtils for the recursive delete. Invoking
 * the outer function attaches the metadata to the Var, binds its root to the function and returns
 * the Var.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;

import org.eclipse.jgit.util.FileUtils;

/**
 * (s/defn delete-tree! [path]): Deletes path and, when it is a directory, all below it, without
 * following links; false when absent.
 */
public final class versioned_sync$fn__43483 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-tree!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([path])"),
            RT.keyword(null, "doc"), "Deletes path and, when it is a directory, all below it, without following links; false when absent.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class delete_tree_BANG_ extends AFunction {
        public static Object invokeStatic(Object path) throws Exception {
            File f = new File(path.toString());
            // Existence must be checked before the delete, because afterwards the path is always
            // gone. NOFOLLOW_LINKS makes a dangling symbolic link count as present.
            boolean present = Files.exists(f.toPath(), LinkOption.NOFOLLOW_LINKS);
            // RECURSIVE lets a non-empty directory be removed. SKIP_MISSING turns an absent path
            // into a no-op instead of an error, so the call returns false there.
            FileUtils.delete(f, FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
            return present;
        }

        @Override
        public Object invoke(Object path) {
            // invoke cannot declare checked exceptions, so sneakyThrow rethrows the original
            // IOException unchanged rather than wrapping it.
            try {
                return invokeStatic(path);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new delete_tree_BANG_());
        return const__0;
    }
}
