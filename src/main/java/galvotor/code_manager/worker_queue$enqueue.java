package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Adds new-job to the queue of worker-state under its environment :name unless that environment
 * is already queued; returns the job queued for the environment.
 */
public final class worker_queue$enqueue extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Keyword const__1 = RT.keyword(null, "name");
    public static final Keyword const__2 = RT.keyword(null, "queue");
    public static final Var const__3 = RT.var("galvotor.code-manager.worker-queue", "set-queue");

    public static Object invokeStatic(Object new_job, Object worker_state) {
        // The queue is keyed by the job's :name, so a job without :name is queued under nil.
        Object name = RT.get(new_job, const__1);
        Object state = ((IFn) const__0.getRawRoot()).invoke(worker_state, new fn__53120(new_job, name));
        // This reads the state swap! returned, so when the environment was already queued, the
        // result is the earlier job, not new-job.
        return RT.get(RT.get(state, const__2), name);
    }

    @Override
    public Object invoke(Object new_job, Object worker_state) {
        return invokeStatic(new_job, worker_state);
    }

    /** Queues the job unless its environment is in the queue already. */
    public static final class fn__53120 extends AFunction {
        final Object new_job;
        final Object name;

        public fn__53120(Object new_job, Object name) {
            this.new_job = new_job;
            this.name = name;
        }

        @Override
        public Object invoke(Object state) {
            Object queue = RT.get(state, const__2);
            // A second push for an environment that is already queued is dropped; the queued job
            // keeps its place and its contents.
            if (RT.contains(queue, name) == Boolean.TRUE) {
                return state;
            }
            return ((IFn) const__3.getRawRoot()).invoke(state, RT.assoc(queue, name, new_job));
        }
    }
}
