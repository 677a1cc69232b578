/*
 * Loads the activity namespace's dependencies while Compiler.LOADER is bound to this class's class
 * loader: it refers clojure.core, then requires the RBAC client's activity protocols namespace.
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
 * The ns form of activity: refers clojure.core and requires what its functions call.
 */
public final class activity$loading__6814__auto____53008 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.rbac-client.protocols.activity");

    public static Object invokeStatic() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, activity$loading__6814__auto____53008.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        } finally {
            // Popping in finally restores the earlier binding even when refer or require throws,
            // so the loader binding never outlives this call.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
