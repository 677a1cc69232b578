/*
 * Binds request-sync! as the root of its Var. Each call creates a promise and send-offs a closure
 * to the agent under :sync-agent. Clojure agents run actions one at a time in send order, so syncs
 * never overlap. The closure runs sync-agent-action on the agent's current state with the captured
 * context and config, delivers the outcome to the promise and returns it as the new agent state.
 * sync-loop! and force-sync! block on the returned promise.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Queues a sync on the client's sync agent, so that syncs run one at a time, and
 * returns a promise that the sync delivers its AgentState to.
 */
public final class file_sync_client_core$fn__42241 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "request-sync!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Queues a sync on the client's sync agent, so that syncs run one at a time, and\n  returns a promise that the sync delivers its AgentState to.");
    public static final Var const__2 = RT.var("clojure.core", "promise");
    public static final Var const__3 = RT.var("clojure.core", "send-off");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-agent-action");
    public static final Keyword const__5 = RT.keyword(null, "sync-agent");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new request_sync_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn request-sync! [context config]) */
    public static final class request_sync_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config) {
            // A fresh promise per request, so each caller waits only for its own sync and not for
            // later ones queued behind it.
            Object waiter = ((IFn) const__2.getRawRoot()).invoke();
            ((IFn) const__3.getRawRoot()).invoke(RT.get(context, const__5), new fn__42243(context, config, waiter));
            return waiter;
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }

        /** (fn [state] (let [next (sync-agent-action state context config)] (deliver waiter next) next)) */
        public static final class fn__42243 extends AFunction {
            /**
             * Context and config are captured when the request is made, not when the agent runs
             * the closure; waiter is the promise returned to the caller.
             */
            final Object context;
            final Object config;
            final Object waiter;

            fn__42243(Object context, Object config, Object waiter) {
                this.context = context;
                this.config = config;
                this.waiter = waiter;
            }

            @Override
            public Object invoke(Object state) {
                // Starts as the old state, so the finally still delivers a value if
                // sync-agent-action throws and the waiting caller is released. The exception still
                // propagates out of the action, which puts the agent into its failed state.
                Object next = state;
                try {
                    // sync-agent-action already turns run-sync! failures into a failed state. The
                    // old-state delivery therefore covers only throws outside that try, such as
                    // the shutdown check or schema validation.
                    next = ((IFn) const__4.getRawRoot()).invoke(state, context, config);
                    return next;
                } finally {
                    ((IFn) waiter).invoke(next);
                }
            }
        }
    }
}
