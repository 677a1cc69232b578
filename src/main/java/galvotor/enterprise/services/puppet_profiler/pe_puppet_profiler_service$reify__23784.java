/*
 * Defines the profiler service. service_map reports its id and two required services, the JRuby
 * puppet and metrics services, with no optional ones. init fetches the metrics registry and hands
 * a profiler closing over it to the JRuby service through set-profiler. start and stop return the
 * context unchanged.
 */
package galvotor.enterprise.services.puppet_profiler;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * pe-metrics-puppet-profiler-service (:PuppetProfilerService): gives the JRuby instances a
 * profiler that times each profiled call in the timer puppet-profiler.ID (the metric id's parts
 * joined by dots) of the metrics registry.
 */
public final class pe_puppet_profiler_service$reify__23784 implements ServiceDefinition, Lifecycle, IObj {
    /**
     * Keyword ids: this service's own, then the two it looks up through get-service.
     */
    public static final Keyword const__0 = RT.keyword(null, "PuppetProfilerService");
    public static final Keyword const__1 = RT.keyword(null, "JRubyPuppetService");
    public static final Keyword const__2 = RT.keyword(null, "MetricsService");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var const__5 = RT.var("galvotor.services.jruby.jruby-puppet-service", "set-profiler");

    /**
     * Metadata of this instance; withMeta builds a new instance instead of changing this one.
     */
    final IPersistentMap __meta;

    public pe_puppet_profiler_service$reify__23784(IPersistentMap meta) {
        this.__meta = meta;
    }

    /** The profiler: (profiler metric-id f) calls f inside the metric's timer. */
    public static final class fn__23788 extends AFunction {
        /**
         * Captured at init, so every profiled call records into the same registry.
         */
        final MetricRegistry registry;

        public fn__23788(MetricRegistry registry) {
            this.registry = registry;
        }

        @Override
        public Object invoke(Object metric_id, Object f) {
            StringBuilder name = new StringBuilder("puppet-profiler");
            // metric_id must be Iterable, or a ClassCastException is thrown. For example,
            // ["compile" "env"] gives puppet-profiler.compile.env, and an empty id gives plain
            // puppet-profiler.
            for (Object part : (Iterable<?>) metric_id) {
                name.append('.').append(part);
            }
            // registry.timer returns the timer already registered under that name or registers a
            // new one; try-with-resources stops the timing even when f throws.
            try (Timer.Context ignored = registry.timer(name.toString()).time()) {
                return ((IFn) f).invoke();
            }
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new pe_puppet_profiler_service$reify__23784(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0, RT.keyword(null, "dependencies"),
                RT.vector(const__1, const__2), RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        IFn getService = (IFn) const__3.getRawRoot();
        // The registry is fetched first because the profiler built on the next line closes over
        // it.
        MetricRegistry registry = (MetricRegistry) ((IFn) const__4.getRawRoot()).invoke(getService.invoke(this, const__2));
        ((IFn) const__5.getRawRoot()).invoke(getService.invoke(this, const__1), new fn__23788(registry));
        // init adds nothing to the context it received.
        return context;
    }

    @Override
    public Object start(Object context) {
        return context;
    }

    @Override
    public Object stop(Object context) {
        return context;
    }
}
