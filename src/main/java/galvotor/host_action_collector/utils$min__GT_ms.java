package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (min->ms min): the number of milliseconds in the given minutes, through min->sec and sec->ms.
 */
public final class utils$min__GT_ms extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.utils", "sec->ms");
    public static final Var const__1 = RT.var("galvotor.host-action-collector.utils", "min->sec");

    public static Object invokeStatic(Object min) {
        // min->sec runs first, then sec->ms on its result. For example, 3 minutes gives 180
        // seconds, then 180,000 ms.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(min));
    }

    @Override
    public Object invoke(Object min) {
        return invokeStatic(min);
    }
}
