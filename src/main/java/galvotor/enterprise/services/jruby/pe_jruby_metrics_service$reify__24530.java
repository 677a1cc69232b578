/*
 * Defines the JRubyMetricsService service, which depends on JRubyPuppetService, MetricsService and
 * StatusService. init looks up the pool, registers one gauge for each GAUGES row, and registers a
 * "jruby-metrics" status whose callback is fn__24535. Each gauge read and each status call asks
 * pool-state afresh, so the values reflect the pool when queried, not when init ran.
 */
package galvotor.enterprise.services.jruby;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Gauge;
import com.codahale.metrics.MetricRegistry;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * pe-jruby-metrics-service (:JRubyMetricsService): reports the JRuby pool's state as gauges
 * jruby.num-jrubies, jruby.num-free-jrubies, jruby.requested-count, jruby.borrow-count and
 * jruby.return-count, and as the status of "jruby-metrics".
 */
public final class pe_jruby_metrics_service$reify__24530 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "JRubyMetricsService");
    public static final Keyword const__1 = RT.keyword(null, "JRubyPuppetService");
    public static final Keyword const__2 = RT.keyword(null, "MetricsService");
    public static final Keyword const__3 = RT.keyword(null, "StatusService");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__5 = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.status", "register-status");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");
    public static final Var const__8 = RT.var("galvotor.services.jruby.jruby-puppet-service", "pool-state");
    /**
     * Each row pairs a metric name with the key read from the map that pool-state returns. For
     * example, jruby.num-free-jrubies reports :free at read time. MetricRegistry.register refuses
     * a name that is already registered, so names must stay unique.
     */
    public static final Object[][] GAUGES = {
            {"jruby.num-jrubies", RT.keyword(null, "size")}, {"jruby.num-free-jrubies", RT.keyword(null, "free")},
            {"jruby.requested-count", RT.keyword(null, "requested")}, {"jruby.borrow-count", RT.keyword(null, "borrowed")},
            {"jruby.return-count", RT.keyword(null, "returned")}};

    final IPersistentMap __meta;

    public pe_jruby_metrics_service$reify__24530(IPersistentMap meta) {
        this.__meta = meta;
    }

    /** The status callback: running, with the pool's state. */
    public static final class fn__24535 extends AFunction {
        /**
         * The JRubyPuppetService instance, which is handed to pool-state each time the status is
         * read.
         */
        final Object pool;

        public fn__24535(Object pool) {
            this.pool = pool;
        }

        /**
         * level is ignored. The answer is always :state :running, with the current pool-state
         * under :status :metrics.
         */
        @Override
        public Object invoke(Object level) {
            return RT.map(RT.keyword(null, "state"), RT.keyword(null, "running"), RT.keyword(null, "status"),
                    RT.map(RT.keyword(null, "metrics"), ((IFn) const__8.getRawRoot()).invoke(pool)));
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new pe_jruby_metrics_service$reify__24530(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // Three required dependencies are listed, and the list of optional dependencies is empty.
        return RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0, RT.keyword(null, "dependencies"),
                RT.vector(const__1, const__2, const__3), RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        // Steps run in order: look up the pool, register the five gauges in the metrics registry,
        // then call register-status. That call uses the name "jruby-metrics", the artifact version
        // of galvotor/galvotor-server, status version 1 and fn__24535.
        IFn getService = (IFn) const__4.getRawRoot();
        Object pool = getService.invoke(this, const__1);
        // get-metrics-registry is called with the MetricsService, and its result is cast to a
        // codahale MetricRegistry.
        MetricRegistry registry = (MetricRegistry) ((IFn) const__5.getRawRoot()).invoke(getService.invoke(this, const__2));
        for (Object[] gauge : GAUGES) {
            // Each lambda captures pool and its own row, so every read of a gauge costs one
            // pool-state call. A key that is missing from the state reads as null.
            registry.register((String) gauge[0], (Gauge<Object>) () -> RT.get(((IFn) const__8.getRawRoot()).invoke(pool), gauge[1]));
        }
        ((IFn) const__6.getRawRoot()).invoke(getService.invoke(this, const__3), "jruby-metrics",
                ((IFn) const__7.getRawRoot()).invoke("galvotor", "galvotor-server"), 1L, new fn__24535(pool));
        return context;
    }

    @Override
    public Object start(Object context) {
        // There is nothing to start or stop, so both methods pass the context through unchanged.
        return context;
    }

    @Override
    public Object stop(Object context) {
        return context;
    }
}
