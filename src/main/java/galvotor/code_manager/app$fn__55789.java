package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Registers galvotor.code-manager.app as loaded.
 */
public final class app$fn__55789 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.code-manager.app");

    public static Object invokeStatic() {
        // The ref itself is taken with get(), because commute acts on the ref rather than on its
        // current value.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.get(), const__2.getRawRoot(), const__3);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
