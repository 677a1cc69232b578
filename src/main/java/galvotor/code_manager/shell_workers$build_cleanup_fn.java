/*
 * Builds a cleanup callback from settings and metrics. Called with a worker name, it bumps the
 * shared deploy counter, and on every interval-th deploy it cleans that worker's cache directory.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A function of a worker name that cleans that worker's cache repositories with core/cleanup-caches!
 * after every :deploy-pool-cleanup-interval deploys (counted across the pool).
 */
public final class shell_workers$build_cleanup_fn extends AFunction {
    public static Object invokeStatic(Object config, Object metrics) {
        return new fn__55460(config, metrics);
    }

    @Override
    public Object invoke(Object config, Object metrics) {
        return invokeStatic(config, metrics);
    }

    /** Counts a finished deploy and cleans the worker's caches when the interval is reached. */
    public static final class fn__55460 extends AFunction {
        public static final Var const__0 = RT.var("clojure.core", "swap!");
        public static final Var const__1 = RT.var("galvotor.code-manager.worker-queue", "deploy-counter");
        public static final Var const__2 = RT.var("clojure.core", "inc");
        public static final Keyword const__3 = RT.keyword(null, "deploy-pool-cleanup-interval");
        public static final Var const__4 = RT.var("galvotor.code-manager.core", "cleanup-caches!");
        public static final Var const__5 = RT.var("galvotor.code-manager.shell-workers", "cachedir-for-worker");
        final Object config;
        final Object metrics;

        public fn__55460(Object config, Object metrics) {
            this.config = config;
            this.metrics = metrics;
        }

        @Override
        public Object invoke(Object worker_name) {
            // swap! with inc returns the new count, so concurrent callers each get a distinct
            // value. The counter is one var for all workers.
            Object count = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), const__2.getRawRoot());
            Object interval = RT.get(config, const__3);
            // Cleans only when the interval is positive and divides the count. With interval 5,
            // counts 5, 10 and 15 clean and the rest don't. A missing, zero or negative interval
            // never cleans, and the remainder is never taken by zero.
            if (interval != null && Numbers.isPos(interval) && Numbers.isZero(Numbers.remainder(count, interval))) {
                // Only the worker whose call reached the multiple has its cache cleaned.
                return ((IFn) const__4.getRawRoot()).invoke(((IFn) const__5.getRawRoot()).invoke(config, worker_name), metrics);
            }
            // nil tells the caller no cleanup ran.
            return null;
        }
    }
}
