/*
 * A no-argument function that runs the namespace setup: it refers clojure.core, then requires four
 * namespaces while the Compiler loader is bound to this class's loader.
 */
package galvotor.services.request_handler;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.services.request-handler.request-handler-service: refers clojure.core and requires the namespaces its functions use, with the loader bound to this class's loader.
 */
public final class request_handler_service$loading__6814__auto____69653 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");

    public static Object invokeStatic() {
        // Binding Compiler.LOADER makes require load the named namespaces through this class's
        // loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, request_handler_service$loading__6814__auto____69653.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(Symbol.intern(null, "galvotor.trapperkeeper.services"), Symbol.intern(null, "galvotor.trapperkeeper.services.config"), Symbol.intern(null, "galvotor.trapperkeeper.services.webserver"), Symbol.intern(null, "galvotor.services.jruby.jruby-puppet-service"));
            // Always yields nil, whatever require returns.
            return null;
        } finally {
            // Pops the loader binding even if refer or require throws.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
