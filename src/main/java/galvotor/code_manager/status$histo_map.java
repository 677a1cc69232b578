/*
 * Turns a codahale Snapshot into a map of its sample count and its min, max, mean, median, p95 and
 * p99 in milliseconds.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.codahale.metrics.Snapshot;

/**
 * These values will be in nanoseconds, convert to milliseconds. Returns nil if snapshot is nil.
 */
public final class status$histo_map extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "count");
    public static final Keyword const__1 = RT.keyword(null, "min");
    public static final Keyword const__2 = RT.keyword(null, "max");
    public static final Keyword const__3 = RT.keyword(null, "mean");
    public static final Keyword const__4 = RT.keyword(null, "median");
    public static final Keyword const__5 = RT.keyword(null, "p95");
    public static final Keyword const__6 = RT.keyword(null, "p99");

    /**
     * Divides by 1,000,000, so 2,500,000 ns becomes 2.5 ms; the double result is boxed as a
     * Double.
     */
    static Double ms(double nanos) {
        return nanos / 1000000.0;
    }

    public static Object invokeStatic(Object snapshot) {
        // A nil snapshot returns nil, so callers can pass nil through unchanged.
        if (snapshot == null) {
            return null;
        }
        Snapshot s = (Snapshot) snapshot;
        // size() is a sample count and is left unconverted, while getMin and getMax return longs
        // that widen to double before ms divides them.
        return RT.mapUniqueKeys(const__0, (long) s.size(), const__1, ms(s.getMin()), const__2, ms(s.getMax()),
                const__3, ms(s.getMean()), const__4, ms(s.getMedian()), const__5, ms(s.get95thPercentile()),
                const__6, ms(s.get99thPercentile()));
    }

    @Override
    public Object invoke(Object snapshot) {
        return invokeStatic(snapshot);
    }
}
