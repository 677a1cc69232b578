/*
 * Clears leftovers of an interrupted sync from one versions directory. Entries whose names start
 * with a dot and end in .tmp are each passed to the delete-tree! var, and the number found is
 * returned. invoke() binds remove-partial-dirs! with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn remove-partial-dirs! [versions-path]): Deletes what an interrupted sync left under
 * versions-path (hidden .tmp dirs and links); returns how many.
 */
public final class versioned_sync$fn__44234 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-tree!");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "remove-partial-dirs!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path])"),
            RT.keyword(null, "doc"), "Deletes what an interrupted sync left under versions-path (hidden .tmp dirs and links); returns how many.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class remove_partial_dirs_BANG_ extends AFunction {
        public static Object invokeStatic(Object versions_path) {
            // The filter tests only the name, so files, dirs and links all match alike, and ".tmp"
            // alone passes both tests. For example, .v3.tmp matches, but v3.tmp and .v3 do not.
            // listFiles returns null when the path is missing or is not a directory.
            File[] partial = new File(versions_path.toString()).listFiles(f -> f.getName().startsWith(".") && f.getName().endsWith(".tmp"));
            for (File f : partial == null ? new File[0] : partial) {
                ((IFn) const__0.getRawRoot()).invoke(f);
            }
            // The count is of entries found, not of deletions that succeeded, because
            // delete-tree!'s result is not read. A missing directory gives 0.
            return (long) (partial == null ? 0 : partial.length);
        }

        @Override
        public Object invoke(Object versions_path) {
            return invokeStatic(versions_path);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new remove_partial_dirs_BANG_());
        return const__1;
    }
}
