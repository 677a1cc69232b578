/*
 * Wraps handler so each non-nil response gets an X-Code-Manager-Version header holding version,
 * which is captured when the handler is wrapped.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Adds the X-Code-Manager-Version header with version to handler's responses.
 */
public final class app$wrap_add_version_header extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "headers");

    /** The handler with the version header added. */
    public static final class fn__55917 extends AFunction {
        final Object handler;
        final Object version;

        public fn__55917(Object handler, Object version) {
            this.handler = handler;
            this.version = version;
        }

        @Override
        public Object invoke(Object request) {
            Object response = ((IFn) handler).invoke(request);
            // A nil response passes through unchanged, and no headers map is made up for it.
            if (response == null) {
                return null;
            }
            Object headers = RT.get(response, const__0);
            // A response without headers gets a new map; an existing header with the same string
            // name is replaced.
            return RT.assoc(response, const__0, RT.assoc(headers == null ? RT.map() : headers, "X-Code-Manager-Version", version));
        }
    }

    public static Object invokeStatic(Object handler, Object version) {
        return new fn__55917(handler, version);
    }

    @Override
    public Object invoke(Object handler, Object version) {
        return invokeStatic(handler, version);
    }
}
