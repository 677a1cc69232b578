/*
 * Builds the :metrics map for a debug status. It walks the metrics map and, for each entry whose
 * value is a codahale Timer, stores histo-map of that timer's snapshot under the same key. Entries
 * of other metric types are skipped, and an empty or nil metrics map yields an empty map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Timer;
import java.util.Map;

/**
 * The timers of metrics as a map of their names to their histo-map (milliseconds), for the
 * status' :metrics.
 */
public final class status$format_deployment_metrics extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.status", "histo-map");
    public static final Var const__1 = RT.var("galvotor.code-manager.status", "snap");

    public static Object invokeStatic(Object metrics) {
        IPersistentMap result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(metrics); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            if (e.getValue() instanceof Timer) {
                // snap looks the timer up again by this key and returns its snapshot; it is never
                // nil here, because the entry's value was just seen to be a Timer.
                Object snapshot = ((IFn) const__1.getRawRoot()).invoke(metrics, e.getKey());
                // The map is persistent, and assoc returns a new one, so result must be reassigned
                // on each match.
                result = result.assoc(e.getKey(), ((IFn) const__0.getRawRoot()).invoke(snapshot));
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object metrics) {
        return invokeStatic(metrics);
    }
}
