/*
 * Defines read-version-manifest by setting its Var's docs and root when the outer function is
 * invoked. The reader finds the manifest file through versioned-dirs-manifest, reads its JSON with
 * keyword keys and passes the map to parse-version-manifest; write-version-manifest! writes the
 * same file.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn read-version-manifest [versioned-dirs-path]): The ActiveVersionedDirStatus in the
 * manifest under versioned-dirs-path, {} when there is none.
 */
public final class versioned_sync$fn__43099 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs-manifest");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parse-version-manifest");
    public static final Var const__2 = RT.var("clojure.data.json", "read-str");
    public static final Var const__3 = RT.var("clojure.core", "slurp");
    public static final Keyword const__4 = RT.keyword(null, "key-fn");
    public static final Var const__5 = RT.var("clojure.core", "keyword");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-version-manifest");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path])"),
            RT.keyword(null, "doc"), "The ActiveVersionedDirStatus in the manifest under versioned-dirs-path, {} when there is none.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class read_version_manifest extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path) {
            File f = (File) ((IFn) const__0.getRawRoot()).invoke(versioned_dirs_path);
            if (!f.isFile()) {
                // A missing manifest yields an empty map rather than nil, so callers can look up
                // or assoc repo entries without a nil check; a directory at that path lands here
                // too.
                return clojure.lang.PersistentArrayMap.EMPTY;
            }
            // Read inside out: slurp the file, parse the JSON with key-fn keyword, then
            // parse-version-manifest; every object key, at any depth, is already a keyword by the
            // time parse-version-manifest sees the map.
            return ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(f), const__4, const__5.getRawRoot()));
        }

        @Override
        public Object invoke(Object versioned_dirs_path) {
            return invokeStatic(versioned_dirs_path);
        }
    }

    @Override
    public Object invoke() {
        const__6.setMeta(meta);
        // Binding the root replaces whatever the Var held before, so running this again installs a
        // fresh reader instance.
        const__6.bindRoot(new read_version_manifest());
        return const__6;
    }
}
