package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

/**
 * (sec->ms sec): the number of milliseconds in the given seconds.
 */
public final class utils$sec__GT_ms extends AFunction {
    public static Object invokeStatic(Object sec) {
        // Example: 5 seconds gives 5000. Long overflow throws rather than wrapping.
        return Numbers.multiply(sec, 1000L);
    }

    @Override
    public Object invoke(Object sec) {
        return invokeStatic(sec);
    }
}
