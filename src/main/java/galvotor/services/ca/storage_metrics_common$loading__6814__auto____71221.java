/*
 * Performs the namespace's setup of referring every public clojure.core var. For the duration it
 * binds Compiler.LOADER to this class's loader, so any class loading triggered meanwhile resolves
 * through that loader.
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
 * The ns form of galvotor.services.ca.storage-metrics-common:
 * refers clojure.core, with the loader bound to this class's loader.
 */
public final class storage_metrics_common$loading__6814__auto____71221 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        // The binding is thread-local and must be paired with popThreadBindings in the finally
        // block, otherwise the binding frame would stay on this thread after a throw.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, storage_metrics_common$loading__6814__auto____71221.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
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
