/*
 * Runs the license-aware config service's namespace declaration. It refers clojure.core, then
 * requires the service framework, its config service namespace, the license client protocol and
 * the extended config protocol that the service implements.
 */
package galvotor.enterprise.services.config;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of license-aware-config-service: refers clojure.core and requires the framework,
 * its config service and the two protocols.
 */
public final class license_aware_config_service$loading__6814__auto____73683 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__4 = Symbol.intern(null, "galvotor.trapperkeeper.services");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.trapperkeeper.services.config");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.trapperkeeper.services.protocols.license-client");
    public static final AFn const__7 = Symbol.intern(null, "galvotor.enterprise.services.protocols.extended-config");

    public static Object invokeStatic() {
        // The loader binding is pushed before the requires and popped in finally, so it is removed
        // even when loading a namespace fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, license_aware_config_service$loading__6814__auto____73683.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // All four namespaces are loaded in this order, before the service type that calls
            // their vars.
            return ((IFn) const__2.getRawRoot()).invoke(const__4, const__5, const__6, const__7);
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
