/*
 * Defines the var metrics-status, whose function reads the three timers from a map built by
 * commit-timers. For each timer it reports how many times it ran and its mean duration. Only these
 * six numbers are returned, and nothing in the timers is reset or changed.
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
import com.codahale.metrics.Timer;
import java.util.Arrays;

/**
 * Defines metrics-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38763 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "metrics-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "metrics"))})), RT.keyword(null, "doc"), "The StorageStatusMetricsV1 of the StorageMetrics timers: their counts and mean times (ms).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new metrics_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageStatusMetricsV1 of the StorageMetrics timers: their counts and mean times (ms).
     */
    public static final class metrics_status extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "commit-timer");
        public static final Keyword const__3 = RT.keyword(null, "commit-add-rm-timer");
        public static final Keyword const__4 = RT.keyword(null, "pre-commit-hook-timer");
        public static final Keyword const__5 = RT.keyword(null, "num-commits");
        public static final Keyword const__6 = RT.keyword(null, "average-commit-time");
        public static final Keyword const__7 = RT.keyword(null, "num-commit-add-rm-ops");
        public static final Keyword const__8 = RT.keyword(null, "average-commit-add-rm-time");
        public static final Keyword const__9 = RT.keyword(null, "num-pre-commit-hook-ops");
        public static final Keyword const__10 = RT.keyword(null, "average-pre-commit-hook-time");

        public static Object invokeStatic(Object metrics) {
            // The keys must be present. RT.get yields null for a missing key, and the getCount
            // call below then throws NullPointerException.
            Timer commit = (Timer) RT.get(metrics, const__2);
            Timer add_rm = (Timer) RT.get(metrics, const__3);
            Timer hooks = (Timer) RT.get(metrics, const__4);
            // Timers record nanoseconds, so dividing the snapshot mean by 1e6 gives milliseconds
            // as a double; for example, a mean of 2,500,000 ns reports 2.5. Counts come from
            // getCount, the total since the timer was created. The mean comes from the reservoir
            // snapshot, which may cover only a sample of recent runs.
            return RT.mapUniqueKeys(const__5, commit.getCount(), const__6, commit.getSnapshot().getMean() / 1e6,
                    const__7, add_rm.getCount(), const__8, add_rm.getSnapshot().getMean() / 1e6,
                    const__9, hooks.getCount(), const__10, hooks.getSnapshot().getMean() / 1e6);
        }

        @Override
        public Object invoke(Object metrics) {
            return invokeStatic(metrics);
        }
    }
}
