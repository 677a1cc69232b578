/*
 * Calls fetch-license repeatedly until it yields a licence, the retries run out, or a sleep does
 * not succeed. Between failures, it computes the delay with exponential-backoff-ms, logs the retry
 * at INFO and sleeps through sleep-interruptibly!.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Fetches the licence, retrying up to max-attempts times with exponential backoff (factor 2);
 * the first licence map, or nil when attempts run out or the wait is interrupted.
 */
public final class license_client_core$fetch_license_with_backoff extends AFunction {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "fetch-license");
    public static final Var const__1 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "exponential-backoff-ms");
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "sleep-interruptibly!");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "info");

    public static Object invokeStatic(Object http_opts, Object hac_url, Object base_ms, Object max_ms, Object max_attempts) {
        // The loop has no exit condition; every exit is one of the returns inside it.
        for (long attempt = 0; ; attempt++) {
            Object license = ((IFn) const__0.getRawRoot()).invoke(http_opts, hac_url);
            if (license != null) {
                return license;
            }
            // A failed attempt a is retried only while a < max_attempts, so there are at most
            // max_attempts + 1 fetches. For example, max_attempts 3 gives fetches at attempts 0 to
            // 3 with three sleeps. max_attempts 0 allows a single fetch.
            if (!Numbers.lt(attempt, max_attempts)) {
                return null;
            }
            // The factor is fixed at 2. With base 1000 and max 30000, the delays run 1000, 2000,
            // 4000 ms, and so on up to the cap.
            Object delay = ((IFn) const__1.getRawRoot()).invoke(attempt, base_ms, 2L, max_ms);
            Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.trapperkeeper.services.license-client.license-client-core");
            ((IFn) const__5.getRawRoot()).invoke(logger, const__6, null,
                    "License fetch failed; retry " + (attempt + 1) + " of " + max_attempts + " in " + delay + " ms");
            // A nil or false result from the sleep ends the loop with nil; any other value goes on
            // to the next attempt.
            Object slept = ((IFn) const__2.getRawRoot()).invoke(delay);
            if (slept == null || slept == Boolean.FALSE) {
                return null;
            }
        }
    }

    @Override
    public Object invoke(Object http_opts, Object hac_url, Object base_ms, Object max_ms, Object max_attempts) {
        return invokeStatic(http_opts, hac_url, base_ms, max_ms, max_attempts);
    }
}
