package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * DeploySchema's predicate: true for an environment deploy, so s/if checks it as EnvironmentDeploy.
 */
public final class deploys$fn__53208 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "type");
    public static final Keyword const__1 = RT.keyword(null, "environment");

    public static Object invokeStatic(Object deploy) {
        // Any other or missing :type, a nil deploy included, gives false, and s/if then checks the
        // other schema.
        return Util.equiv(const__1, RT.get(deploy, const__0)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object deploy) {
        return invokeStatic(deploy);
    }
}
