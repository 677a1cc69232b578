/*
 * Sets up the galvotor.services.ca.database-storage-metrics namespace, referring clojure.core
 * only.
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
 * The ns form of galvotor.services.ca.database-storage-metrics: refers clojure.core, with the loader bound to this class's loader.
 */
public final class database_storage_metrics$loading__6814__auto____71913 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");

    public static Object invokeStatic() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, database_storage_metrics$loading__6814__auto____71913.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // Returns nil whatever refer returns; the finally pops the LOADER binding even when
            // refer throws, so push and pop stay paired on this thread.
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
