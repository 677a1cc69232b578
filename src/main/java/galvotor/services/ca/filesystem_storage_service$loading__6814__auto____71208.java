/*
 * Loads the dependencies of a namespace's ns form. invokeStatic binds the Clojure compiler's class
 * loader to this class's loader for the current thread, refers clojure.core, then requires the
 * logging, schema, filesystem storage, CRL writer, metrics, storage protocol and service-framework
 * namespaces in a single call. The binding is popped in a finally block, so it is undone whether
 * the requires succeed or throw. invoke delegates to invokeStatic so the object can be called as a
 * no-argument function.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.services.ca.filesystem-storage-service:
 * refers clojure.core and requires what its functions call, with the loader bound to this class's loader.
 */
public final class filesystem_storage_service$loading__6814__auto____71208 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.logging");
    public static final AFn const__4 = Symbol.intern(null, "schema.core");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.puppetserver.ca.filesystem-storage");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.puppetserver.ca.crl-writer");
    public static final AFn const__7 = Symbol.intern(null, "galvotor.services.ca.filesystem-storage-metrics");
    public static final AFn const__8 = Symbol.intern(null, "galvotor.services.ca.storage-metrics-common");
    public static final AFn const__9 = Symbol.intern(null, "galvotor.services.protocols.ca-storage");
    public static final AFn const__10 = Symbol.intern(null, "galvotor.trapperkeeper.services");
    public static final AFn const__11 = Symbol.intern(null, "galvotor.trapperkeeper.services.config");
    public static final AFn const__12 = Symbol.intern(null, "galvotor.services.config.puppet-server-config-service");
    public static final AFn const__13 = Symbol.intern(null, "galvotor.trapperkeeper.services.metrics");
    public static final AFn const__14 = Symbol.intern(null, "galvotor.trapperkeeper.services.status");
    public static final AFn const__15 = Symbol.intern(null, "galvotor.trapperkeeper.services.status.status-core");

    public static Object invokeStatic() {
        // Binding Compiler.LOADER makes the requires below load classes through this class's
        // loader; each pushThreadBindings must be matched by the pop in the finally block, or the
        // binding stays on the thread.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, filesystem_storage_service$loading__6814__auto____71208.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6, const__7, const__8, const__9, const__10, const__11, const__12, const__13, const__14, const__15);
            // The ns form yields nil.
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
