package galvotor.code_manager;

import clojure.lang.AFunction;

/**
 * A module name of a deploy request must be a string.
 */
public final class app$fn__55795 extends AFunction {
    public static Object invokeStatic(Object x) {
        // Only java.lang.String passes; keywords, symbols and null are rejected.
        return x instanceof String;
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
