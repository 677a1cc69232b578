package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * handler behind the RBAC token check (rbac-svc) when auth is set, else handler itself.
 */
public final class app$maybe_wrap_token_only_access extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.services.rbac", "wrap-token-only-access");

    public static Object invokeStatic(Object handler, Object auth, Object rbac_svc) {
        // Any truthy auth wraps the handler; null or false returns it unchanged, so no token is
        // checked and rbac-svc goes unused.
        return RT.booleanCast(auth) ? ((IFn) const__0.getRawRoot()).invoke(handler, rbac_svc) : handler;
    }

    @Override
    public Object invoke(Object handler, Object auth, Object rbac_svc) {
        return invokeStatic(handler, auth, rbac_svc);
    }
}
