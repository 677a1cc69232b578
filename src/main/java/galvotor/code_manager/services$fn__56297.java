package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * defprotocol's (defonce CodeManagerV1 {}): gives the protocol var an empty map unless it has a root.
 */
public final class services$fn__56297 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.services", "CodeManagerV1");

    public static Object invokeStatic() {
        // On reload, an existing protocol map is kept; only a var with no root gets the empty map.
        if (!const__0.hasRoot()) {
            const__0.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
