package galvotor.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce CaStorageService {}): gives the protocol var an empty map as root unless it has one.
 */
public final class ca_storage$fn__70005 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.services.protocols.ca-storage", "CaStorageService");

    public static Object invokeStatic() {
        Var v = const__0;
        // An existing root is left in place, so reloading keeps the protocol map and the extends
        // recorded in it.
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
