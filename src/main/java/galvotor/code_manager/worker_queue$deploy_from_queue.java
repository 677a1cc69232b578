package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Dequeues a job for worker-name and deploys it with deploy-fn, then frees the worker and hands
 * it to cleanup-fn; returns the job, or nil when every queued job was blocked.
 */
public final class worker_queue$deploy_from_queue extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.worker-queue", "dequeue");
    public static final Keyword const__1 = RT.keyword(null, "status");
    public static final Var const__2 = RT.var("galvotor.code-manager.worker-queue", "finished");

    public static Object invokeStatic(Object worker_name, Object worker_state, Object deploy_fn, Object cleanup_fn) {
        Object state = ((IFn) const__0.getRawRoot()).invoke(worker_name, worker_state);
        // The worker's status is read from the state dequeue returned. If every job was blocked
        // and the worker was idle, it stays nil.
        Object job = RT.get(RT.get(state, const__1), worker_name);
        if (job == null) {
            return null;
        }
        // finished and cleanup-fn run even when deploy-fn throws, so a failed deploy never leaves
        // its environment marked in progress; the exception still propagates.
        try {
            ((IFn) deploy_fn).invoke(job);
        } finally {
            ((IFn) const__2.getRawRoot()).invoke(worker_name, worker_state);
            ((IFn) cleanup_fn).invoke(worker_name);
        }
        return job;
    }

    @Override
    public Object invoke(Object worker_name, Object worker_state, Object deploy_fn, Object cleanup_fn) {
        return invokeStatic(worker_name, worker_state, deploy_fn, cleanup_fn);
    }
}
