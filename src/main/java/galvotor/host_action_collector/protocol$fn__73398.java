package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce HostActionSubmission {}): gives the protocol var an empty map as root unless it has one.
 */
public final class protocol$fn__73398 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.protocol", "HostActionSubmission");

    public static Object invokeStatic() {
        Var v = const__0;
        // Only the first load sets the root. A reload keeps the existing protocol map and returns
        // nil instead of the var.
        if (!v.hasRoot()) {
            v.bindRoot(PersistentArrayMap.EMPTY);
            return v;
        }
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
