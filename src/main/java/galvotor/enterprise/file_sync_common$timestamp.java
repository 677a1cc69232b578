/*
 * Produces a timestamp string by passing the current UTC time from now to format-date-time. Both
 * are looked up through their vars on each call, so rebinding either var's root changes what this
 * returns.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Returns the current date/time as a formatted string: (format-date-time (now)).
 */
public final class file_sync_common$timestamp extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "format-date-time");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "now");

    public static Object invokeStatic() {
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke());
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
