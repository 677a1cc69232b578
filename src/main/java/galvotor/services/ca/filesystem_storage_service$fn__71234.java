/*
 * Reads max-crl-cache-bytes from the var root on every call, so altering that root changes the
 * bound. The check is inclusive: 0 and the max itself pass, while -1 fails. integer? keeps
 * non-integers from reaching the comparisons.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * bounded-non-negative-integer?: an integer from 0 to max-crl-cache-bytes.
 */
public final class filesystem_storage_service$fn__71234 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");
    public static final Var const__1 = RT.var("galvotor.services.ca.filesystem-storage-service", "max-crl-cache-bytes");

    public static Object invokeStatic(Object x) {
        return ((clojure.lang.IFn) const__0.getRawRoot()).invoke(x) == Boolean.TRUE && !Numbers.isNeg(x) && Numbers.lte(x, const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
