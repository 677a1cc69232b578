/*
 * Defines write-version-manifest!, the write side of the file that read-version-manifest loads. It
 * creates the versioned-dirs directory when needed, serialises the manifest to JSON and hands the
 * text to atomic-write-string together with the path from versioned-dirs-manifest and the POSIX
 * permission string rw-r--r-- (owner read and write, everyone else read).
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn write-version-manifest! [versioned-dirs-path manifest]): Replaces the manifest under
 * versioned-dirs-path with manifest in one step.
 */
public final class versioned_sync$fn__43123 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs-manifest");
    public static final Var const__2 = RT.var("clojure.data.json", "write-str");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "write-version-manifest!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path manifest])"),
            RT.keyword(null, "doc"), "Replaces the manifest under versioned-dirs-path with manifest in one step.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class write_version_manifest_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object manifest) {
            // mkdirs also creates missing parents; its boolean result is ignored, and it returns
            // false both when the directory already exists and when creation fails.
            new File(versioned_dirs_path.toString()).mkdirs();
            ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(versioned_dirs_path),
                    ((IFn) const__2.getRawRoot()).invoke(manifest), "rw-r--r--");
            // Returns the manifest map that was passed in, not the file, so callers get back the
            // value they wrote.
            return manifest;
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object manifest) {
            return invokeStatic(versioned_dirs_path, manifest);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new write_version_manifest_BANG_());
        return const__3;
    }
}
