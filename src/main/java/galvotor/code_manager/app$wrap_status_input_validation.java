/*
 * Wraps a request handler in a check of the status level. invokeStatic takes the handler and
 * returns an fn__55987 holding it. Each call of that fn__55987 reads "level" from the request's
 * :params, using "info" when it is absent, and accepts only "critical", "info" or "debug". It then
 * passes the request on with the level stored as a keyword under :level. Any other value throws an
 * ExceptionInfo whose data carries :kind :galvotor.code-manager/invalid-request and :msg, so the
 * handler is not called.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Checks a status request's level parameter (critical, info or debug; info when absent) and sets
 * it on the request as :level; another value is a 400 invalid-request.
 */
public final class app$wrap_status_input_validation extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "params");
    public static final Keyword const__1 = RT.keyword(null, "level");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.code-manager", "invalid-request");
    public static final Keyword const__4 = RT.keyword(null, "msg");

    /** The handler behind the level check. */
    public static final class fn__55987 extends AFunction {
        final Object handler;

        public fn__55987(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            // The level is read under the string key "level", not a keyword. A request with no
            // :params map and a params map with no such entry both yield "info", because RT.get on
            // nil returns the default.
            Object level = RT.get(RT.get(request, const__0), "level", "info");
            // equals is called on the literals, so a level present but nil fails the check instead
            // of throwing NullPointerException. A non-String value also fails here, which keeps
            // the String cast below from failing.
            if (!("critical".equals(level) || "info".equals(level) || "debug".equals(level))) {
                String msg = "Invalid status level " + level + ": use critical, info or debug";
                throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__2, const__3, const__4, msg));
            }
            // Example: params {"level" "debug"} reaches the handler with :level :debug added, and
            // the rest of the request is left as it was.
            return ((IFn) handler).invoke(RT.assoc(request, const__1, RT.keyword(null, (String) level)));
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55987(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
