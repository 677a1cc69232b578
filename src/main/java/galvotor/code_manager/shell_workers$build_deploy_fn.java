package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A function of a job that runs core/deploy-generic with flags and the context of the worker
 * thread that runs it: its own cache directory as the config's :cachedir.
 */
public final class shell_workers$build_deploy_fn extends AFunction {
    public static Object invokeStatic(Object context, Object flags) {
        return new fn__55440(context, flags);
    }

    @Override
    public Object invoke(Object context, Object flags) {
        return invokeStatic(context, flags);
    }

    /** Deploys job on the current worker thread. */
    public static final class fn__55440 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.code-manager.core", "deploy-generic");
        public static final Var const__1 = RT.var("galvotor.code-manager.shell-workers", "cachedir-for-worker");
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "cachedir");
        final Object context;
        final Object flags;

        public fn__55440(Object context, Object flags) {
            this.context = context;
            this.flags = flags;
        }

        @Override
        public Object invoke(Object job) {
            // The settings are read per call from the context captured at build time.
            Object config = RT.get(context, const__2);
            // The thread name is the worker name given by the thread factory, so each worker
            // deploys into its own cache directory.
            Object cachedir = ((IFn) const__1.getRawRoot()).invoke(config, Thread.currentThread().getName());
            // Only the copy passed on carries the worker's :cachedir. The captured context is a
            // persistent map and stays as it was.
            Object worker_context = RT.assoc(context, const__2, RT.assoc(config, const__3, cachedir));
            return ((IFn) const__0.getRawRoot()).invoke(worker_context, job, flags);
        }
    }
}
