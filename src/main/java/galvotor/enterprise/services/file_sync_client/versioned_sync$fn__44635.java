/*
 * Defines init-versioned-dirs! and binds it to its var. The function builds the versioned dirs
 * path from data-dir and creates it along with any missing parents. For each repo id that
 * versioned-repos keeps, it runs remove-partial-dirs! on the parent versions path and then on
 * every subdirectory of the submodules versions path. It returns the versioned dirs path as a
 * File.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.io.File;

/**
 * (s/defn init-versioned-dirs! [data-dir repos-config]): At client start: creates the versioned
 * dirs path and removes what interrupted syncs of versioned repos left.
 */
public final class versioned_sync$fn__44635 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "build-versioned-dirs-path");
    public static final Var const__1 = RT.var("clojure.core", "keys");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repos");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "remove-partial-dirs!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-versions-path");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-versions-path");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "init-versioned-dirs!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repos-config])"),
            RT.keyword(null, "doc"), "At client start: creates the versioned dirs path and removes what interrupted syncs of versioned repos left.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class init_versioned_dirs_BANG_ extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repos_config) {
            // build-versioned-dirs-path must return a java.io.File here; any other value fails the
            // cast.
            File vdp = (File) ((IFn) const__0.getRawRoot()).invoke(data_dir);
            // The boolean from mkdirs is not checked, so a path that already exists is accepted as
            // is.
            vdp.mkdirs();
            // Only the ids that versioned-repos keeps are visited; if no repo is versioned, no
            // removal calls are made.
            for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(repos_config))); s != null; s = s.next()) {
                ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(vdp, s.first()));
                // Only directories are passed on, one per entry under the submodules path.
                // listFiles returns null when that path is missing or is not a directory, and the
                // loop below then runs zero times.
                File[] submodules = ((File) ((IFn) const__5.getRawRoot()).invoke(vdp, s.first())).listFiles(File::isDirectory);
                for (File dir : submodules == null ? new File[0] : submodules) {
                    ((IFn) const__3.getRawRoot()).invoke(dir);
                }
            }
            return vdp;
        }

        @Override
        public Object invoke(Object data_dir, Object repos_config) {
            return invokeStatic(data_dir, repos_config);
        }
    }

    /**
     * Sets the metadata, then binds init-versioned-dirs! as the var's root, and returns the var.
     */
    @Override
    public Object invoke() {
        const__6.setMeta(meta);
        const__6.bindRoot(new init_versioned_dirs_BANG_());
        return const__6;
    }
}
