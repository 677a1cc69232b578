/*
 * Shuts the code manager down from its service context, doing each step only when the context
 * holds what it needs. The status moves to :stopping whenever a status holder is present. Without
 * :shell-workers nothing else is stopped. Otherwise it stops the scheduler's garbage-collection
 * jobs, closes the status channel and shuts the pool down with the configured timeout.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Stops the service: status :stopping, the garbage collection and file sync event loop stopped, and
 * the worker pool shut down within the shutdown timeout (queued deploys failed). Returns context.
 */
public final class services$stop_v1_service extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.status", "update-status!");
    public static final Var const__1 = RT.var("galvotor.code-manager.shell-workers", "shutdown-pool");
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services.scheduler", "stop-jobs");
    public static final Var const__3 = RT.var("clojure.core.async", "close!");
    public static final Keyword const__4 = RT.keyword(null, "shell-workers");
    public static final Keyword const__5 = RT.keyword(null, "svc-status");
    public static final Keyword const__6 = RT.keyword(null, "deploys");
    public static final Keyword const__7 = RT.keyword(null, "config");
    public static final Keyword const__8 = RT.keyword(null, "stopping");
    public static final Keyword const__9 = RT.keyword(null, "services");
    public static final Keyword const__10 = RT.keyword(null, "scheduler");
    public static final Keyword const__11 = RT.keyword("galvotor.code-manager.services", "garbage-collection");
    public static final Keyword const__12 = RT.keyword(null, "status-channel");
    public static final Keyword const__13 = RT.keyword(null, "timeouts");
    public static final Keyword const__14 = RT.keyword(null, "shutdown");

    public static Object invokeStatic(Object context) {
        Object svc_status = RT.get(context, const__5);
        // The status is updated before anything is stopped.
        if (svc_status != null) {
            ((IFn) const__0.getRawRoot()).invoke(svc_status, const__8);
        }
        // :shell-workers is a two-element sequence, and both elements go to shutdown-pool below.
        Object shell_workers = RT.get(context, const__4);
        // Without a pool, the scheduler jobs and status channel are left alone too, and the
        // context comes back unchanged.
        if (shell_workers == null) {
            return context;
        }
        ((IFn) const__2.getRawRoot()).invoke(RT.get(RT.get(context, const__9), const__10), const__11);
        ((IFn) const__3.getRawRoot()).invoke(RT.get(context, const__12));
        // Read from [:config :timeouts :shutdown] and multiplied by 1000 before reaching
        // shutdown-pool, so a setting of 30 is passed as 30000, after the two pool elements and
        // the deploys store.
        Object timeout = RT.get(RT.get(RT.get(context, const__7), const__13), const__14);
        ((IFn) const__1.getRawRoot()).invoke(RT.nth(shell_workers, 0), RT.nth(shell_workers, 1), RT.get(context, const__6),
                Numbers.multiply(timeout, 1000L));
        return context;
    }

    @Override
    public Object invoke(Object context) {
        return invokeStatic(context);
    }
}
