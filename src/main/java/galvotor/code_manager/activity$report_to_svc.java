package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Builds the deploy report of env-name by rbac-subject and hands it to the activity reporting
 * service, which delivers it in the background.
 */
public final class activity$report_to_svc extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.protocols.activity", "report-activity!");
    public static final Var const__1 = RT.var("galvotor.code-manager.activity", "deploy-report");

    public static Object invokeStatic(Object activity_svc, Object rbac_subject, Object env_name) {
        // Both functions are read from their vars on each call, so a new root for either takes
        // effect without rebuilding this function. The result is whatever report-activity!
        // returns.
        return ((IFn) const__0.getRawRoot()).invoke(activity_svc, ((IFn) const__1.getRawRoot()).invoke(rbac_subject, env_name));
    }

    @Override
    public Object invoke(Object activity_svc, Object rbac_subject, Object env_name) {
        return invokeStatic(activity_svc, rbac_subject, env_name);
    }
}
