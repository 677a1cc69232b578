/*
 * Builds the function callers use to queue deploys on the context's pool. The cleanup callback is
 * made once, when the queue function is built, and shared by every deploy it queues. A fresh
 * deploy function is made per call, so each job carries its own flags. Both go to enqueue-execute,
 * with the deploy type fixed at build time.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A function of a name and flags that queues a deploy of deploy-type (default :environment) for
 * a worker of the context's pool to run with core/deploy-generic; it returns the queued job.
 */
public final class shell_workers$build_queue_fn extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "environment");
    public static final Keyword const__1 = RT.keyword(null, "config");
    public static final Keyword const__2 = RT.keyword(null, "metrics");
    public static final Var const__3 = RT.var("galvotor.code-manager.shell-workers", "build-cleanup-fn");

    public static Object invokeStatic(Object context) {
        // With no type given, the queue function queues :environment deploys.
        return invokeStatic(context, const__0);
    }

    public static Object invokeStatic(Object context, Object deploy_type) {
        // Settings and metrics are read from the context now, so the cleanup callback keeps these
        // values for the queue function's lifetime.
        Object cleanup_fn = ((IFn) const__3.getRawRoot()).invoke(RT.get(context, const__1), RT.get(context, const__2));
        return new fn__55480(context, deploy_type, cleanup_fn);
    }

    @Override
    public Object invoke(Object context) {
        return invokeStatic(context);
    }

    @Override
    public Object invoke(Object context, Object deploy_type) {
        return invokeStatic(context, deploy_type);
    }

    /** Queues the deploy of name with flags. */
    public static final class fn__55480 extends AFunction {
        public static final Var const__4 = RT.var("galvotor.code-manager.shell-workers", "enqueue-execute");
        public static final Var const__5 = RT.var("galvotor.code-manager.shell-workers", "build-deploy-fn");
        final Object context;
        final Object deploy_type;
        final Object cleanup_fn;

        public fn__55480(Object context, Object deploy_type, Object cleanup_fn) {
            this.context = context;
            this.deploy_type = deploy_type;
            this.cleanup_fn = cleanup_fn;
        }

        @Override
        public Object invoke(Object name, Object flags) {
            // Building the deploy function here, per call, lets different names go through one
            // queue function with different flags.
            Object deploy_fn = ((IFn) const__5.getRawRoot()).invoke(context, flags);
            // Returns whatever enqueue-execute returns for name.
            return ((IFn) const__4.getRawRoot()).invoke(context, name, deploy_fn, deploy_type, cleanup_fn);
        }
    }
}
