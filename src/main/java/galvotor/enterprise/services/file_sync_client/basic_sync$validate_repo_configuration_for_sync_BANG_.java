package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Throws a config error (ex-info of ConfigError) unless repos-config has repo-id with the live dir
 * that a client-active repo needs; returns the repo's config.
 */
public final class basic_sync$validate_repo_configuration_for_sync_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final Keyword const__2 = RT.keyword(null, "live-dir");
    public static final Var const__3 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__4 = RT.keyword(null, "kind");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-config");
    public static final Keyword const__6 = RT.keyword(null, "msg");

    public static Object invokeStatic(Object repos_config, Object repo_id) throws Exception {
        Object config = RT.get(repos_config, repo_id);
        String msg = null;
        if (config == null) {
            msg = "No repository with id " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " is configured for file sync";
        } else if (RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(config)) && RT.get(config, const__2) == null) {
            msg = "Repository " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " has no live-dir to sync to";
        }
        if (msg != null) {
            throw (Exception) ((IFn) const__3.getRawRoot()).invoke(msg, RT.mapUniqueKeys(const__4, const__5.getRawRoot(), const__6, msg));
        }
        return config;
    }

    @Override
    public Object invoke(Object repos_config, Object repo_id) {
        try {
            return invokeStatic(repos_config, repo_id);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
