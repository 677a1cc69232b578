/*
 * Runs one step of a worker's loop. It takes a job for the current thread from the shared worker
 * state and runs it. If there was one, it submits the next step to the pool, so the pool works
 * through the queue one job per task. The chain ends when no job is waiting or the pool refuses
 * new tasks.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.RejectedExecutionException;

/**
 * On the current worker thread, deploys the first unblocked queued job; when one was found, hands
 * the pool another task for the next. A failed deploy is logged and the worker goes on.
 */
public final class shell_workers$deploy_from_queue_execute extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "shell-workers");
    public static final Var const__1 = RT.var("galvotor.code-manager.worker-queue", "deploy-from-queue");
    public static final Var const__2 = RT.var("galvotor.code-manager.shell-workers", "execute-deploy");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "error");
    public static final Keyword const__7 = RT.keyword(null, "debug");

    public static Object invokeStatic(Object worker_context, Object deploy_fn, Object cleanup_fn) {
        // The worker state is the second element of the context's :shell-workers pair.
        Object worker_state = RT.nth(RT.get(worker_context, const__0), 1);
        // The thread name identifies this worker in the worker state.
        String worker_name = Thread.currentThread().getName();
        Object job;
        try {
            job = ((IFn) const__1.getRawRoot()).invoke(worker_name, worker_state, deploy_fn, cleanup_fn);
        } catch (Exception e) {
            log(const__6, e, "Deploy on " + worker_name + " failed");
            // A failure counts as a job that ran, so the worker still submits the next step and
            // queued jobs are not left waiting.
            job = Boolean.TRUE;
        }
        // nil means no unblocked job was waiting, so the chain stops here.
        if (job == null) {
            return null;
        }
        try {
            return ((IFn) const__2.getRawRoot()).invoke(worker_context, deploy_fn, cleanup_fn);
        } catch (RejectedExecutionException e) {
            log(const__7, null, "Deploy pool is shut down; " + worker_name + " takes no further job");
            return null;
        }
    }

    private static void log(Keyword level, Throwable e, String msg) {
        // The logger is looked up on each call by the shell-workers namespace name through the
        // current logger factory.
        Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.code-manager.shell-workers");
        ((IFn) const__5.getRawRoot()).invoke(logger, level, e, msg);
    }

    @Override
    public Object invoke(Object worker_context, Object deploy_fn, Object cleanup_fn) {
        return invokeStatic(worker_context, deploy_fn, cleanup_fn);
    }
}
