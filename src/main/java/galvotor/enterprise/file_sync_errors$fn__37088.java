package galvotor.enterprise;

import clojure.lang.AFunction;

/**
 * The test of RepoBaseError's :cause: #(instance? Exception %), so an Exception cause is checked
 * as one and anything else as a string.
 */
public final class file_sync_errors$fn__37088 extends AFunction {
    public static Object invokeStatic(Object p1) {
        // Only Exception counts, so an Error or other Throwable is checked as a string instead.
        return p1 instanceof Exception ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
