/*
 * Sets up the analytics-service namespace. It refers clojure.core and requires the service
 * framework namespace, the config and scheduler service namespaces, and analytics-core. The
 * service definition below fetches its config and scheduler services and its analytics-core
 * functions from these namespaces.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.enterprise.services.analytics.analytics-service.
 */
public final class analytics_service$loading__6814__auto____24762 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.trapperkeeper.services");
    public static final AFn const__4 = Symbol.intern(null, "galvotor.trapperkeeper.services.config");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.trapperkeeper.services.scheduler");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.enterprise.services.analytics.analytics-core");

    public static Object invokeStatic() {
        // LOADER is bound to this class's loader while the requires run, and the finally pops it
        // even when one of them throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, analytics_service$loading__6814__auto____24762.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // The four namespaces are loaded in the order listed, with analytics-core last.
            return ((IFn) const__2.getRawRoot()).applyTo(RT.seq(new Object[]{const__3, const__4, const__5, const__6}));
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
