package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Applies f to the value at path ks of deploy id in the deploys atom; returns the new deploys map.
 */
public final class deploys$update_in_deploy extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "update-in");
    public static final Var const__2 = RT.var("clojure.core", "cons");

    public static Object invokeStatic(Object id, Object ks, Object f, Object deploys) {
        // The path is (cons id ks), for example id 3 and ks [:file-sync] give (3 :file-sync). f
        // gets the old value, nil when absent, and runs inside swap!, so it may be retried.
        return ((IFn) const__0.getRawRoot()).invoke(deploys, const__1.getRawRoot(), ((IFn) const__2.getRawRoot()).invoke(id, ks), f);
    }

    @Override
    public Object invoke(Object id, Object ks, Object f, Object deploys) {
        return invokeStatic(id, ks, f, deploys);
    }
}
