/*
 * Clears the status of one worker in the shared worker-state atom. This frees its environment for
 * dequeue again, and deploy-from-queue calls it after each deploy, whether or not the deploy
 * threw.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Resets the status of worker-name to nil inside worker-state.
 */
public final class worker_queue$finished extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("galvotor.code-manager.worker-queue", "set-worker-status");

    public static Object invokeStatic(Object worker_name, Object worker_state) {
        // swap! calls set-worker-status with the current state, worker-name and nil. The worker
        // keeps its key in :status, mapped to nil, which get-in-progress skips.
        return ((IFn) const__0.getRawRoot()).invoke(worker_state, const__1.getRawRoot(), worker_name, null);
    }

    @Override
    public Object invoke(Object worker_name, Object worker_state) {
        return invokeStatic(worker_name, worker_state);
    }
}
