/*
 * Loads the pe-master-service namespace at class initialization and defines its var
 * pe-master-service. __init0 sets the constants first, since load reads them. The static block
 * pushes namespace and loader bindings around load and pops them in a finally, even on failure.
 * load switches into the namespace and runs its loading function; outside the clojure.core case it
 * then runs a setup function in a LockingTransaction. Finally it gives the var its metadata and
 * binds its root to a new reify instance.
 */
package galvotor.enterprise.services.master;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class pe_master_service__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new pe_master_service$loading__6814__auto____174()).invoke();
            if (((Symbol) const__1).equals(const__2)) {
                Var namespaceVar = const__3;
                namespaceVar.setMeta((IPersistentMap) const__9);
                // The reify is constructed with a null argument, and the same construction is
                // repeated in both branches, so the var ends with the same kind of root either
                // way.
                namespaceVar.bindRoot(new pe_master_service$reify__23607(null));
            } else {
                LockingTransaction.runInTransaction(new pe_master_service$fn__23604());
                Var namespaceVar2 = const__3;
                namespaceVar2.setMeta((IPersistentMap) const__9);
                namespaceVar2.bindRoot(new pe_master_service$reify__23607(null));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.master.pe-master-service");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.master.pe-master-service", "pe-master-service");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/master/pe_master_service.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.master.pe_master_service__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
