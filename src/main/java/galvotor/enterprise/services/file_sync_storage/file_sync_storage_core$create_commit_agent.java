/*
 * Builds an agent whose state starts as an empty map and whose error mode is :continue. The nested
 * handler logs the failure and calls request-shutdown, so the service goes down whenever an action
 * sent to this agent throws.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates and returns the agent used by the file sync storage service, for coordinating commit
 * operations. 'request-shutdown' is called when an action fails fatally.
 */
public final class file_sync_storage_core$create_commit_agent extends AFunction {
    /**
     * Vars used to build the agent and its error options.
     */
    public static final Var const__0 = RT.var("clojure.core", "agent");
    public static final Keyword const__1 = RT.keyword(null, "error-mode");
    public static final Keyword const__2 = RT.keyword(null, "continue");
    public static final Keyword const__3 = RT.keyword(null, "error-handler");

    public static Object invokeStatic(Object request_shutdown) {
        // In :continue mode a failed action leaves the agent accepting further actions without
        // restart-agent; the handler is invoked with the agent and the exception.
        return ((IFn) const__0.getRawRoot()).invoke(PersistentArrayMap.EMPTY, const__1, const__2, const__3, new fn__40341(request_shutdown));
    }

    @Override
    public Object invoke(Object request_shutdown) {
        return invokeStatic(request_shutdown);
    }

    /** The agent's error handler: logs the fatal error and asks the application to shut down. */
    public static final class fn__40341 extends AFunction {
        /**
         * Logging vars are looked up from clojure.tools.logging at each failure.
         */
        public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
        public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
        public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
        public static final Keyword const__3 = RT.keyword(null, "error");
        /**
         * Closed over at creation; invoked with no arguments.
         */
        final Object request_shutdown;

        public fn__40341(Object request_shutdown) {
            this.request_shutdown = request_shutdown;
        }

        @Override
        public Object invoke(Object agent, Object error) {
            // Reads the current (possibly thread-bound) *logger-factory* and gets the logger named
            // after the storage core namespace.
            Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core");
            ((IFn) const__2.getRawRoot()).invoke(logger, const__3, error, "Fatal error in the file sync storage commit agent; shutting down");
            // The error is logged before shutdown is requested, so it is recorded even if shutdown
            // interrupts work.
            return ((IFn) request_shutdown).invoke();
        }
    }
}
