/*
 * Creates the metrics of the database-backed CA storage in a Dropwizard MetricRegistry and returns
 * them as a map keyed by keyword, which v1-status later reads. Timers and counters are plain
 * registry entries. The three gauges dereference the migration-complete and pool atoms on every
 * sample, so they follow changes made after registration.
 */
package galvotor.services.ca;

import clojure.lang.IDeref;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.codahale.metrics.Gauge;
import com.codahale.metrics.MetricRegistry;
import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.HikariPoolMXBean;
import java.util.function.ToIntFunction;

/**
 * Registers the ca-storage timers, CRL found/missing counters and the migration and pool gauges
 * under galvotor.<hostname>. in registry; pool gauges read 0 until !hikari-ds holds the pool.
 */
public final class database_storage_metrics$init_metrics extends AFunction {
    /**
     * Each pair is {key in the returned map, name segment of the timer}; v1-status walks the same
     * table, so an entry added here shows up in both places.
     */
    static final String[][] TIMERS = {
            {"sign-timer", "sign-with-ca-key"}, {"claim-timer", "claim-serial"}, {"update-crl-timer", "update-crl"},
            {"store-cert-timer", "store-certificate"}, {"get-cert-timer", "get-certificate"},
            {"cert-exists-timer", "certificate-exists"}, {"get-crl-timer", "get-crl"},
            {"get-crl-with-metadata-timer", "get-crl-with-metadata"}, {"cert-revoked-timer", "cert-revoked"},
            {"revoked-serials-timer", "revoked-serials"}};
    public static final Keyword const__0 = RT.keyword(null, "full");
    public static final Keyword const__1 = RT.keyword(null, "infra");

    /** The pool's MXBean figure, 0 while the pool is not there. */
    static int pool(Object _BANG_hikari_ds, ToIntFunction<HikariPoolMXBean> figure) {
        // The atom is dereferenced on each sample; a null pool, or a pool not yet started (so it
        // has no MXBean), reads as 0.
        HikariDataSource ds = (HikariDataSource) ((IDeref) _BANG_hikari_ds).deref();
        HikariPoolMXBean bean = ds == null ? null : ds.getHikariPoolMXBean();
        return bean == null ? 0 : figure.applyAsInt(bean);
    }

    public static Object invokeStatic(Object hostname, Object registry, Object _BANG_migration_complete,
                                      Object _BANG_hikari_ds) {
        MetricRegistry r = (MetricRegistry) registry;
        // With hostname "ca1", the sign-with-ca-key timer is named
        // galvotor.ca1.ca.storage.sign-with-ca-key.latency.
        String prefix = "galvotor." + hostname + ".ca.storage.";
        IPersistentMap m = RT.map();
        for (String[] t : TIMERS) {
            // MetricRegistry.timer returns the timer already registered under a name, so a second
            // call shares it; a different metric type under that name throws
            // IllegalArgumentException.
            m = m.assoc(RT.keyword(null, t[0]), r.timer(prefix + t[1] + ".latency"));
        }
        // The supplier is used only when the name is new; otherwise the gauge already registered,
        // bound to the atoms of the first call, is returned.
        Object progress = r.gauge(prefix + "migration.progress", () -> (Gauge<Integer>) () -> {
            Object done = ((IDeref) _BANG_migration_complete).deref();
            // This follows Clojure truthiness: nil and false give 0, and any other value gives 1.
            return done != null && done != Boolean.FALSE ? 1 : 0;
        });
        Object active = r.gauge(prefix + "db-pool.active-connections",
                () -> (Gauge<Integer>) () -> pool(_BANG_hikari_ds, HikariPoolMXBean::getActiveConnections));
        Object pending = r.gauge(prefix + "db-pool.pending-threads",
                () -> (Gauge<Integer>) () -> pool(_BANG_hikari_ds, HikariPoolMXBean::getThreadsAwaitingConnection));
        // Full and infra CRLs are counted separately, under crl.found and crl.missing.
        return m.assoc(RT.keyword(null, "crl-found"), RT.map(const__0, r.counter(prefix + "crl.found.full"),
                        const__1, r.counter(prefix + "crl.found.infra")))
                .assoc(RT.keyword(null, "crl-missing"), RT.map(const__0, r.counter(prefix + "crl.missing.full"),
                        const__1, r.counter(prefix + "crl.missing.infra")))
                .assoc(RT.keyword(null, "migration-progress"), progress)
                .assoc(RT.keyword(null, "active-connections"), active)
                .assoc(RT.keyword(null, "pending-threads"), pending);
    }

    @Override
    public Object invoke(Object hostname, Object registry, Object _BANG_migration_complete, Object _BANG_hikari_ds) {
        return invokeStatic(hostname, registry, _BANG_migration_complete, _BANG_hikari_ds);
    }
}
