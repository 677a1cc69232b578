package galvotor.code_manager.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/**
 * Runs f and returns [milliseconds output], the nanoseconds rounded up to whole milliseconds.
 */
public final class analytics_core$time_body extends AFunction {
    public static Object invokeStatic(Object f) {
        long start = System.nanoTime();
        Object output = ((IFn) f).invoke();
        long nanos = System.nanoTime() - start;
        // Rounds up to whole milliseconds: 1 ns gives 1 ms, 1000000 ns gives 1, and 1000001 ns
        // gives 2. Only 0 ns gives 0.
        return RT.vector((nanos + 999999L) / 1000000L, output);
    }

    @Override
    public Object invoke(Object f) {
        return invokeStatic(f);
    }
}
