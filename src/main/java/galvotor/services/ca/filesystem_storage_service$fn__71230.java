/*
 * && short-circuits, so a non-number such as "5" returns false before Numbers.isPos could throw;
 * e.g. 3 passes, while 0, -2 and 3.0 fail.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * positive-integer?: an integer greater than zero.
 */
public final class filesystem_storage_service$fn__71230 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");

    public static Object invokeStatic(Object x) {
        return ((clojure.lang.IFn) const__0.getRawRoot()).invoke(x) == Boolean.TRUE && Numbers.isPos(x);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
