package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The test that picks the {:error Str} shape of ActiveCommitsOrError: #(contains? % :error).
 */
public final class file_sync_common$fn__37356 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "error");

    public static Object invokeStatic(Object p1) {
        // Only the key's presence counts: a map holding :error with a nil value still matches, and
        // nil input gives false.
        return RT.contains(p1, const__0);
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
