/*
 * Runs the namespace setup for shell-workers: it refers all of clojure.core, then requires the
 * logging, ordered-map, i18n, deploys, worker-queue and core namespaces whose vars the other
 * functions resolve at call time. Compiler.LOADER is bound to this class's loader for the
 * duration, so those namespaces load through it.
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
 * The ns form of shell-workers: refers clojure.core and requires what its functions call.
 */
public final class shell_workers$loading__6814__auto____55382 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.logging");
    public static final AFn const__4 = Symbol.intern(null, "flatland.ordered.map");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.i18n.core");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.code-manager.deploys");
    public static final AFn const__7 = Symbol.intern(null, "galvotor.code-manager.worker-queue");
    public static final AFn const__8 = Symbol.intern(null, "galvotor.code-manager.core");

    public static Object invokeStatic() {
        // The binding is pushed before the try, so the finally always pops a binding that was
        // actually pushed, even when refer or require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, shell_workers$loading__6814__auto____55382.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // One require call loads the listed namespaces in the order given; any load failure
            // propagates to the caller.
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6, const__7, const__8);
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
