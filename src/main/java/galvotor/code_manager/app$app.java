/*
 * Assembles the top-level handler. build-routes produces the router, wrap-add-version-header wraps
 * it with the artifact version of galvotor/code-manager, and wrap-catch-500 wraps that result,
 * which makes it the outermost layer.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The code manager's ring handler: its routes with the version header, behind the catch-all 500.
 */
public final class app$app extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "build-routes");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "wrap-add-version-header");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "wrap-catch-500");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");

    public static Object invokeStatic(Object context, Object cm_status_fn) {
        // context and cm_status_fn are passed straight to build-routes.
        Object routes = ((IFn) const__0.getRawRoot()).invoke(context, cm_status_fn);
        // The version is looked up once, when the handler is built, not per request.
        Object version = ((IFn) const__3.getRawRoot()).invoke("galvotor", "code-manager");
        return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(routes, version));
    }

    @Override
    public Object invoke(Object context, Object cm_status_fn) {
        return invokeStatic(context, cm_status_fn);
    }
}
