/*
 * Defines create-client-metrics. The outer invokeStatic attaches the doc metadata to the var and
 * binds its root to a create_client_metrics instance, so it must run before the var is called. The
 * inner function builds a map from keyword to Codahale Timer, with one entry for each name in
 * NAMES.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;
import java.util.Arrays;

/**
 * Returns the ClientMetrics of the client: one timer per operation, registered in
 * metrics-registry as file-sync-client.<name>.
 */
public final class file_sync_client_core$fn__40883 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "create-client-metrics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "metrics-registry"))})), RT.keyword(null, "doc"), "Returns the ClientMetrics of the client: one timer per operation, registered in\n  metrics-registry as file-sync-client.<name>.");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new create_client_metrics());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn create-client-metrics [metrics-registry]) */
    public static final class create_client_metrics extends AFunction {

        /**
         * Each name is used twice: as the map key keyword and as the suffix of the registry name.
         * Renaming one changes the key that timer-metrics looks up.
         */
        static final String[] NAMES = {"versioned-sync-prep-timer", "versioned-sync-cleanup-timer", "begin-sync-callback-timer",
                "live-dir-update-timer", "sync-timer", "sync-clean-check-timer", "client-status-update-timer", "clone-timer",
                "end-sync-callback-timer", "fetch-timer"};

        public static Object invokeStatic(Object metrics_registry) {
            // A null registry gets a fresh MetricRegistry, so the timers still work but appear in
            // no registry the caller holds.
            MetricRegistry registry = metrics_registry == null ? new MetricRegistry() : (MetricRegistry) metrics_registry;
            Object metrics = PersistentArrayMap.EMPTY;
            for (String name : NAMES) {
                // registry.timer returns the timer already registered under a name, so two calls
                // with one registry share timers. For example, sync-timer is registered as
                // file-sync-client.sync-timer.
                metrics = RT.assoc(metrics, RT.keyword(null, name), registry.timer("file-sync-client." + name));
            }
            return metrics;
        }

        @Override
        public Object invoke(Object metrics_registry) {
            return invokeStatic(metrics_registry);
        }
    }
}
