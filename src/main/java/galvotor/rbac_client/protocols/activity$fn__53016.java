package galvotor.rbac_client.protocols;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce ActivityReportingService {}): gives the protocol var an empty map as root unless it has one.
 */
public final class activity$fn__53016 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.rbac-client.protocols.activity", "ActivityReportingService");

    public static Object invokeStatic() {
        Var v = const__0;
        // A reload keeps the existing root, so implementations already recorded through extend
        // survive. The var is returned only when newly bound, nil otherwise.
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
