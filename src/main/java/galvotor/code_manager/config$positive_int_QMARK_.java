/*
 * Predicate for integers strictly above zero, returning Boolean.TRUE or Boolean.FALSE.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;
import clojure.lang.IFn;

/**
 * True when x is an integer greater than zero.
 */
public final class config$positive_int_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");

    public static Object invokeStatic(Object x) {
        Object i = ((IFn) const__0.getRawRoot()).invoke(x);
        // Zero fails here because isPos is strict. 1 gives true and 0 and -3 give false, while a
        // non-integer such as 2.0 never reaches isPos.
        return (i != Boolean.FALSE && Numbers.isPos(x)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
