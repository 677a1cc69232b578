/*
 * Looks repo-id up in repos-config and builds a config-error message for the first problem found:
 * no entry at all, or an entry that client-active? accepts but that lacks a :live-dir. A message
 * is handed to throw-error!; otherwise the entry is returned.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a config error (ex-info of ConfigError) unless repos-config has repo-id with the live dir
 * that a client-active repo needs; returns the repo's config.
 */
public final class basic_sync$validate_repo_configuration_for_sync_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final Keyword const__2 = RT.keyword(null, "live-dir");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-errors", "config-error");

    public static Object invokeStatic(Object repos_config, Object repo_id) {
        // RT.get gives nil both for a missing key and for a key mapped to nil, so both count as
        // not configured.
        Object config = RT.get(repos_config, repo_id);
        String msg = null;
        if (config == null) {
            msg = "No repository with id " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " is configured for file sync";
        } else if (RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(config)) && RT.get(config, const__2) == null) {
            msg = "Repository " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " has no live-dir to sync to";
        }
        if (msg != null) {
            ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(msg));
        }
        // When no message was built, config is the non-nil entry found above.
        return config;
    }

    @Override
    public Object invoke(Object repos_config, Object repo_id) {
        return invokeStatic(repos_config, repo_id);
    }
}
