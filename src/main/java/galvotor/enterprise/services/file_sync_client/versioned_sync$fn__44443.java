/*
 * Defines switch-live-dir! and binds it to its var. The function asks live-dir-target for a target
 * computed from the dirs path, repo id, repo config and parent dir. It then passes the config's
 * :live-dir value and that target to update-live-dir! and returns whatever update-live-dir!
 * returns.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn switch-live-dir! [versioned-dirs-path repo-id repo-config parent-dir]): Points the repo's
 * live dir at its active versions by its live-dir-mode; true when the link moved.
 */
public final class versioned_sync$fn__44443 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "update-live-dir!");
    public static final Keyword const__1 = RT.keyword(null, "live-dir");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "live-dir-target");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "switch-live-dir!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id repo-config parent-dir])"),
            RT.keyword(null, "doc"), "Points the repo's live dir at its active versions by its live-dir-mode; true when the link moved.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class switch_live_dir_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id, Object repo_config, Object parent_dir) {
            // The target is computed before update-live-dir! runs, because Java evaluates
            // arguments left to right. A missing :live-dir entry reaches update-live-dir! as null.
            // sync-versioned-dirs! counts a truthy result as a changed repo state without
            // consulting versions-changed?.
            return ((IFn) const__0.getRawRoot()).invoke(RT.get(repo_config, const__1),
                    ((IFn) const__2.getRawRoot()).invoke(versioned_dirs_path, repo_id, repo_config, parent_dir));
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id, Object repo_config, Object parent_dir) {
            return invokeStatic(versioned_dirs_path, repo_id, repo_config, parent_dir);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new switch_live_dir_BANG_());
        return const__3;
    }
}
