/*
 * Makes sure the directory for submodule links exists inside a versioned parent dir. The location
 * comes from the active-submodules-path var, given the parent dir and the config's
 * :submodules-dir. That File is created along with its parents and returned. invoke() binds
 * ensure-submodules-dir! with its doc metadata.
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
 * (s/defn ensure-submodules-dir! [parent-dir repo-config]): Creates the repo's submodules-dir in a
 * versioned parent dir, where submodule links go.
 */
public final class versioned_sync$fn__44171 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-submodules-path");
    public static final Keyword const__1 = RT.keyword(null, "submodules-dir");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "ensure-submodules-dir!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([parent-dir repo-config])"),
            RT.keyword(null, "doc"), "Creates the repo's submodules-dir in a versioned parent dir, where submodule links go.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class ensure_submodules_dir_BANG_ extends AFunction {
        public static Object invokeStatic(Object parent_dir, Object repo_config) {
            // active-submodules-path must return a java.io.File, or the cast throws
            // ClassCastException. A config without :submodules-dir passes nil.
            File dir = (File) ((IFn) const__0.getRawRoot()).invoke(parent_dir, RT.get(repo_config, const__1));
            // The boolean from mkdirs is not checked. It is false both when the dir already exists
            // and when it cannot be made, so a repeat call returns the same File without error.
            dir.mkdirs();
            return dir;
        }

        @Override
        public Object invoke(Object parent_dir, Object repo_config) {
            return invokeStatic(parent_dir, repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new ensure_submodules_dir_BANG_());
        return const__2;
    }
}
