/*
 * Defines submodule-versions-path, which nests one submodule's versioned dirs inside the repo's
 * submodules directory. It reaches submodules-versions-path through its Var at call time, so it
 * always follows that function's current layout.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn submodule-versions-path [versioned-dirs-path repo-id submodule-id]): The directory of one
 * submodule's versioned dirs.
 */
public final class versioned_sync$fn__43200 extends AFunction {
    /**
     * Held as a Var and dereferenced with getRawRoot on each call, so a rebinding of
     * submodules-versions-path takes effect here without reloading this class.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-versions-path");
    public static final Var const__1 = RT.var("clojure.core", "name");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-versions-path");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id submodule-id])"),
            RT.keyword(null, "doc"), "The directory of one submodule's versioned dirs.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class submodule_versions_path extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object submodule_id) {
            // The cast to File matches what submodules-versions-path returns; name strips the
            // keyword colon and any namespace from the submodule id, so /d with :r and :lib gives
            // /d/r/submodules/lib.
            return new File((File) ((IFn) const__0.getRawRoot()).invoke(versioned_dirs_path, repo_id), (String) ((IFn) const__1.getRawRoot()).invoke(submodule_id));
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object submodule_id) {
            return invokeStatic(versioned_dirs_path, repo_id, submodule_id);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new submodule_versions_path());
        return const__2;
    }
}
