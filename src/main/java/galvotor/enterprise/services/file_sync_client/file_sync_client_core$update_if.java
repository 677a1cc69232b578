/*
 * Applies f at ks only when get-in finds a non-nil value there, so a missing or nil path is never
 * created or passed to f; for example, {:a 1} with [:b] and inc comes back unchanged, while a
 * false value at ks is still updated.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (update-in m ks f) when m has a value at ks, else m.
 */
public final class file_sync_client_core$update_if extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "get-in");
    public static final Var const__1 = RT.var("clojure.core", "update-in");

    public static Object invokeStatic(Object m, Object ks, Object f) {
        return ((IFn) const__0.getRawRoot()).invoke(m, ks) == null ? m : ((IFn) const__1.getRawRoot()).invoke(m, ks, f);
    }

    @Override
    public Object invoke(Object m, Object ks, Object f) {
        return invokeStatic(m, ks, f);
    }
}
