package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

/**
 * (min->sec min): the number of seconds in the given minutes.
 */
public final class utils$min__GT_sec extends AFunction {
    public static Object invokeStatic(Object min) {
        // Example: 3 minutes gives 180. Long overflow throws rather than wrapping.
        return Numbers.multiply(min, 60L);
    }

    @Override
    public Object invoke(Object min) {
        return invokeStatic(min);
    }
}
