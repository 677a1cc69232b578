/*
 * Binds force-sync! as the root of its Var. It runs an immediate sync through request-sync! and
 * blocks the caller until the agent has run it. The request is queued on the same agent as the
 * periodic syncs, so it runs after any sync already running or queued and never alongside one. The
 * delivered AgentState goes through serializable-state before it is returned.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Syncs now, after any sync in progress, and waits for it; returns the sync
 * agent's new state, its error serializable.
 */
public final class file_sync_client_core$fn__42329 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "force-sync!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Syncs now, after any sync in progress, and waits for it; returns the sync\n  agent's new state, its error serializable.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "serializable-state");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "request-sync!");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new force_sync_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn force-sync! [context config]) */
    public static final class force_sync_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config) {
            // The deref has no timeout, so the caller waits as long as the earlier syncs and this
            // one take. After shutdown is requested, the agent action returns the state unchanged,
            // so this returns the current state without syncing.
            return ((IFn) const__2.getRawRoot()).invoke(((IDeref) ((IFn) const__3.getRawRoot()).invoke(context, config)).deref());
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }
    }
}
