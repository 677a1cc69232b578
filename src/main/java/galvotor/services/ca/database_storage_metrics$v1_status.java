/*
 * Builds the status report of the database-backed CA storage from the map that init-metrics
 * returns and from atoms for migration completion, the pool and the signer SKI. The state depends
 * only on pool health; the debug level adds figures read from the same metrics map.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.codahale.metrics.Counter;
import com.codahale.metrics.Timer;
import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.HikariPoolMXBean;

/**
 * Status callback of ca-storage for the database backend: backend, ca-initialized?, migration and
 * pool health at info level; mean latencies (ms), CRL found/missing counts and pool stats at debug.
 */
public final class database_storage_metrics$v1_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "debug");
    public static final Keyword const__1 = RT.keyword(null, "full");
    public static final Keyword const__2 = RT.keyword(null, "infra");

    /**
     * Both the :full and :infra counters must be in byName, as init-metrics registers them; a
     * missing one throws NullPointerException.
     */
    static Object counts(Object byName) {
        return RT.map(const__1, ((Counter) RT.get(byName, const__1)).getCount(),
                const__2, ((Counter) RT.get(byName, const__2)).getCount());
    }

    public static Object invokeStatic(Object metrics, Object _BANG_migration_complete, Object _BANG_hikari_ds,
                                      Object _BANG_signer_ski, Object pool_ds, Object level) {
        HikariDataSource ds = (HikariDataSource) ((IDeref) _BANG_hikari_ds).deref();
        HikariPoolMXBean bean = ds == null ? null : ds.getHikariPoolMXBean();
        // pool_ds is only tested for nil; the pool behind the atom must also be started (it has an
        // MXBean) and running.
        boolean healthy = pool_ds != null && bean != null && ds.isRunning();
        Object complete = ((IDeref) _BANG_migration_complete).deref();
        // ca-initialized? is true whenever the SKI atom holds any non-nil value;
        // migration-complete? follows Clojure truthiness, so nil and false both give false.
        IPersistentMap status = RT.map(
                RT.keyword(null, "backend"), "database",
                RT.keyword(null, "ca-initialized?"), ((IDeref) _BANG_signer_ski).deref() != null,
                RT.keyword(null, "migration-complete?"), complete != null && complete != Boolean.FALSE,
                RT.keyword(null, "pool-healthy?"), healthy);
        // Only :debug adds detail; :info or any other level returns just the four keys above.
        if (const__0.equals(level)) {
            IPersistentMap latency = RT.map();
            for (String[] t : database_storage_metrics$init_metrics.TIMERS) {
                Timer timer = (Timer) RT.get(metrics, RT.keyword(null, t[0]));
                // Timer snapshots are in nanoseconds, so a mean of 2,500,000 ns becomes 2.5 ms.
                latency = latency.assoc(RT.keyword(null, t[1]), timer.getSnapshot().getMean() / 1e6);
            }
            // The pool entry is nil while the pool has no MXBean; its four figures are read one by
            // one, so they need not add up at a single instant.
            status = status.assoc(RT.keyword(null, "latency-mean-ms"), latency)
                    .assoc(RT.keyword(null, "crl-found"), counts(RT.get(metrics, RT.keyword(null, "crl-found"))))
                    .assoc(RT.keyword(null, "crl-missing"), counts(RT.get(metrics, RT.keyword(null, "crl-missing"))))
                    .assoc(RT.keyword(null, "pool"), bean == null ? null : RT.map(
                            RT.keyword(null, "total"), bean.getTotalConnections(),
                            RT.keyword(null, "idle"), bean.getIdleConnections(),
                            RT.keyword(null, "active"), bean.getActiveConnections(),
                            RT.keyword(null, "pending"), bean.getThreadsAwaitingConnection()));
        }
        // state is :running or :error based on pool health alone; an incomplete migration still
        // leaves it :running.
        return RT.map(RT.keyword(null, "state"), RT.keyword(null, healthy ? "running" : "error"),
                RT.keyword(null, "status"), status);
    }

    @Override
    public Object invoke(Object metrics, Object _BANG_migration_complete, Object _BANG_hikari_ds,
                         Object _BANG_signer_ski, Object pool_ds, Object level) {
        return invokeStatic(metrics, _BANG_migration_complete, _BANG_hikari_ds, _BANG_signer_ski, pool_ds, level);
    }
}
