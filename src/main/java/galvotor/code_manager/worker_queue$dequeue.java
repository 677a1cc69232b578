package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/**
 * Takes the first queued job whose environment no other worker is deploying out of the queue of
 * worker-state and makes it worker-name's status; with every job blocked, nothing changes.
 * Returns the new worker state.
 */
public final class worker_queue$dequeue extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Keyword const__1 = RT.keyword(null, "queue");
    public static final Var const__2 = RT.var("galvotor.code-manager.worker-queue", "get-in-progress");
    public static final Var const__3 = RT.var("galvotor.code-manager.worker-queue", "set-queue");
    public static final Var const__4 = RT.var("galvotor.code-manager.worker-queue", "set-worker-status");

    public static Object invokeStatic(Object worker_name, Object worker_state) {
        // swap! may run the function more than once under contention, so the function only
        // computes a new state and has no other effects.
        return ((IFn) const__0.getRawRoot()).invoke(worker_state, new fn__53135(worker_name, worker_state));
    }

    @Override
    public Object invoke(Object worker_name, Object worker_state) {
        return invokeStatic(worker_name, worker_state);
    }

    /** The state with the first unblocked job moved from the queue to the worker's status. */
    public static final class fn__53135 extends AFunction {
        final Object worker_name;
        final Object worker_state;

        public fn__53135(Object worker_name, Object worker_state) {
            this.worker_name = worker_name;
            this.worker_state = worker_state;
        }

        @Override
        public Object invoke(Object state) {
            // read through the atom as get-in-progress asks; swap! retries should it have moved on
            IPersistentSet blocked = (IPersistentSet) ((IFn) const__2.getRawRoot()).invoke(worker_state);
            Object queue = RT.get(state, const__1);
            // The queue is walked in the map's own iteration order. With an insertion-ordered map,
            // the oldest unblocked environment is taken first.
            for (ISeq s = RT.seq(queue); s != null; s = s.next()) {
                Map.Entry entry = (Map.Entry) s.first();
                // Queue keys are environment names, checked against the names in progress; a job
                // whose environment is being deployed stays queued.
                if (!blocked.contains(entry.getKey())) {
                    // The entry is removed and recorded as worker-name's status in the same swap,
                    // so no other worker can take the same job.
                    Object next = ((IFn) const__3.getRawRoot()).invoke(state, ((IPersistentMap) queue).without(entry.getKey()));
                    return ((IFn) const__4.getRawRoot()).invoke(next, worker_name, entry.getValue());
                }
            }
            // If the queue is empty or every job is blocked, the state is returned unchanged and
            // swap! stores it as is.
            return state;
        }
    }
}
