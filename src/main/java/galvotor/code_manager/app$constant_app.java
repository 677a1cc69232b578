/*
 * Builds a ring handler that ignores its request and returns one fixed response. invokeStatic
 * packs status, headers and body into a map once, and the fn__55991 instance hands back that same
 * map on every call.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * A ring handler that answers every request with status, headers and body.
 */
public final class app$constant_app extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Keyword const__1 = RT.keyword(null, "headers");
    public static final Keyword const__2 = RT.keyword(null, "body");

    /** The constant handler. */
    public static final class fn__55991 extends AFunction {
        /**
         * Set once in the constructor and never reassigned, so every request gets the identical
         * map instance.
         */
        final Object response;

        public fn__55991(Object response) {
            this.response = response;
        }

        @Override
        public Object invoke(Object request) {
            return response;
        }
    }

    public static Object invokeStatic(Object status, Object headers, Object body) {
        return new fn__55991(RT.mapUniqueKeys(const__0, status, const__1, headers, const__2, body));
    }

    @Override
    public Object invoke(Object status, Object headers, Object body) {
        return invokeStatic(status, headers, body);
    }
}
