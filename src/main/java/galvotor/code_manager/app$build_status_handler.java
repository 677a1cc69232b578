/*
 * Builds a ring-style request handler around cm-status-fn. invokeStatic captures the function in
 * an fn__56029 instance. Each call of that instance reads the request's :level, passes it to
 * cm-status-fn and returns the result as the body of a response with status 200.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The service status handler: cm-status-fn at the request's :level (set by wrap-status-input-validation).
 */
public final class app$build_status_handler extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "level");
    public static final Keyword const__1 = RT.keyword(null, "status");
    public static final Keyword const__2 = RT.keyword(null, "body");

    /** The service status handler. */
    public static final class fn__56029 extends AFunction {
        final Object cm_status_fn;

        public fn__56029(Object cm_status_fn) {
            this.cm_status_fn = cm_status_fn;
        }

        @Override
        public Object invoke(Object request) {
            // The status is 200 for any value cm-status-fn returns, and a request without :level
            // passes nil to it.
            return RT.mapUniqueKeys(const__1, 200L, const__2, ((IFn) cm_status_fn).invoke(RT.get(request, const__0)));
        }
    }

    public static Object invokeStatic(Object cm_status_fn) {
        return new fn__56029(cm_status_fn);
    }

    @Override
    public Object invoke(Object cm_status_fn) {
        return invokeStatic(cm_status_fn);
    }
}
