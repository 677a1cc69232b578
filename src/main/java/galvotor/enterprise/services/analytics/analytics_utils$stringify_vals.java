/*
 * Returns a map with the same keys and every value passed through str. For example, {:a 1 :b :x}
 * becomes {:a "1" :b ":x"}.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Turn all values in a map into strings.
 */
public final class analytics_utils$stringify_vals extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "update-vals");
    public static final Var const__1 = RT.var("clojure.core", "str");

    public static Object invokeStatic(Object m) {
        return ((IFn) const__0.getRawRoot()).invoke(m, const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object m) {
        return invokeStatic(m);
    }
}
