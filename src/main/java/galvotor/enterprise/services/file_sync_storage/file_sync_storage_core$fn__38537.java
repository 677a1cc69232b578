/*
 * Defines the var commit-timers. Calling the outer function attaches the arglists and doc metadata
 * to the var, binds its root to a fresh commit_timers function and returns the var. That nested
 * function takes a Codahale MetricRegistry and builds a map from three keywords to timers, using
 * the same keys that metrics-status later reads to report counts and mean times.
 * MetricRegistry.timer returns the existing timer when a name is already registered, so calling
 * again with the same registry yields the same timers rather than fresh ones.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;
import java.util.Arrays;

/**
 * Defines commit-timers (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38537 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-timers");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "metrics-registry"))})), RT.keyword(null, "doc"), "The StorageMetrics: the commit, commit add/rm and pre-commit hook timers, registered in\n  metrics-registry under the names of the service's default-metrics-allowed.");

    /**
     * Replaces any earlier root of the var, so running this again rebinds commit-timers to a new
     * function instance.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_timers());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageMetrics: the commit, commit add/rm and pre-commit hook timers, registered in
     * metrics-registry under the names of the service's default-metrics-allowed.
     */
    public static final class commit_timers extends AFunction {
        /**
         * These are the map keys of the returned timers. metrics-status looks timers up by these
         * exact keywords, so renaming one here means renaming it there too.
         */
        public static final Keyword const__2 = RT.keyword(null, "commit-timer");
        public static final Keyword const__3 = RT.keyword(null, "commit-add-rm-timer");
        public static final Keyword const__4 = RT.keyword(null, "pre-commit-hook-timer");

        public static Object invokeStatic(Object metrics_registry) {
            // An argument that is not a MetricRegistry throws ClassCastException here, before any
            // timer is registered.
            MetricRegistry registry = (MetricRegistry) metrics_registry;
            // The registry names are fixed strings, so any caller that passes the same registry
            // gets and updates the same three timers.
            return RT.mapUniqueKeys(const__2, registry.timer("file-sync-storage.commit-timer"),
                    const__3, registry.timer("file-sync-storage.commit-add-rm-timer"),
                    const__4, registry.timer("file-sync-storage.pre-commit-hook-timer"));
        }

        @Override
        public Object invoke(Object metrics_registry) {
            return invokeStatic(metrics_registry);
        }
    }
}
