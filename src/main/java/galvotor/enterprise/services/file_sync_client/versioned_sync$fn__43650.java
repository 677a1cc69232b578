/*
 * Defines live-dir-mode, which reads the repo config's live-dir-mode with "latest" as default.
 * Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn live-dir-mode [repo-config]): The repo's live-dir-mode, "latest" by default.
 */
public final class versioned_sync$fn__43650 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "live-dir-mode");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "live-dir-mode");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-config])"),
            RT.keyword(null, "doc"), "The repo's live-dir-mode, \"latest\" by default.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class live_dir_mode extends AFunction {
        public static Object invokeStatic(Object repo_config) {
            // The default applies only when the key is missing or the config is nil. An explicit
            // nil value is returned as nil, not as "latest".
            return RT.get(repo_config, const__0, "latest");
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new live_dir_mode());
        return const__1;
    }
}
