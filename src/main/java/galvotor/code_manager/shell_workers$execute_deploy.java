/*
 * Submits one deploy to the worker pool stored under the context's :shell-workers, so the caller
 * returns at once while a pool thread later runs deploy-from-queue-execute with the same three
 * arguments. The inner task only holds those arguments, and the called function is looked up when
 * the task runs, not when it is queued.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.ExecutorService;

/**
 * Hands the pool of worker-context a task that deploys from the queue (it may wait in the pool).
 */
public final class shell_workers$execute_deploy extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "shell-workers");

    public static Object invokeStatic(Object worker_context, Object deploy_fn, Object cleanup_fn) {
        // The pool is element 0 of :shell-workers, the [pool worker-state] vector init-pool
        // returns. A missing entry gives nil here and a NullPointerException on execute.
        ExecutorService pool = (ExecutorService) RT.nth(RT.get(worker_context, const__0), 0);
        // On a pool already shut down, newFixedThreadPool's default policy rejects the task with
        // RejectedExecutionException.
        pool.execute(new fn__55510(worker_context, deploy_fn, cleanup_fn));
        // Returns nil, so the deploy's outcome never reaches this caller.
        return null;
    }

    @Override
    public Object invoke(Object worker_context, Object deploy_fn, Object cleanup_fn) {
        return invokeStatic(worker_context, deploy_fn, cleanup_fn);
    }

    /** The pool task: deploy-from-queue-execute. */
    public static final class fn__55510 extends AFunction {
        /**
         * Holds the var itself, not its value, so the function is looked up each time a task runs.
         */
        public static final Var const__1 = RT.var("galvotor.code-manager.shell-workers", "deploy-from-queue-execute");
        final Object worker_context;
        final Object deploy_fn;
        final Object cleanup_fn;

        public fn__55510(Object worker_context, Object deploy_fn, Object cleanup_fn) {
            this.worker_context = worker_context;
            this.deploy_fn = deploy_fn;
            this.cleanup_fn = cleanup_fn;
        }

        @Override
        public Object invoke() {
            // getRawRoot is read when the pool thread runs the task, so a redefinition made while
            // the task waits in the queue is the one that runs.
            return ((IFn) const__1.getRawRoot()).invoke(worker_context, deploy_fn, cleanup_fn);
        }
    }
}
