/*
 * Builds the {:state :running :status ...} map for the storage status report. The info part is
 * filled on every call and calls ca-initialized?-fn once. The debug part reads each TIMERS timer
 * and the counters by the keys that init-metrics assocs, so metrics must be the map that
 * init-metrics returned.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.codahale.metrics.Counter;
import com.codahale.metrics.Timer;

/**
 * Status callback of ca-storage: backend, ca-initialized? and the CRL caches' mtimes at info level;
 * mean latencies (ms) and cache hit/miss counts added at debug level.
 */
public final class filesystem_storage_metrics$v1_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "debug");
    public static final Keyword const__1 = RT.keyword(null, "mtime");
    public static final Keyword const__2 = RT.keyword(null, "full");
    public static final Keyword const__3 = RT.keyword(null, "infra");

    /**
     * Derefs the cache atom and reads its :mtime; an empty cache, such as the nil that
     * do-update-crl! leaves after a write, gives nil instead of a string.
     */
    static Object mtime(Object cache) {
        Object m = RT.get(((IDeref) cache).deref(), const__1);
        return m == null ? null : m.toString();
    }

    /**
     * byName must hold both :full and :infra counters; e.g. {:full c1 :infra c2} with counts 3 and
     * 0 gives {:full 3 :infra 0}.
     */
    static Object counts(Object byName) {
        return RT.map(const__2, ((Counter) RT.get(byName, const__2)).getCount(),
                const__3, ((Counter) RT.get(byName, const__3)).getCount());
    }

    public static Object invokeStatic(Object metrics, Object _BANG_cacrl_cache, Object _BANG_infra_crl_cache,
                                      Object ca_initialized_QMARK__fn, Object level) {
        IPersistentMap status = RT.map(
                RT.keyword(null, "backend"), "filesystem",
                RT.keyword(null, "ca-initialized?"), ((IFn) ca_initialized_QMARK__fn).invoke(),
                RT.keyword(null, "crl-cache-last-modified"),
                RT.map(const__2, mtime(_BANG_cacrl_cache), const__3, mtime(_BANG_infra_crl_cache)));
        // Keyword equality is identity, so only the keyword :debug adds the detail; nil, :info or
        // the string "debug" leave the info map alone.
        if (const__0.equals(level)) {
            IPersistentMap latency = RT.map();
            for (String[] t : filesystem_storage_metrics$init_metrics.TIMERS) {
                Timer timer = (Timer) RT.get(metrics, RT.keyword(null, t[0]));
                // Snapshot means are in nanoseconds, so a mean of 2,500,000 becomes 2.5 ms; a
                // timer with no samples reports 0.0.
                latency = latency.assoc(RT.keyword(null, t[1]), timer.getSnapshot().getMean() / 1e6);
            }
            status = status.assoc(RT.keyword(null, "latency-mean-ms"), latency)
                    .assoc(RT.keyword(null, "crl-cache-hits"), counts(RT.get(metrics, RT.keyword(null, "crl-hits"))))
                    .assoc(RT.keyword(null, "crl-cache-misses"), counts(RT.get(metrics, RT.keyword(null, "crl-misses"))))
                    .assoc(RT.keyword(null, "signed-certnames-cache-hits"),
                            ((Counter) RT.get(metrics, RT.keyword(null, "cert-hits"))).getCount())
                    .assoc(RT.keyword(null, "signed-certnames-cache-misses"),
                            ((Counter) RT.get(metrics, RT.keyword(null, "cert-misses"))).getCount());
        }
        return RT.map(RT.keyword(null, "state"), RT.keyword(null, "running"), RT.keyword(null, "status"), status);
    }

    @Override
    public Object invoke(Object metrics, Object cacrl, Object infra, Object initialized, Object level) {
        return invokeStatic(metrics, cacrl, infra, initialized, level);
    }
}
