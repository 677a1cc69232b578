/*
 * Wraps send-checkin so that a failed send is logged instead of raised. Any Exception thrown by
 * send-checkin becomes an error log line and a nil result, while an Error still propagates. On
 * success, the result of send-checkin is returned unchanged.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Sends query-params to the analytics receiver of config (an AnalyticsConfig); an error is logged,
 * not thrown.
 */
public final class analytics_core$send_analytics_and_log_errors extends AFunction {
    public static final Var const__0 = RT.var("galvotor.analytics-client.core", "send-checkin");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "error");
    public static final Keyword const__5 = RT.keyword(null, "url");

    public static Object invokeStatic(Object config, Object query_params) {
        try {
            // Only this call is inside the try, so only exceptions raised while sending are caught
            // and logged.
            return ((IFn) const__0.getRawRoot()).invoke(config, query_params);
        } catch (Exception e) {
            // The log line names the receiver url taken from config and attaches the exception, so
            // its stack trace is logged at error level.
            Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.enterprise.services.analytics.analytics-core");
            ((IFn) const__3.getRawRoot()).invoke(logger, const__4, e, "Could not send analytics to " + RT.get(config, const__5));
            return null;
        }
    }

    @Override
    public Object invoke(Object config, Object query_params) {
        return invokeStatic(config, query_params);
    }
}
