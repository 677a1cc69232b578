/*
 * Wraps handler so the request gains a :deploy-list vector of environment names before the handler
 * is called. When the JSON body's deploy-all is truthy, the names come from collect-environments
 * over config, and that call is timed under the collect-environments timer in metrics. Otherwise
 * the names are the body's environments. config and metrics are captured when the handler is
 * wrapped.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Timer;

/**
 * Sets :deploy-list from a manual deploy request: its environments, or with deploy-all every
 * environment that r10k finds (core/collect-environments, timed in metrics).
 */
public final class app$wrap_deploy_list_for_environments extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "collect-environments");
    public static final Var const__1 = RT.var("galvotor.code-manager.status", "get-timer");
    public static final Var const__2 = RT.var("clojure.core", "vec");
    public static final Keyword const__3 = RT.keyword(null, "json-params");
    public static final Keyword const__4 = RT.keyword(null, "deploy-all");
    public static final Keyword const__5 = RT.keyword(null, "environments");
    public static final Keyword const__6 = RT.keyword(null, "deploy-list");
    public static final Keyword const__7 = RT.keyword(null, "collect-environments");

    /** The handler given the request's deploy list. */
    public static final class fn__55961 extends AFunction {
        final Object handler;
        final Object config;
        final Object metrics;

        public fn__55961(Object handler, Object config, Object metrics) {
            this.handler = handler;
            this.config = config;
            this.metrics = metrics;
        }

        @Override
        public Object invoke(Object request) {
            Object body = RT.get(request, const__3);
            Object names;
            // Any truthy deploy-all wins, even when environments are also given.
            if (RT.booleanCast(RT.get(body, const__4))) {
                Object timer = ((IFn) const__1.getRawRoot()).invoke(metrics, const__7);
                try {
                    names = ((IFn) const__0.getRawRoot()).invoke(config);
                } finally {
                    // get-timer may give no timer, so stop runs only on one that exists. The
                    // finally block stops the timer even when collecting throws.
                    if (timer != null) {
                        ((Timer.Context) timer).stop();
                    }
                }
            } else {
                names = RT.get(body, const__5);
            }
            // vec turns a missing environments into an empty vector and any sequence into a
            // vector.
            return ((IFn) handler).invoke(RT.assoc(request, const__6, ((IFn) const__2.getRawRoot()).invoke(names)));
        }
    }

    public static Object invokeStatic(Object handler, Object config, Object metrics) {
        return new fn__55961(handler, config, metrics);
    }

    @Override
    public Object invoke(Object handler, Object config, Object metrics) {
        return invokeStatic(handler, config, metrics);
    }
}
