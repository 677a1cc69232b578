package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Given a worker-state map, assigns worker-name the status value and returns the new state.
 */
public final class worker_queue$set_worker_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");

    public static Object invokeStatic(Object state, Object worker_name, Object status) {
        // This updates the :status map nested in state. A state without :status gets a new map
        // holding only this worker.
        return RT.assoc(state, const__0, RT.assoc(RT.get(state, const__0), worker_name, status));
    }

    @Override
    public Object invoke(Object state, Object worker_name, Object status) {
        return invokeStatic(state, worker_name, status);
    }
}
