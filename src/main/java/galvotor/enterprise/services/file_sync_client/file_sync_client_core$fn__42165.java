/*
 * Defines the sync agent's action and binds it as the root of the sync-agent-action Var, with
 * arglists and doc metadata. The action receives the agent's state, a context and a config. If
 * shutdown-requested? is truthy for the context, it returns the state unchanged. Otherwise it
 * calls run-sync!, and any Throwable from that call is logged and replaced by a failed state whose
 * :schedule-next-run? is true. The result goes through schema validation against AgentState before
 * it is returned.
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
import java.io.File;
import java.util.Arrays;

/**
 * The sync agent's action: unless shutdown was requested, runs a sync and returns
 * the agent's next AgentState; an unexpected failure becomes a failed state.
 */
public final class file_sync_client_core$fn__42165 extends AFunction {
    /**
     * This is the Var that invokeStatic binds; const__1 holds the metadata attached to it first.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-agent-action");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "The sync agent's action: unless shutdown was requested, runs a sync and returns\n  the agent's next AgentState; an unexpected failure becomes a failed state.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "shutdown-requested?");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "run-sync!");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-errors", "poll-error");
    public static final Var const__5 = RT.var("schema.core", "validate");
    public static final Var const__6 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__7 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "AgentState");
    public static final Var const__9 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__10 = RT.keyword(null, "error");
    public static final Keyword const__11 = RT.keyword(null, "status");
    public static final Keyword const__12 = RT.keyword(null, "failed");
    public static final Keyword const__13 = RT.keyword(null, "schedule-next-run?");

    /**
     * Sets the metadata before binding the root, then returns the Var itself. Each call replaces
     * any earlier root with a new function object.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_agent_action());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-agent-action [state context config]) */
    public static final class sync_agent_action extends AFunction {

        public static Object invokeStatic(Object state, Object context, Object config) {
            // Every Var is read through getRawRoot at each call, so a later rebinding of
            // shutdown-requested? or run-sync! takes effect here without reloading. A truthy flag
            // skips the sync and keeps the current state, so actions that are already queued do
            // nothing after shutdown.
            if (RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(context))) {
                return state;
            }
            Object next;
            try {
                next = ((IFn) const__3.getRawRoot()).invoke(context, config);
            } catch (Throwable t) {
                // Catches Throwable, not just Exception, so Errors from run-sync! also become a
                // failed state. The throwable is logged with its stack trace before the failed
                // state is built.
                log(const__10, t, "File sync client sync failed");
                // The failed state keeps :schedule-next-run? true, so sync-loop! keeps polling
                // after a failure. The message embeds the throwable's toString. Only an Exception
                // is passed as the cause; an Error is passed as nil.
                next = RT.mapUniqueKeys(const__11, const__12, const__13, Boolean.TRUE,
                        const__10, ((IFn) const__4.getRawRoot()).invoke("The file sync client's sync failed: " + t, t instanceof Exception ? t : null));
            }
            // Both the sync result and the failed map are validated here, outside the try. A value
            // that does not match AgentState makes validate throw, and that throw is not turned
            // into a failed state.
            return ((IFn) const__5.getRawRoot()).invoke(const__8.getRawRoot(), next);
        }

        @Override
        public Object invoke(Object state, Object context, Object config) {
            return invokeStatic(state, context, config);
        }

        static void log(Object level, Throwable t, Object msg) {
            // Looks up the namespace's logger through the current logger factory on each call;
            // log* then writes the message and throwable at the given level.
            Object logger = ((IFn) const__6.getRawRoot()).invoke(const__9.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__7.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
