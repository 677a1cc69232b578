/*
 * Each new thread of a deploy pool gets a name from the pool number and a counter, and that same
 * name keys its cache directory under :cachedir. With pool 2 and a counter at 2, the next thread
 * is code-manager-deploy-pool-2-worker-3. Its runnable is wrapped so the directory is deleted
 * after the task.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory for pool number factory-counter that names each thread after the pool and the
 * next value of worker-counter (an atom), registers the name in worker-state's status, and has
 * the thread delete its cache directory when it ends.
 */
public final class shell_workers$build_worker_thread_factory extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "inc");
    public static final Var const__2 = RT.var("galvotor.code-manager.worker-queue", "set-worker-status");
    public static final Var const__3 = RT.var("galvotor.code-manager.shell-workers", "delete-cache-dir-fn");
    public static final Var const__4 = RT.var("galvotor.code-manager.shell-workers", "cachedir-for-worker");

    public static Object invokeStatic(Object factory_counter, Object worker_counter, Object worker_state, Object config) {
        return new reify__55420(factory_counter, worker_counter, worker_state, config);
    }

    @Override
    public Object invoke(Object factory_counter, Object worker_counter, Object worker_state, Object config) {
        return invokeStatic(factory_counter, worker_counter, worker_state, config);
    }

    /** The worker thread factory. */
    public static final class reify__55420 implements ThreadFactory {
        final Object factory_counter;
        final Object worker_counter;
        final Object worker_state;
        final Object config;

        public reify__55420(Object factory_counter, Object worker_counter, Object worker_state, Object config) {
            this.factory_counter = factory_counter;
            this.worker_counter = worker_counter;
            this.worker_state = worker_state;
            this.config = config;
        }

        @Override
        public Thread newThread(Runnable r) {
            // swap! returns the incremented value, so threads created at the same time still get
            // distinct numbers.
            Object n = ((IFn) const__0.getRawRoot()).invoke(worker_counter, const__1.getRawRoot());
            String name = "code-manager-deploy-pool-" + factory_counter + "-worker-" + n;
            ((IFn) const__0.getRawRoot()).invoke(worker_state, const__2.getRawRoot(), name, null);
            // The delete function is built now from the worker's cache path, so the thread only
            // has to call it.
            IFn deleteCacheDir = (IFn) ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(config, name));
            return new Thread(() -> {
                try {
                    // The finally block deletes the cache even when the task throws. If the
                    // deletion itself throws, that exception replaces the task's.
                    r.run();
                } finally {
                    deleteCacheDir.invoke();
                }
            }, name);
        }
    }
}
