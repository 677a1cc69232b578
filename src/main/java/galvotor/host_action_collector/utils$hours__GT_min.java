package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Numbers;

/**
 * (hours->min hours): the number of minutes in the given hours.
 */
public final class utils$hours__GT_min extends AFunction {
    public static Object invokeStatic(Object hours) {
        // Example: 2 hours gives 120. Long overflow throws rather than wrapping.
        return Numbers.multiply(hours, 60L);
    }

    @Override
    public Object invoke(Object hours) {
        return invokeStatic(hours);
    }
}
