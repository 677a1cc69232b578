/*
 * Delegates to clj-time.format/unparse, passing the current root of datetime-formatter as the
 * formatter.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Given a DateTime object, returns a human-readable string in datetime-formatter's format.
 */
public final class core$format_date_time extends AFunction {
    public static final Var const__0 = RT.var("clj-time.format", "unparse");
    public static final Var const__1 = RT.var("galvotor.code-manager.core", "datetime-formatter");

    public static Object invokeStatic(Object date_time) {
        // Both vars are read at call time, so rebinding datetime-formatter changes the format of
        // every later call.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), date_time);
    }

    @Override
    public Object invoke(Object date_time) {
        return invokeStatic(date_time);
    }
}
