/*
 * Loads the pe-jruby-metrics-service namespace during class initialization and defines its one var
 * with the same name. __init0 fills the constants, then the static block pushes namespace and
 * class-loader bindings, calls load, and pops them in a finally. load switches namespace with
 * in-ns, runs the loading function, attaches metadata from const__9, and binds the var's root to a
 * new reify instance.
 */
package galvotor.enterprise.services.jruby;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class pe_jruby_metrics_service__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new pe_jruby_metrics_service$loading__6814__auto____23822()).invoke();
            // Because const__1 names the service namespace and const__2 names clojure.core, this
            // test is false, and the else path runs its setup function in a LockingTransaction
            // before binding.
            if (((Symbol) const__1).equals(const__2)) {
                Var namespaceVar = const__3;
                namespaceVar.setMeta((IPersistentMap) const__9);
                namespaceVar.bindRoot(new pe_jruby_metrics_service$reify__24530(null));
            } else {
                LockingTransaction.runInTransaction(new pe_jruby_metrics_service$fn__24527());
                Var namespaceVar2 = const__3;
                namespaceVar2.setMeta((IPersistentMap) const__9);
                namespaceVar2.bindRoot(new pe_jruby_metrics_service$reify__24530(null));
            }
        } catch (Throwable thrown) {
            // rethrow hands the original throwable up unchanged rather than wrapping it.
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.jruby.pe-jruby-metrics-service");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.jruby.pe-jruby-metrics-service", "pe-jruby-metrics-service");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/jruby/pe_jruby_metrics_service.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.jruby.pe_jruby_metrics_service__init").getClassLoader());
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
