/*
 * Loads the Clojure namespace for client events and defines its one var, client-events-service,
 * when the class is initialized. __init0 sets the constants before load reads them. The static
 * block brackets load with pushNSandLoader and a finally that pops the bindings, so they are
 * released even when loading fails. load calls in-ns, runs the loading function, then sets the
 * var's metadata and binds its root to a new reify instance.
 */
package galvotor.enterprise.services.host_actions;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class client_events_service__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new client_events_service$loading__6814__auto____73617()).invoke();
            if (((Symbol) const__1).equals(const__2)) {
                Var namespaceVar = const__3;
                namespaceVar.setMeta((IPersistentMap) const__9);
                namespaceVar.bindRoot(new client_events_service$reify__73629(null));
            } else {
                LockingTransaction.runInTransaction(new client_events_service$fn__73623());
                Var namespaceVar2 = const__3;
                namespaceVar2.setMeta((IPersistentMap) const__9);
                namespaceVar2.bindRoot(new client_events_service$reify__73629(null));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before load, since load dereferences every field assigned here; const__9 holds the
     * line, column and file metadata for the var.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.host-actions.client-events-service");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.host-actions.client-events-service", "client-events-service");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/host_actions/client_events_service.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.host_actions.client_events_service__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave load without wrapping; from the static
        // initializer the JVM still wraps any non-Error throwable in ExceptionInInitializerError.
        throw (T) thrown;
    }

}
