/*
 * Defines check-for-update-and-log-errors. It calls check-for-update with the query params and
 * update server URL, logs the :message and :link of a non-null response at info level, and returns
 * the response. An Exception is logged at error level together with the URL, and null is returned.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Checks for an update (check-for-update) and logs the update server's message and link; an error
 * is logged, not thrown.
 */
public final class analytics_core$check_for_update_and_log_errors extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "check-for-update");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "info");
    public static final Keyword const__5 = RT.keyword(null, "error");
    public static final Keyword const__6 = RT.keyword(null, "message");
    public static final Keyword const__7 = RT.keyword(null, "link");

    public static Object invokeStatic(Object query_params, Object update_server_url) {
        // The logger comes from the current *logger-factory* for this namespace name and is
        // fetched before the try, so a failure here is not caught below.
        Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.enterprise.services.analytics.analytics-core");
        try {
            Object response = ((IFn) const__0.getRawRoot()).invoke(query_params, update_server_url);
            // A null response logs nothing. A response without :message or :link logs the word
            // null in that position.
            if (response != null) {
                ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null, RT.get(response, const__6) + " " + RT.get(response, const__7));
            }
            return response;
        } catch (Exception e) {
            ((IFn) const__3.getRawRoot()).invoke(logger, const__5, e, "Could not check for updates at " + update_server_url);
            // Returning null makes a failed check look the same to callers as a null response.
            // Only Exception is caught, so an Error still propagates.
            return null;
        }
    }

    @Override
    public Object invoke(Object query_params, Object update_server_url) {
        return invokeStatic(query_params, update_server_url);
    }
}
