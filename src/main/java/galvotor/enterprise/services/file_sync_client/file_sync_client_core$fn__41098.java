/*
 * Defines timer-metrics, which the outer invokeStatic binds to its var. The inner function reads
 * the timers created by create-client-metrics from the metrics map. It returns a new map with one
 * average for each AVERAGES pair and one count for each COUNTS pair, each keyed by keyword.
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
import com.codahale.metrics.Timer;
import java.util.Arrays;

/**
 * The ClientStatusMetricsV1 of the client's ClientMetrics: the mean time of each
 * operation in milliseconds, and the counts of clones, fetches, syncs and checks.
 */
public final class file_sync_client_core$fn__41098 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "timer-metrics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "metrics"))})), RT.keyword(null, "doc"), "The ClientStatusMetricsV1 of the client's ClientMetrics: the mean time of each\n  operation in milliseconds, and the counts of clones, fetches, syncs and checks.");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new timer_metrics());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn timer-metrics [metrics]) */
    public static final class timer_metrics extends AFunction {

        /**
         * Each pair lists the output key, then the timer key. The ten timer keys match the names
         * create-client-metrics registers. A timer key missing from metrics makes timer return
         * null, and the loop then throws NullPointerException.
         */
        static final String[][] AVERAGES = {{"average-begin-sync-callback-time", "begin-sync-callback-timer"},
                {"average-clone-time", "clone-timer"}, {"average-live-dir-update-time", "live-dir-update-timer"},
                {"average-versioned-sync-prep-time", "versioned-sync-prep-timer"}, {"average-sync-clean-check-time", "sync-clean-check-timer"},
                {"average-versioned-sync-cleanup-time", "versioned-sync-cleanup-timer"},
                {"average-client-status-update-time", "client-status-update-timer"}, {"average-fetch-time", "fetch-timer"},
                {"average-end-sync-callback-time", "end-sync-callback-timer"}, {"average-sync-time", "sync-timer"}};
        /**
         * Counts reuse the timers. A Timer's count is the number of timed calls, so num-syncs is
         * how many times sync-timer recorded a call.
         */
        static final String[][] COUNTS = {{"num-clones", "clone-timer"}, {"num-syncs", "sync-timer"},
                {"num-sync-clean-checks", "sync-clean-check-timer"}, {"num-fetches", "fetch-timer"}};

        static Timer timer(Object metrics, String name) {
            return (Timer) RT.get(metrics, RT.keyword(null, name));
        }

        public static Object invokeStatic(Object metrics) {
            Object out = PersistentArrayMap.EMPTY;
            for (String[] a : AVERAGES) {
                // Snapshot means are in nanoseconds, and dividing by 1e6 gives milliseconds as a
                // double; for example, a mean of 2,500,000 ns becomes 2.5. The mean comes from the
                // timer's reservoir snapshot, which need not hold every call ever made.
                out = RT.assoc(out, RT.keyword(null, a[0]), timer(metrics, a[1]).getSnapshot().getMean() / 1e6);
            }
            for (String[] c : COUNTS) {
                // getCount gives a long, stored boxed in the map.
                out = RT.assoc(out, RT.keyword(null, c[0]), timer(metrics, c[1]).getCount());
            }
            return out;
        }

        @Override
        public Object invoke(Object metrics) {
            return invokeStatic(metrics);
        }
    }
}
