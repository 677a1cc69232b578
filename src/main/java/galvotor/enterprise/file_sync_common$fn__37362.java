package galvotor.enterprise;

import clojure.lang.AFunction;

/**
 * The content-type test of LatestOrActiveCommitsResponse: a JSON media type, whatever its
 * parameters (such as a charset).
 */
public final class file_sync_common$fn__37362 extends AFunction {
    public static Object invokeStatic(Object p1) {
        // Case is ignored, so "Application/JSON; charset=utf-8" matches. A non-String or null
        // value gives false.
        return (p1 instanceof String && ((String) p1).toLowerCase().startsWith("application/json"))
                ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
