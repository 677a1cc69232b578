package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.RT;
import com.codahale.metrics.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Records amount milliseconds on the timer under k in metrics, when there is one.
 */
public final class status$update_timer extends AFunction {
    /**
     * amount is in milliseconds. histo-map converts the timer's nanoseconds back, so the round
     * trip is in ms.
     */
    public static Object invokeStatic(Object metrics, Object k, Object amount) {
        Object timer = RT.get(metrics, k);
        // A missing timer is skipped silently, with no log, unlike snap and get-timer.
        if (timer != null) {
            ((Timer) timer).update(((Number) amount).longValue(), TimeUnit.MILLISECONDS);
        }
        return null;
    }

    @Override
    public Object invoke(Object metrics, Object k, Object amount) {
        return invokeStatic(metrics, k, amount);
    }
}
