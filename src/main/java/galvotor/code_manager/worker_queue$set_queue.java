package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Given a worker-state map, sets its queue to new-queue and returns the new state.
 */
public final class worker_queue$set_queue extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "queue");

    public static Object invokeStatic(Object state, Object new_queue) {
        // This is a pure map update that returns a new state and touches nothing shared, which
        // makes it fit to call inside swap!.
        return RT.assoc(state, const__0, new_queue);
    }

    @Override
    public Object invoke(Object state, Object new_queue) {
        return invokeStatic(state, new_queue);
    }
}
