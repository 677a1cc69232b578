/*
 * Sets up the namespace. With this class's class loader bound as the thread's loader, it refers
 * clojure.core and then requires the seventeen listed namespaces: logging, JSON, core.async, the
 * service framework's services and the code manager's own namespaces.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.code-manager.services.
 */
public final class services$loading__6814__auto____56087 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final Object[] const__3 = {
            Symbol.intern(null, "clojure.tools.logging"), Symbol.intern(null, "clojure.data.json"),
            Symbol.intern(null, "clojure.core.async"), Symbol.intern(null, "galvotor.trapperkeeper.services"),
            Symbol.intern(null, "galvotor.trapperkeeper.services.config"), Symbol.intern(null, "galvotor.trapperkeeper.services.webserver"),
            Symbol.intern(null, "galvotor.trapperkeeper.services.status"), Symbol.intern(null, "galvotor.trapperkeeper.services.scheduler"),
            Symbol.intern(null, "galvotor.trapperkeeper.services.metrics"), Symbol.intern(null, "galvotor.trapperkeeper.services.status.status-core"),
            Symbol.intern(null, "galvotor.code-manager.config"), Symbol.intern(null, "galvotor.code-manager.core"),
            Symbol.intern(null, "galvotor.code-manager.deploys"), Symbol.intern(null, "galvotor.code-manager.file-sync"),
            Symbol.intern(null, "galvotor.code-manager.shell-workers"), Symbol.intern(null, "galvotor.code-manager.status"),
            Symbol.intern(null, "galvotor.code-manager.app")};

    public static Object invokeStatic() {
        // Binding the loader first makes each required namespace load through the loader that
        // loaded this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, services$loading__6814__auto____56087.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // applyTo spreads the symbol array as separate arguments, so one require call loads
            // them all in order, and its result is what invokeStatic returns.
            return ((IFn) const__2.getRawRoot()).applyTo(RT.seq(const__3));
        } finally {
            // Runs even when refer or require throws, so the pushed binding never outlives this
            // call.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
