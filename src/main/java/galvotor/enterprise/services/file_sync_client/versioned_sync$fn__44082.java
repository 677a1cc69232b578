/*
 * Picks what a repo's live dir should link to. When the live-dir-mode var yields "all" for the
 * repo config, the target is the repo's path from submodules-versions-path. Any other mode, nil
 * included, gives back parent-dir unchanged. invoke() binds live-dir-target with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (s/defn live-dir-target [versioned-dirs-path repo-id repo-config parent-dir]): What the live dir
 * links to: the active parent dir in latest mode, the directory of all submodule versions in all
 * mode.
 */
public final class versioned_sync$fn__44082 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "live-dir-mode");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-versions-path");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "live-dir-target");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id repo-config parent-dir])"),
            RT.keyword(null, "doc"), "What the live dir links to: the active parent dir in latest mode, the directory of all\n  submodule versions in all mode.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class live_dir_target extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object repo_config, Object parent_dir) {
            // Util.equiv compares by value, so only the exact string "all" matches. A keyword :all
            // or a string such as "All" falls through to the parent-dir branch.
            if (Util.equiv("all", ((IFn) const__0.getRawRoot()).invoke(repo_config))) {
                // versioned-dirs-path and repo-id are used only in this branch, and parent-dir is
                // ignored here.
                return ((IFn) const__1.getRawRoot()).invoke(versioned_dirs_path, repo_id);
            }
            // For example, a mode of "latest" returns parent-dir exactly as it was passed in.
            return parent_dir;
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object repo_config, Object parent_dir) {
            return invokeStatic(versioned_dirs_path, repo_id, repo_config, parent_dir);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new live_dir_target());
        return const__2;
    }
}
