/*
 * Binds sync-loop!, the blocking polling loop, as the root of its Var. It converts the poll
 * interval from seconds to milliseconds. On each pass it checks the shutdown flag, requests a sync
 * and waits for its state, then sleeps in slices of at most 100 ms. The loop ends on shutdown, or
 * when a state's :schedule-next-run? is exactly false, which is logged at error level. However it
 * ends, including by exception, the finally delivers true to the :scheduled-jobs-completed?
 * promise that stop-periodic-sync! waits on.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Runs a sync on the sync agent every poll-interval seconds until shutdown is
 * requested or a sync says not to schedule the next; then delivers the
 * scheduled-jobs-completed? promise.
 */
public final class file_sync_client_core$fn__42264 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-loop!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Runs a sync on the sync agent every poll-interval seconds until shutdown is\n  requested or a sync says not to schedule the next; then delivers the\n  scheduled-jobs-completed? promise.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "shutdown-requested?");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "request-sync!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "serializable-state");
    public static final Var const__5 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__6 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__7 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__8 = RT.keyword(null, "client");
    public static final Keyword const__9 = RT.keyword(null, "poll-interval");
    public static final Keyword const__10 = RT.keyword(null, "scheduled-jobs-state");
    public static final Keyword const__11 = RT.keyword(null, "schedule-next-run?");
    public static final Keyword const__12 = RT.keyword(null, "error");
    public static final Keyword const__13 = RT.keyword(null, "scheduled-jobs-completed?");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_loop_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-loop! [context config]) */
    public static final class sync_loop_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object config) throws InterruptedException {
            // :client :poll-interval is in seconds; for example, 5 becomes 5000 ms.
            long interval = 1000L * RT.longCast(RT.get(RT.get(config, const__8), const__9));
            // The scheduled-jobs map is looked up before the try so that the finally can deliver
            // its completion promise.
            Object jobs = RT.get(context, const__10);
            try {
                // The flag is checked before each sync, so a shutdown requested during the sleep
                // ends the loop without another sync.
                while (!RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(context))) {
                    // Blocks until the agent has run every action queued before this one, and then
                    // this sync.
                    Object state = ((IDeref) ((IFn) const__3.getRawRoot()).invoke(context, config)).deref();
                    // Only an explicit false stops the loop; a missing key gives nil and polling
                    // goes on. Failed states from sync-agent-action set the key to true, so
                    // failures alone do not end the loop.
                    if (RT.get(state, const__11) == Boolean.FALSE) {
                        // The state goes through serializable-state before it is concatenated into
                        // the log message.
                        log(const__12, null, "File sync client stops syncing: " + ((IFn) const__4.getRawRoot()).invoke(state));
                        break;
                    }
                    // Sleeps in slices of at most 100 ms and checks the flag between them. For
                    // example, a 250 ms interval sleeps 100, 100, then 50 ms; an interval of 0
                    // does not sleep.
                    for (long waited = 0; waited < interval && !RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(context)); waited += 100) {
                        Thread.sleep(Math.min(100, interval - waited));
                    }
                }
            } finally {
                ((IFn) RT.get(jobs, const__13)).invoke(Boolean.TRUE);
            }
            return null;
        }

        @Override
        public Object invoke(Object context, Object config) {
            try {
                // An InterruptedException from the sleep or the promise deref is rethrown
                // unwrapped. The finally has already delivered the completion promise by then.
                return invokeStatic(context, config);
            } catch (InterruptedException e) {
                throw Util.sneakyThrow(e);
            }
        }

        static void log(Object level, Throwable t, Object msg) {
            // Fetches the namespace logger from the current factory on every call, so a rebound
            // factory is used.
            Object logger = ((IFn) const__5.getRawRoot()).invoke(const__7.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__6.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
