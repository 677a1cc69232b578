/*
 * Sets up a Clojure namespace when the class loads: the static block fills the constant fields,
 * pushes namespace and class-loader bindings, runs load, then pops the bindings. load switches
 * into the namespace with in-ns and runs the loading function. It runs a transaction unless the
 * namespace symbol equals clojure.core. Last, it gives the request-handler-service var metadata
 * and binds its root to a new reify instance.
 */
package galvotor.services.request_handler;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class request_handler_service__init {
    /**
     * The const fields are filled by __init0 and only read by load.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        // The return value is never produced; callers write throw sneaky(t) so the compiler treats
        // the branch as ending.
        throw (T)t;
    }

    static {
        // Must run before load, which reads the const fields and would find them null.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.request_handler.request_handler_service__init")
            .getClassLoader());

        try {
            load();
        } finally {
            // Runs in finally so the pushed bindings are removed even when load throws.
            Var.popThreadBindings();
        }

    }

    public static void load() {
        try {
            ((IFn)request_handler_service__init.const__0.getRawRoot()).invoke(request_handler_service__init.const__1);
            ((IFn)new request_handler_service$loading__6814__auto____69653()).invoke();
            // These symbols differ, so the transaction runs here.
            if (!((Symbol)request_handler_service__init.const__1)
                .equals(request_handler_service__init.const__2)) {
                LockingTransaction.runInTransaction((Callable)new request_handler_service$fn__69655());
            }

            final Var serviceVar = request_handler_service__init.const__3;
            serviceVar.setMeta((IPersistentMap)request_handler_service__init.const__9);
            serviceVar.bindRoot(new request_handler_service$reify__69657(null));
        } catch (Throwable t) {
            throw sneaky(t);
        }
    }

    public static void __init0() {
        request_handler_service__init.const__0 = (Var)RT.var("clojure.core", "in-ns");
        request_handler_service__init.const__1 = (AFn)Symbol.intern((String)null,
            "galvotor.services.request-handler.request-handler-service");
        request_handler_service__init.const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        request_handler_service__init.const__3 = (Var)RT.var("galvotor.services.request-handler.request-handler-service",
            "request-handler-service");
        request_handler_service__init.const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 10, RT.keyword(
            (String)null, "column"), 1, RT.keyword((String)null, "file"),
            "galvotor/services/request_handler/request_handler_service.clj");
    }
}
