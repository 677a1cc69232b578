/*
 * Asks the RBAC service whether subject holds the deploy permission for one environment, building
 * the permission string from env-name.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether subject may deploy the environment env-name (RBAC permission environments:deploy:NAME).
 */
public final class app$permitted_to_deploy_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.services.rbac", "is-permitted?");

    public static Object invokeStatic(Object rbac_svc, Object subject, Object env_name) {
        // Example: env-name "production" gives "environments:deploy:production", and a nil
        // env-name gives "environments:deploy:null" through Java string concatenation.
        return ((IFn) const__0.getRawRoot()).invoke(rbac_svc, subject, "environments:deploy:" + env_name);
    }

    @Override
    public Object invoke(Object rbac_svc, Object subject, Object env_name) {
        return invokeStatic(rbac_svc, subject, env_name);
    }
}
