/*
 * Wraps a deploy handler so each call is timed and reported. invokeStatic stores the handler, the
 * event type and checkin-info in an fn__55995. Its invoke hands an fn__55997 to time-body and
 * splits the result. It then starts an fn__55999 under future-call to send the analytics and
 * returns the handler's response at once. The caller never waits on the analytics send. An
 * exception thrown inside that future stays in the future, because the future is never
 * dereferenced.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Times handler (analytics time-body) and sends the deploy's analytics event of type with
 * checkin-info in the background, answering with handler's response.
 */
public final class app$wrap_with_deploy_analytics extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.analytics.analytics-core", "time-body");
    public static final Var const__1 = RT.var("galvotor.code-manager.analytics.analytics-core", "send-deploy-analytics");
    public static final Var const__2 = RT.var("clojure.core", "future-call");

    /** The timed handler. */
    public static final class fn__55995 extends AFunction {
        final Object handler;
        final Object type;
        final Object checkin_info;

        public fn__55995(Object handler, Object type, Object checkin_info) {
            this.handler = handler;
            this.type = type;
            this.checkin_info = checkin_info;
        }

        /** Runs handler on the request. */
        public static final class fn__55997 extends AFunction {
            /**
             * Only the zero-argument invoke is defined, so the request is kept in a field for
             * time-body to run the handler on later.
             */
            final Object handler;
            final Object request;

            public fn__55997(Object handler, Object request) {
                this.handler = handler;
                this.request = request;
            }

            @Override
            public Object invoke() {
                return ((IFn) handler).invoke(request);
            }
        }

        /** Sends the analytics event. */
        public static final class fn__55999 extends AFunction {
            /**
             * Holds everything send-deploy-analytics needs, so the send can run on another thread
             * after invoke has returned.
             */
            final Object checkin_info;
            final Object type;
            final Object request;
            final Object response;
            final Object elapsed;

            public fn__55999(Object checkin_info, Object type, Object request, Object response, Object elapsed) {
                this.checkin_info = checkin_info;
                this.type = type;
                this.request = request;
                this.response = response;
                this.elapsed = elapsed;
            }

            @Override
            public Object invoke() {
                return ((IFn) const__1.getRawRoot()).invoke(checkin_info, type, request, response, elapsed);
            }
        }

        @Override
        public Object invoke(Object request) {
            // The result of time-body is read as a pair: index 0 is the elapsed time and index 1
            // is the handler's response. nth throws if the result has fewer than two items.
            Object timed = ((IFn) const__0.getRawRoot()).invoke(new fn__55997(handler, request));
            Object response = RT.nth(timed, 1);
            ((IFn) const__2.getRawRoot()).invoke(new fn__55999(checkin_info, type, request, response, RT.nth(timed, 0)));
            // The response goes back without waiting for the analytics future to finish.
            return response;
        }
    }

    public static Object invokeStatic(Object handler, Object type, Object checkin_info) {
        return new fn__55995(handler, type, checkin_info);
    }

    @Override
    public Object invoke(Object handler, Object type, Object checkin_info) {
        return invokeStatic(handler, type, checkin_info);
    }
}
