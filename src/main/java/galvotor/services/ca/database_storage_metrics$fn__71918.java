package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (fn [m] (str default-pool-name ".pool." m)): the unqualified name of a HikariCP pool metric, for the pool hists allowlist.
 */
public final class database_storage_metrics$fn__71918 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.services.ca.database-storage-metrics", "default-pool-name");

    public static Object invokeStatic(Object m) {
        // If default-pool-name were "ca", metric "Wait" would give "ca.pool.Wait".
        return const__0.getRawRoot() + ".pool." + m;
    }

    @Override
    public Object invoke(Object m) {
        return invokeStatic(m);
    }
}
