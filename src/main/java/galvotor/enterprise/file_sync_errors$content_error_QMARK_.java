package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when x (a map, or a thrown ExceptionInfo's data) is a file sync error of the content kind.
 */
public final class file_sync_errors$content_error_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "file-sync-error?");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-content?");

    public static Object invokeStatic(Object x) {
        // An ExceptionInfo is replaced by its data, so the same test works on thrown errors and
        // plain maps.
        Object m = x instanceof ExceptionInfo ? ((ExceptionInfo) x).getData() : x;
        Object isError = ((IFn) const__0.getRawRoot()).invoke(m);
        // A map with a content :kind that fails FileSyncError still gives false, because the kind
        // is only tested after the schema passes.
        if (isError != null && isError != Boolean.FALSE) {
            return ((IFn) const__1.getRawRoot()).invoke(m);
        }
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object x) {
        return invokeStatic(x);
    }
}
