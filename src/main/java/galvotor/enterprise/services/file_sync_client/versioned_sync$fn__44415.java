/*
 * Defines prepare-versions! and binds it to its var. The function runs the preparation as a
 * closure through time-with, using the context's :metrics :versioned-sync-prep-timer; a missing
 * timer makes the closure run untimed on the caller's thread. The closure first reads the
 * manifest. It syncs submodule versions on the context's :sync-pool only when any-submodules? is
 * truthy for latest-commit. It then syncs the parent version, ensures the submodules dir in the
 * parent's :dir according to repo-config, and links the submodules into that dir.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn prepare-versions! [context versioned-dirs-path data-dir repo-id repo-config latest-
 * commit]): Makes the versioned dirs of latest-commit (submodules in parallel on the sync pool,
 * then the parent with its submodule links), timed by the versioned-sync-prep-timer.
 */
public final class versioned_sync$fn__44415 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "time-with");
    public static final Keyword const__1 = RT.keyword(null, "metrics");
    public static final Keyword const__2 = RT.keyword(null, "versioned-sync-prep-timer");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-version-manifest");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "any-submodules?");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-submodule-versions!");
    public static final Keyword const__6 = RT.keyword(null, "sync-pool");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-parent-version!");
    public static final Keyword const__8 = RT.keyword(null, "commit");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "ensure-submodules-dir!");
    public static final Keyword const__10 = RT.keyword(null, "dir");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "link-submodules!");
    public static final Keyword const__12 = RT.keyword(null, "parent");
    public static final Keyword const__13 = RT.keyword(null, "submodules");
    public static final Keyword const__14 = RT.keyword(null, "moved-links");
    public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "prepare-versions!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([context versioned-dirs-path data-dir repo-id repo-config latest-commit])"),
            RT.keyword(null, "doc"), "Makes the versioned dirs of latest-commit (submodules in parallel on the sync pool, then the\n  parent with its submodule links), timed by the versioned-sync-prep-timer.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    /** The preparation itself; returns {:parent :submodules :moved-links}. */
    public static final class fn__44418 extends AFunction {
        /**
         * The arguments captured for the closure; time-with invokes it at once, so the closure
         * sees exactly the caller's values.
         */
        final Object context, versioned_dirs_path, data_dir, repo_id, repo_config, latest_commit;

        public fn__44418(Object context, Object versioned_dirs_path, Object data_dir, Object repo_id, Object repo_config, Object latest_commit) {
            this.context = context;
            this.versioned_dirs_path = versioned_dirs_path;
            this.data_dir = data_dir;
            this.repo_id = repo_id;
            this.repo_config = repo_config;
            this.latest_commit = latest_commit;
        }

        @Override
        public Object invoke() {
            // The manifest is read once, before any version is made, and only the parent sync
            // receives it.
            Object manifest = ((IFn) const__3.getRawRoot()).invoke(versioned_dirs_path);
            // When there are no submodules an empty map is used, so the linking step and the
            // caller's manifest entry get a map, not null.
            Object submodules = RT.booleanCast(((IFn) const__4.getRawRoot()).invoke(latest_commit))
                    ? ((IFn) const__5.getRawRoot()).invoke(RT.get(context, const__6), versioned_dirs_path, data_dir, repo_id, latest_commit)
                    : clojure.lang.PersistentArrayMap.EMPTY;
            // Only the :commit of latest-commit goes to the parent sync, which runs after the
            // submodule versions exist, so link-submodules! below receives both results.
            Object parent = ((IFn) const__7.getRawRoot()).invoke(versioned_dirs_path, data_dir, repo_id, RT.get(latest_commit, const__8), manifest);
            ((IFn) const__9.getRawRoot()).invoke(RT.get(parent, const__10), repo_config);
            // The submodules-dir step and the linking both work on the parent's :dir. The linking
            // result becomes :moved-links, which the caller passes to versions-changed?.
            Object moved = ((IFn) const__11.getRawRoot()).invoke(RT.get(parent, const__10), submodules);
            // Builds the map of the parent result, the submodules map and the moved links.
            return RT.mapUniqueKeys(const__12, parent, const__13, submodules, const__14, moved);
        }
    }

    public static final class prepare_versions_BANG_ extends AFunction {
        public static Object invokeStatic(Object context, Object versioned_dirs_path, Object data_dir, Object repo_id, Object repo_config, Object latest_commit) {
            // The closure's map, or its exception, comes back through time-with unchanged.
            return ((IFn) const__0.getRawRoot()).invoke(RT.get(RT.get(context, const__1), const__2),
                    new fn__44418(context, versioned_dirs_path, data_dir, repo_id, repo_config, latest_commit));
        }

        @Override
        public Object invoke(Object context, Object versioned_dirs_path, Object data_dir, Object repo_id, Object repo_config, Object latest_commit) {
            return invokeStatic(context, versioned_dirs_path, data_dir, repo_id, repo_config, latest_commit);
        }
    }

    /**
     * Sets the metadata, then binds prepare-versions! as the var's root, and returns the var.
     */
    @Override
    public Object invoke() {
        const__15.setMeta(meta);
        const__15.bindRoot(new prepare_versions_BANG_());
        return const__15;
    }
}
