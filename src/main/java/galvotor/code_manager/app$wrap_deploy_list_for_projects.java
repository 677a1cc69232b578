/*
 * Wraps handler so the request's :deploy-list is a one-element vector of the JSON body's
 * project-id.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Sets :deploy-list from a manual project deploy request: its project-id.
 */
public final class app$wrap_deploy_list_for_projects extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "json-params");
    public static final Keyword const__1 = RT.keyword(null, "project-id");
    public static final Keyword const__2 = RT.keyword(null, "deploy-list");

    /** The handler given the request's project. */
    public static final class fn__55969 extends AFunction {
        final Object handler;

        public fn__55969(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            Object project = RT.get(RT.get(request, const__0), const__1);
            // A missing project-id still yields a vector holding nil rather than an empty vector,
            // so the list always has exactly one entry.
            return ((IFn) handler).invoke(RT.assoc(request, const__2, RT.vector(project)));
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55969(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
