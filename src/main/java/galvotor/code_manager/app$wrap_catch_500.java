/*
 * Wraps handler so that any Throwable it throws, Errors included, is logged at error level under
 * the galvotor.code-manager.app logger. The failure is turned into a 500 response whose JSON body
 * has kind galvotor.code-manager/unknown-error and a msg built from the exception.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Answers 500 with a JSON unknown-error, logging it, for any exception that handler throws.
 */
public final class app$wrap_catch_500 extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "error");
    public static final Var const__4 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__5 = RT.keyword(null, "status");
    public static final Keyword const__6 = RT.keyword(null, "headers");
    public static final Keyword const__7 = RT.keyword(null, "body");

    /** The handler with its exceptions answered 500. */
    public static final class fn__55911 extends AFunction {
        final Object handler;

        public fn__55911(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            try {
                return ((IFn) handler).invoke(request);
            } catch (Throwable e) {
                // The logger is looked up on each failure from the current *logger-factory*
                // binding.
                Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.code-manager.app");
                ((IFn) const__2.getRawRoot()).invoke(logger, const__3, e, "Internal error while handling a code manager request");
                // The msg uses the exception's toString, so it holds the class name as well as the
                // message. The body is already a JSON string, so wrap_format_errors leaves it as
                // it is.
                return RT.mapUniqueKeys(const__5, 500L, const__6, RT.map("Content-Type", "application/json"),
                        const__7, ((IFn) const__4.getRawRoot()).invoke(RT.map("kind", "galvotor.code-manager/unknown-error",
                                "msg", "Internal server error: " + e)));
            }
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55911(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
