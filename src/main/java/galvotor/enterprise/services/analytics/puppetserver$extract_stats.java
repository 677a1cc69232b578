/*
 * Runs the JVM extractor and the JRuby extractor over the same service-status map and combines
 * their results into one flat map.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The JVM and JRuby stats of the server's service statuses, in one map.
 */
public final class puppetserver$extract_stats extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-jvm-stats");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-jruby-stats");

    /**
     * Each extractor is looked up through its var at call time. merge skips a nil result, so when
     * only one extractor finds data, only its keys appear, and when both return nil the result is
     * nil.
     */
    public static Object invokeStatic(Object service_statuses) {
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(service_statuses),
                ((IFn) const__2.getRawRoot()).invoke(service_statuses));
    }

    @Override
    public Object invoke(Object service_statuses) {
        return invokeStatic(service_statuses);
    }
}
