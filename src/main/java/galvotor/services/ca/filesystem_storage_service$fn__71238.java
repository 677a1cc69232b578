/*
 * Both bounds are inclusive: 1 and 3600 pass, 0 and 3601 fail, and 60.0 fails because integer?
 * rejects doubles before the range checks run.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * lock-timeout-seconds?: an integer from 1 to 3600.
 */
public final class filesystem_storage_service$fn__71238 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");

    public static Object invokeStatic(Object x) {
        return ((clojure.lang.IFn) const__0.getRawRoot()).invoke(x) == Boolean.TRUE && Numbers.gte(x, 1L) && Numbers.lte(x, 3600L);
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
