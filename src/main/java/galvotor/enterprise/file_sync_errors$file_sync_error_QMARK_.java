package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when x is a file sync error: a map, or the data of a thrown ExceptionInfo, that matches
 * FileSyncError.
 */
public final class file_sync_errors$file_sync_error_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("schema.core", "check");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "FileSyncError");

    public static Object invokeStatic(Object x) {
        Object m = x instanceof ExceptionInfo ? ((ExceptionInfo) x).getData() : x;
        // A non-map gives false before check runs. check returns nil on a match, so nil means true
        // here.
        return (m instanceof IPersistentMap && ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), m) == null)
                ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
