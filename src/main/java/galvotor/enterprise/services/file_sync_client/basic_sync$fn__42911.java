/*
 * Binds validate-repo-for-sync! to a function that chains two checks, each of which rejects by
 * throwing. validate-repo-configuration-for-sync! looks the repo up in repos-config and returns
 * its config. client-active? on that config then decides whether validate-live-dir! compares the
 * repo's :live-dir with the bare repo path built from data-dir and repo-id. A normal return means
 * every check that ran passed.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn validate-repo-for-sync! [repos-config repo-id data-dir]): Checks a repo before its sync:
 * its configuration, then its live dir against its bare repo under data-dir. Returns the repo's
 * config; throws a config or sync error.
 */
public final class basic_sync$fn__42911 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "validate-repo-configuration-for-sync!");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "validate-live-dir!");
    public static final Keyword const__3 = RT.keyword(null, "live-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "validate-repo-for-sync!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repos-config repo-id data-dir])"),
            RT.keyword(null, "doc"), "Checks a repo before its sync: its configuration, then its live dir against its bare repo under\n  data-dir. Returns the repo's config; throws a config or sync error.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class validate_repo_for_sync_BANG_ extends AFunction {
        public static Object invokeStatic(Object repos_config, Object repo_id, Object data_dir) {
            // Must come first: it throws for an unknown repo id, so the lines below never work
            // with a nil config.
            Object config = ((IFn) const__0.getRawRoot()).invoke(repos_config, repo_id);
            // Only repos that client-active? accepts get the filesystem check; the others return
            // at once. The configuration step has already required such a repo to have a
            // :live-dir, so validate-live-dir! does not get nil from here.
            if (RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(config))) {
                ((IFn) const__2.getRawRoot()).invoke(RT.get(config, const__3), ((IFn) const__4.getRawRoot()).invoke(data_dir, repo_id), repo_id);
            }
            // validate-live-dir!'s return value is dropped; the caller gets the repo's config map.
            return config;
        }

        @Override
        public Object invoke(Object repos_config, Object repo_id, Object data_dir) {
            return invokeStatic(repos_config, repo_id, data_dir);
        }
    }

    @Override
    public Object invoke() {
        const__5.setMeta(meta);
        const__5.bindRoot(new validate_repo_for_sync_BANG_());
        return const__5;
    }
}
