/*
 * A startup check reads the metric-prefix setting through the supplied lookup function. It throws
 * ExceptionInfo carrying :kind :metric-prefix-override and the offending value under
 * :metric-prefix.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.ExceptionInfo;

/**
 * Throws when a custom :metric-prefix is set for the :puppetserver metrics registry, whose
 * allowlist filter would then silently drop every CA storage metric.
 */
public final class storage_metrics_common$assert_no_metric_prefix_override_BANG_ extends AFunction {
    /**
     * This is the key path handed to get_in_config: [:metrics :registries :puppetserver
     * :metric-prefix].
     */
    public static final Object const__0 = RT.vector(RT.keyword(null, "metrics"), RT.keyword(null, "registries"),
            RT.keyword(null, "puppetserver"), RT.keyword(null, "metric-prefix"));
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword(null, "metric-prefix-override");
    public static final Keyword const__3 = RT.keyword(null, "metric-prefix");

    public static Object invokeStatic(Object get_in_config) {
        Object prefix = ((IFn) get_in_config).invoke(const__0);
        // Any non-nil value counts as set, Boolean false included, because only null passes.
        if (prefix != null) {
            throw new ExceptionInfo("metrics.registries.puppetserver.metric-prefix is set to '" + prefix
                    + "'; the CA storage metrics are registered under galvotor.<server-id> and would be dropped"
                    + " by the metrics allowlist. Remove the setting.",
                    RT.map(const__1, const__2, const__3, prefix));
        }
        // Returns nil when the setting is absent, so the check has no effect then.
        return null;
    }

    @Override
    public Object invoke(Object get_in_config) {
        return invokeStatic(get_in_config);
    }
}
