/*
 * Computes a capped exponential delay from a zero-based attempt number.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.Numbers;
import clojure.lang.RT;

/**
 * The backoff delay of a zero-based attempt: min(base-ms * factor^attempt, max-ms), as a long.
 */
public final class license_client_core$exponential_backoff_ms extends AFunction {

    public static Object invokeStatic(Object attempt, Object base_ms, Object factor, Object max_ms) {
        // The power is computed in double and truncated to long. For example, attempt 3 with
        // factor 2 gives 8.0, then 8.
        long growth = RT.longCast(Math.pow(RT.doubleCast(factor), RT.doubleCast(attempt)));
        // With base 500 and max 10000, attempt 3 gives min(4000, 10000) = 4000, while attempt 5
        // gives min(16000, 10000) = 10000.
        return RT.longCast(Numbers.min(Numbers.multiply(base_ms, growth), max_ms));
    }

    @Override
    public Object invoke(Object attempt, Object base_ms, Object factor, Object max_ms) {
        return invokeStatic(attempt, base_ms, factor, max_ms);
    }
}
