/*
 * Builds the deploy worker pool from config: a fresh worker-state atom, a thread factory given
 * that state, and a fixed-size executor that uses the factory. Returns [pool worker-state], the
 * two values execute-deploy reads from :shell-workers and shutdown-pool takes as its first
 * arguments.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * [pool worker-state]: a fixed pool of :deploy-pool-size named worker threads and a new
 * worker-state atom.
 */
public final class shell_workers$init_pool extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "atom");
    public static final Var const__1 = RT.var("galvotor.code-manager.worker-queue", "initial-worker-state");
    public static final Var const__2 = RT.var("galvotor.code-manager.shell-workers", "build-worker-thread-factory");
    public static final Var const__3 = RT.var("clojure.core", "swap!");
    public static final Var const__4 = RT.var("galvotor.code-manager.shell-workers", "pool-factory-counter");
    public static final Var const__5 = RT.var("clojure.core", "inc");
    public static final Keyword const__6 = RT.keyword(null, "deploy-pool-size");

    public static Object invokeStatic(Object config) {
        IFn atom = (IFn) const__0.getRawRoot();
        Object worker_state = atom.invoke(const__1.getRawRoot());
        // swap! on the shared pool-factory-counter returns the incremented count, so each call of
        // init-pool hands its factory a different number, e.g. 1 and then 2.
        Object factory_counter = ((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), const__5.getRawRoot());
        // The factory receives this pool's number, a new atom holding 0, the worker-state and
        // config, all built in this call.
        Object factory = ((IFn) const__2.getRawRoot()).invoke(factory_counter, atom.invoke(0L), worker_state, config);
        // :deploy-pool-size goes through RT.intCast, so a missing key fails the cast. A size of 0
        // or less makes newFixedThreadPool throw IllegalArgumentException.
        Object pool = Executors.newFixedThreadPool(RT.intCast(RT.get(config, const__6)), (ThreadFactory) factory);
        return RT.vector(pool, worker_state);
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
