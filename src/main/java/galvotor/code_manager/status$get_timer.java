package galvotor.code_manager;

import clojure.lang.AFunction;
import com.codahale.metrics.Timer;

/**
 * Starts and returns a Timer$Context for the timer under k in metrics, or nil (logging at
 * :debug) when there is none.
 */
public final class status$get_timer extends AFunction {
    /**
     * The caller must stop the returned context, or nothing is recorded on the timer.
     */
    public static Object invokeStatic(Object metrics, Object k) {
        Timer timer = status$snap.timer(metrics, k);
        // A value under k that is not a Timer throws ClassCastException.
        return timer == null ? null : timer.time();
    }

    @Override
    public Object invoke(Object metrics, Object k) {
        return invokeStatic(metrics, k);
    }
}
