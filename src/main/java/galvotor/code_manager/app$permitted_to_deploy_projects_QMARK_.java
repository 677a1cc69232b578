/*
 * Asks the RBAC service whether subject holds the wildcard permission projects:deploy:*. The third
 * argument is ignored, so a subject gets the same answer for every project passed in.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether subject may deploy projects (RBAC permission projects:deploy:*), whatever the project.
 */
public final class app$permitted_to_deploy_projects_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.services.rbac", "is-permitted?");

    public static Object invokeStatic(Object rbac_svc, Object subject, Object __) {
        return ((IFn) const__0.getRawRoot()).invoke(rbac_svc, subject, "projects:deploy:*");
    }

    @Override
    public Object invoke(Object rbac_svc, Object subject, Object __) {
        return invokeStatic(rbac_svc, subject, __);
    }
}
