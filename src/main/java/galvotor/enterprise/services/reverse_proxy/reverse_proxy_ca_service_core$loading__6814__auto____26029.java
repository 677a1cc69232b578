/*
 * Sets up the reverse-proxy namespace. With Compiler.LOADER bound on the current thread to this
 * class's loader, it refers clojure.core and then requires schema.core and
 * galvotor.http.client.sync, whose vars the namespace's functions look up.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core: refers clojure.core and requires the namespaces its functions use, with the loader bound to this class's loader.
 */
public final class reverse_proxy_ca_service_core$loading__6814__auto____26029 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");

    public static Object invokeStatic() {
        // The binding makes required namespaces load through the same class loader as this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, reverse_proxy_ca_service_core$loading__6814__auto____26029.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(Symbol.intern(null, "schema.core"), Symbol.intern(null, "galvotor.http.client.sync"));
            return null;
        } finally {
            // Popping in finally keeps the thread's bindings balanced even when a require throws.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
