package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Timer;

/**
 * The Snapshot of the timer under k in metrics, or nil (logging at :debug) when there is none;
 * :debug because every status request calls it.
 */
public final class status$snap extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "debug");

    /** The timer under k in metrics, or null, logged at :debug, when there is none (get-timer's lookup too). */
    static Timer timer(Object metrics, Object k) {
        // Only the lookup is logged. A value under k that is not a Timer throws ClassCastException
        // on the cast.
        Object timer = RT.get(metrics, k);
        if (timer == null) {
            // The logger is fetched only on a miss, so the common path costs just the map lookup.
            Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.code-manager.status");
            ((IFn) const__2.getRawRoot()).invoke(logger, const__3, null, "No timer registered for " + k);
        }
        return (Timer) timer;
    }

    public static Object invokeStatic(Object metrics, Object k) {
        Timer timer = timer(metrics, k);
        // The snapshot is taken at call time, and later updates to the timer don't change it.
        return timer == null ? null : timer.getSnapshot();
    }

    @Override
    public Object invoke(Object metrics, Object k) {
        return invokeStatic(metrics, k);
    }
}
