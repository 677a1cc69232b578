/*
 * Reads the JRuby pool figures out of a map of service statuses and renames three of them for the
 * usage report. extract-stats merges the result with the JVM stats.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * The JRuby pool's size, free instances and borrow count from the jruby-metrics status, nil where it reports none.
 */
public final class puppetserver$extract_jruby_stats extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "get-in");
    /**
     * This is the get-in path to the metrics map: the jruby-metrics service, then its status, then
     * its metrics. get-in gives nil as soon as any step is missing.
     */
    public static final Object const__1 = Tuple.create(RT.keyword(null, "jruby-metrics"), RT.keyword(null, "status"), RT.keyword(null, "metrics"));
    public static final Keyword const__2 = RT.keyword(null, "size");
    public static final Keyword const__3 = RT.keyword(null, "free");
    public static final Keyword const__4 = RT.keyword(null, "borrowed");

    public static Object invokeStatic(Object service_statuses) {
        Object metrics = ((IFn) const__0.getRawRoot()).invoke(service_statuses, const__1);
        // A missing metrics map gives nil rather than a map of three nils, so the merge in
        // extract-stats adds no JRuby keys.
        if (metrics == null) {
            return null;
        }
        // A key absent from the metrics map comes through as a nil value. For example, {:size 4
        // :free 1} gives :jruby-borrow-count nil.
        return RT.mapUniqueKeys(RT.keyword(null, "jruby-instances"), RT.get(metrics, const__2),
                RT.keyword(null, "jruby-free-instances"), RT.get(metrics, const__3),
                RT.keyword(null, "jruby-borrow-count"), RT.get(metrics, const__4));
    }

    @Override
    public Object invoke(Object service_statuses) {
        return invokeStatic(service_statuses);
    }
}
