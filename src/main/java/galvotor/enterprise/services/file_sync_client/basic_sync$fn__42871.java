/*
 * Binds sync-submodule-config! to a function that runs two steps on a parent repository in a fixed
 * order and reports both in one map. First set-submodule-urls! writes the url and path of each
 * current submodule and returns how many it changed. Then delete-removed-submodules! drops
 * configured submodules that are no longer listed and returns their paths.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn sync-submodule-config! [repo repo-id submodules data-dir live-dir]): Brings a parent
 * repo's submodule configuration in line with submodules: URLs of the current ones set, removed
 * ones deleted. Returns {:written n :removed [path]}.
 */
public final class basic_sync$fn__42871 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "set-submodule-urls!");
    public static final Keyword const__1 = RT.keyword(null, "written");
    public static final Keyword const__2 = RT.keyword(null, "removed");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "delete-removed-submodules!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "sync-submodule-config!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo repo-id submodules data-dir live-dir])"),
            RT.keyword(null, "doc"), "Brings a parent repo's submodule configuration in line with submodules: URLs of the current ones\n  set, removed ones deleted. Returns {:written n :removed [path]}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class sync_submodule_config_BANG_ extends AFunction {
        public static Object invokeStatic(Object repo, Object repo_id, Object submodules, Object data_dir, Object live_dir) {
            // Runs before the deletion step, so sections for new submodules are written first; the
            // deletion step then sees them among the configured paths but keeps them, as they are
            // current. live-dir is not needed for this step.
            Object written = ((IFn) const__0.getRawRoot()).invoke(repo, repo_id, submodules, data_dir);
            // e.g. two submodules with changed URLs and one dropped give {:written 2 :removed
            // ["old"]}; when nothing differs, {:written 0 :removed []}. If either step throws, no
            // map is returned.
            return RT.mapUniqueKeys(const__1, written,
                    const__2, ((IFn) const__3.getRawRoot()).invoke(repo, repo_id, submodules, data_dir, live_dir));
        }

        @Override
        public Object invoke(Object repo, Object repo_id, Object submodules, Object data_dir, Object live_dir) {
            return invokeStatic(repo, repo_id, submodules, data_dir, live_dir);
        }
    }

    @Override
    public Object invoke() {
        const__4.setMeta(meta);
        const__4.bindRoot(new sync_submodule_config_BANG_());
        return const__4;
    }
}
