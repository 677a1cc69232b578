/*
 * Sets up the service namespace: binds the compiler's loader var to this class's class loader,
 * refers clojure.core, then in one require call loads the service framework with its config and
 * scheduler services, this collector's protocol, utils, core, storage and async client namespaces,
 * and the synchronous HTTP client.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.host-action-collector.service: refers clojure.core and requires the namespaces its functions use, with the loader bound to this class's loader.
 */
public final class service$loading__6814__auto____73290 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");

    public static Object invokeStatic() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, service$loading__6814__auto____73290.class.getClassLoader()));
        // These namespaces must be loaded before the service's methods run, since those methods
        // call vars defined in them; require loads each only once.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(Symbol.intern(null, "galvotor.trapperkeeper.services"), Symbol.intern(null, "galvotor.trapperkeeper.services.config"), Symbol.intern(null, "galvotor.trapperkeeper.services.scheduler"), Symbol.intern(null, "galvotor.host-action-collector.protocol"), Symbol.intern(null, "galvotor.host-action-collector.utils"), Symbol.intern(null, "galvotor.host-action-collector.core"), Symbol.intern(null, "galvotor.host-action-collector.storage"), Symbol.intern(null, "galvotor.host-action-collector.http-async-client"), Symbol.intern(null, "galvotor.http.client.sync"));
            // Returns nil rather than require's result.
            return null;
        } finally {
            // The finally restores the earlier loader binding even when a required namespace fails
            // to load.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
