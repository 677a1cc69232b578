/*
 * Defines write-metadata!, the counterpart of read-metadata: it serialises a metadata map to JSON
 * and passes that text, the file from metadata-file and the POSIX permission string rw-r--r-- to
 * atomic-write-string.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn write-metadata! [versioned-dir metadata]): Replaces the metadata of versioned-dir with
 * metadata in one step.
 */
public final class versioned_sync$fn__43254 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "metadata-file");
    public static final Var const__2 = RT.var("clojure.data.json", "write-str");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "write-metadata!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dir metadata])"),
            RT.keyword(null, "doc"), "Replaces the metadata of versioned-dir with metadata in one step.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class write_metadata_BANG_ extends AFunction {
        /**
         * write-str writes keyword keys as their names, so :commit is stored as "commit" and comes
         * back as :commit through read-metadata's key-fn; no directories are made here, the
         * location comes solely from metadata-file.
         */
        public static Object invokeStatic(Object versioned_dir, Object metadata) {
            ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(versioned_dir),
                    ((IFn) const__2.getRawRoot()).invoke(metadata), "rw-r--r--");
            // Returns the metadata map itself, as write-version-manifest! does with its manifest.
            return metadata;
        }

        @Override
        public Object invoke(Object versioned_dir, Object metadata) {
            return invokeStatic(versioned_dir, metadata);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new write_metadata_BANG_());
        return const__3;
    }
}
