/*
 * Shuts the deploy pool down in stages, and the order matters. shutdown comes first so no new task
 * is accepted. flush-queue then fails the jobs still queued, so only deploys already running are
 * waited for. If they are not done within timeout milliseconds, a warning is logged and
 * shutdownNow interrupts the remaining workers. The queue's keys are logged at info at the end.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stops pool taking new work, fails the deploys still queued, and waits up to timeout
 * milliseconds for the running deploys; workers still busy then are interrupted. Logs the queue
 * after halting.
 */
public final class shell_workers$shutdown_pool extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.shell-workers", "flush-queue");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__4 = RT.keyword(null, "warn");
    public static final Keyword const__5 = RT.keyword(null, "info");
    public static final Keyword const__6 = RT.keyword(null, "queue");

    /**
     * Throws InterruptedException if the calling thread is interrupted during awaitTermination; by
     * then flush-queue has already run.
     */
    public static Object invokeStatic(Object pool, Object worker_state, Object deploys, Object timeout) throws InterruptedException {
        ExecutorService p = (ExecutorService) pool;
        p.shutdown();
        ((IFn) const__0.getRawRoot()).invoke(worker_state, deploys);
        Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.code-manager.shell-workers");
        // awaitTermination returns false when the timeout runs out first; a timeout of 0 only
        // checks and returns immediately.
        if (!p.awaitTermination(RT.longCast(timeout), TimeUnit.MILLISECONDS)) {
            ((IFn) const__3.getRawRoot()).invoke(logger, const__4, null, "Deploy workers did not finish in " + timeout + " ms; interrupting them");
            // shutdownNow interrupts busy workers but is not followed by another wait, so they may
            // still be running when this returns.
            p.shutdownNow();
        }
        // RT.keys of an empty or missing queue is nil, which prints as nil in the log line.
        Object queue = RT.get(((IDeref) worker_state).deref(), const__6);
        ((IFn) const__3.getRawRoot()).invoke(logger, const__5, null, "Deploy pool halted; queue: " + RT.printString(RT.keys(queue)));
        return null;
    }

    @Override
    public Object invoke(Object pool, Object worker_state, Object deploys, Object timeout) {
        try {
            return invokeStatic(pool, worker_state, deploys, timeout);
        } catch (InterruptedException e) {
            // sneakyThrow rethrows the checked InterruptedException unchanged, because invoke
            // cannot declare it.
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
