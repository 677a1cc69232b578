/*
 * Turns request failures into nil for any two-argument request function. It passes through a
 * response whose :status is in 200–299 and otherwise logs a warning through tools.logging and
 * returns nil, so callers need only a nil check.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Calls (request-fn url opts); the response when it answers 2xx, else nil, a failure logged as a warning.
 */
public final class analytics_utils$http_error_as_nil extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object request_fn, Object url, Object opts) {
        // The logger is looked up from the current logger factory on every call, under the
        // namespace's name.
        Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.enterprise.services.analytics.analytics-utils");
        try {
            Object response = ((IFn) request_fn).invoke(url, opts);
            Object status = RT.get(response, const__0);
            // Integer division by 100 gives the status class: 204 gives 2 and passes, while 304
            // gives 3 and is logged. A missing or non-numeric status also ends in the warning.
            if (status instanceof Number && ((Number) status).intValue() / 100 == 2) {
                return response;
            }
            ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null, "Request to " + url + " answered " + status);
            return null;
        } catch (Exception e) {
            ((IFn) const__3.getRawRoot()).invoke(logger, const__4, e, "Request to " + url + " failed");
            return null;
        }
    }

    @Override
    public Object invoke(Object request_fn, Object url, Object opts) {
        return invokeStatic(request_fn, url, opts);
    }
}
