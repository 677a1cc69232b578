/*
 * Registers five timers and two gauges for the given registry and hostname, using register-timer!
 * and register-gauge!. The timer objects are collected into a map keyed by :r10k-deploy,
 * :cleanup-caches, :wait-for-job-done, :wait-for-sync and :collect-environments, and that map is
 * returned. The gauges hold no values themselves. Each is a small function closed over the deploys
 * reference or the client collection, and it recomputes its count every time it is called.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Registers the code manager's metrics on hostname: the timers, returned as a map by key (for
 * galvotor.code-manager.status), and gauges of the queued deploys and the file sync clients.
 */
public final class core$initialize_metrics extends AFunction {
    public static final Var timer = RT.var("galvotor.code-manager.core", "register-timer!");
    public static final Var gauge = RT.var("galvotor.code-manager.core", "register-gauge!");
    /**
     * Order here only sets registration order; each keyword becomes one key of the returned map.
     */
    public static final Object timers = RT.vector(RT.keyword(null, "r10k-deploy"), RT.keyword(null, "cleanup-caches"),
            RT.keyword(null, "wait-for-job-done"), RT.keyword(null, "wait-for-sync"), RT.keyword(null, "collect-environments"));
    public static final Keyword queuedDeploys = RT.keyword(null, "queued-deploys");
    public static final Keyword fileSyncClients = RT.keyword(null, "file-sync-clients");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword queued = RT.keyword(null, "queued");

    public static Object invokeStatic(Object metrics_registry, Object hostname, Object deploys, Object file_sync_clients) {
        Object metrics = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(timers); s != null; s = s.next()) {
            // Each step assocs one more timer onto the array map; a repeated keyword would
            // overwrite its earlier entry.
            metrics = RT.assoc(metrics, s.first(), ((IFn) timer.getRawRoot()).invoke(metrics_registry, hostname, s.first()));
        }
        IFn register = (IFn) gauge.getRawRoot();
        // The gauge function is registered, not a current value, so each read reflects the deploys
        // atom at that moment.
        register.invoke(metrics_registry, hostname, queuedDeploys, new fn__55371(deploys));
        register.invoke(metrics_registry, hostname, fileSyncClients, new fn__55373(file_sync_clients));
        return metrics;
    }

    @Override
    public Object invoke(Object metrics_registry, Object hostname, Object deploys, Object file_sync_clients) {
        return invokeStatic(metrics_registry, hostname, deploys, file_sync_clients);
    }

    /** The number of queued deploys. */
    public static final class fn__55371 extends AFunction {
        final Object deploys;

        public fn__55371(Object deploys) {
            this.deploys = deploys;
        }

        @Override
        public Object invoke() {
            long n = 0;
            // deploys must be derefable and hold a map; each entry's value is a deploy, and only
            // those whose :status equals :queued count, e.g. statuses :new, :queued, :queued give
            // 2.
            for (ISeq s = RT.seq(((IDeref) deploys).deref()); s != null; s = s.next()) {
                if (queued.equals(RT.get(((MapEntry) s.first()).val(), status))) n++;
            }
            return n;
        }
    }

    /** The number of file sync clients. */
    public static final class fn__55373 extends AFunction {
        final Object clients;

        public fn__55373(Object clients) {
            this.clients = clients;
        }

        @Override
        public Object invoke() {
            // Accepts either a reference or a plain collection; RT.count of nil is 0, so a missing
            // client collection reads as zero.
            return (long) RT.count(clients instanceof IDeref ? ((IDeref) clients).deref() : clients);
        }
    }
}
