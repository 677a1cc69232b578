/*
 * Defines versioned-dirs, which lists the finished versioned dirs under versions-path as a
 * persistent vector of Files in name order.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.PersistentVector;

import java.io.File;
import java.util.Arrays;

/**
 * (s/defn versioned-dirs [versions-path]): The versioned dirs under versions-path, sorted by name;
 * hidden (partial) ones are left out.
 */
public final class versioned_sync$fn__43385 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path])"),
            RT.keyword(null, "doc"), "The versioned dirs under versions-path, sorted by name; hidden (partial) ones are left out.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_dirs extends AFunction {
        public static Object invokeStatic(Object versions_path) {
            // The filter keeps only directories whose names do not start with a dot, which drops
            // create-versioned-dir!'s .<commit-id>.tmp dirs and any plain files.
            File[] files = new File(versions_path.toString()).listFiles(f -> f.isDirectory() && !f.getName().startsWith("."));
            // listFiles returns null when versions-path is missing, is not a directory or cannot
            // be read; all of these give an empty vector.
            if (files == null) {
                return PersistentVector.EMPTY;
            }
            // File ordering compares path strings character by character (case-sensitive on Unix),
            // so a dir named b10 sorts before b9.
            Arrays.sort(files);
            return PersistentVector.create((Object[]) files);
        }

        @Override
        public Object invoke(Object versions_path) {
            return invokeStatic(versions_path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new versioned_dirs());
        return const__0;
    }
}
