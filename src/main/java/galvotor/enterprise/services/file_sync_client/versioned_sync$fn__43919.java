/*
 * Installs the submodule-link function into its var. invoke() attaches the arglists and doc
 * metadata, binds the var root to a submodule_link instance and returns the var. Callers then
 * reach the function through that var. The function joins a parent dir and a relative path into a
 * File.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn submodule-link [parent-dir submodule-path]): Where a submodule's link lies in a versioned
 * parent dir.
 */
public final class versioned_sync$fn__43919 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-link");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([parent-dir submodule-path])"),
            RT.keyword(null, "doc"), "Where a submodule's link lies in a versioned parent dir.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class submodule_link extends AFunction {
        public static Object invokeStatic(Object parent_dir, Object submodule_path) {
            // Both arguments go through toString, so a File, Path or String works for either, and
            // a null argument throws NullPointerException. For example, "/v/p1" and "sub/a" give
            // the File /v/p1/sub/a.
            return new File(parent_dir.toString(), submodule_path.toString());
        }

        @Override
        public Object invoke(Object parent_dir, Object submodule_path) {
            return invokeStatic(parent_dir, submodule_path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new submodule_link());
        // Returns the var itself, not the function bound to it.
        return const__0;
    }
}
