package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * True when the error map e is of the commit kind: (= error-type-commit (:kind e)).
 */
public final class file_sync_errors$error_type_commit_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-commit");
    public static final Object const__1 = RT.keyword(null, "kind");

    public static Object invokeStatic(Object e) {
        // Comparison is by value. RT.get gives nil for a nil e or a missing :kind, so such input
        // does not match a non-nil kind.
        return Util.equiv(const__0.getRawRoot(), RT.get(e, const__1)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object e) {
        return invokeStatic(e);
    }
}
