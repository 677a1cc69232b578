/*
 * Guards post-analytics for callers that must not fail on analytics. With no :analytics-url in
 * config it returns nil without sending; otherwise it returns the posted response. Any Exception,
 * including the ExceptionInfo that post-analytics throws for a non-2xx status, is logged at warn
 * level with the url and turns into nil.
 */
package galvotor.code_manager.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Sends event through post-analytics when config has an analytics-url; a failure is logged, not thrown.
 */
public final class analytics_core$send_analytics_and_log_errors extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "analytics-url");
    public static final Var const__1 = RT.var("galvotor.code-manager.analytics.analytics-core", "post-analytics");
    public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__4 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__5 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object config, Object event, Object query_params) {
        // A nil url and a missing key are treated alike.
        if (RT.get(config, const__0) == null) {
            return null;
        }
        try {
            return ((IFn) const__1.getRawRoot()).invoke(config, event, query_params);
        } catch (Exception e) {
            // The logger is looked up on each failure from the current *logger-factory*, under
            // this namespace's name.
            Object logger = ((IFn) const__2.getRawRoot()).invoke(const__3.get(), "galvotor.code-manager.analytics.analytics-core");
            ((IFn) const__4.getRawRoot()).invoke(logger, const__5, e, "Could not send analytics to " + RT.get(config, const__0));
            return null;
        }
    }

    @Override
    public Object invoke(Object config, Object event, Object query_params) {
        return invokeStatic(config, event, query_params);
    }
}
