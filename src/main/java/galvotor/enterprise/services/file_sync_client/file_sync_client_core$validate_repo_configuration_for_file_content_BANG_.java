/*
 * Looks repo-id up in repos-config and returns its config, raising a config error whose message
 * names the repo when the lookup gives nil.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a config error unless repos-config has repo-id, whose file content is asked for;
 * returns the repo's config.
 */
public final class file_sync_client_core$validate_repo_configuration_for_file_content_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "config-error");

    public static Object invokeStatic(Object repos_config, Object repo_id) {
        Object repo_config = RT.get(repos_config, repo_id);
        // A key that is present with a nil value is treated the same as an absent key.
        if (repo_config == null) {
            return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke("No file sync repo " + repo_id + " is configured"));
        }
        return repo_config;
    }

    @Override
    public Object invoke(Object repos_config, Object repo_id) {
        return invokeStatic(repos_config, repo_id);
    }
}
