/*
 * Defines delete-versioned-dir!, which removes a versioned dir's tree and then its separate
 * metadata file. Both steps go through the current Var roots of delete-tree! and metadata-file.
 * Invoking the outer function binds the Var's root to the function and returns the Var.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;

/**
 * (s/defn delete-versioned-dir! [versioned-dir]): Deletes a versioned dir and its metadata.
 */
public final class versioned_sync$fn__43521 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-tree!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "metadata-file");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-versioned-dir!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dir])"),
            RT.keyword(null, "doc"), "Deletes a versioned dir and its metadata.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class delete_versioned_dir_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dir) throws Exception {
            ((IFn) const__0.getRawRoot()).invoke(versioned_dir);
            // The return value reflects only whether the metadata file existed. metadata-file must
            // yield a java.io.File, or the cast throws. deleteIfExists makes a missing metadata
            // file return false instead of failing.
            return Files.deleteIfExists(((File) ((IFn) const__1.getRawRoot()).invoke(versioned_dir)).toPath());
        }

        @Override
        public Object invoke(Object versioned_dir) {
            try {
                return invokeStatic(versioned_dir);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new delete_versioned_dir_BANG_());
        return const__2;
    }
}
