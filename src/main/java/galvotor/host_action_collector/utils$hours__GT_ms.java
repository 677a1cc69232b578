package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (hours->ms hours): the number of milliseconds in the given hours, through hours->min and min->ms.
 */
public final class utils$hours__GT_ms extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.utils", "min->ms");
    public static final Var const__1 = RT.var("galvotor.host-action-collector.utils", "hours->min");

    public static Object invokeStatic(Object hours) {
        // hours->min runs first and its result goes to min->ms. For example, 2 hours gives 120
        // minutes, then 7,200,000 ms.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(hours));
    }

    @Override
    public Object invoke(Object hours) {
        return invokeStatic(hours);
    }
}
