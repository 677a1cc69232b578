/*
 * Refreshes the licence held in a context map. It reads the cache atom, the listener registry and
 * the licence config from the context, fetches through fetch-license-with-backoff, and compares
 * the result with what the cache holds. A fetched licence that differs from the cached one
 * replaces it and is handed to notify-listeners!, while an equal one changes nothing. When the
 * fetch yields nil, the cached licence stays, or the trial licence is installed and announced if
 * the cache was empty.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Fetches the licence (with backoff) into the context's cache, notifying listeners on a change;
 * keeps a cached licence when the fetch fails, and applies the trial licence when none was cached.
 */
public final class license_client_core$refresh_license_BANG_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "license-cache");
    public static final Keyword const__1 = RT.keyword(null, "listeners");
    public static final Keyword const__2 = RT.keyword(null, "license-config");
    public static final Keyword const__3 = RT.keyword(null, "http-opts");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "fetch-license-with-backoff");
    public static final Keyword const__5 = RT.keyword(null, "host-action-collector-url");
    public static final Keyword const__6 = RT.keyword(null, "retry-base-delay-ms");
    public static final Keyword const__7 = RT.keyword(null, "retry-max-delay-ms");
    public static final Keyword const__8 = RT.keyword(null, "retry-max-attempts");
    public static final Var const__9 = RT.var("clojure.core", "deref");
    public static final Var const__10 = RT.var("clojure.core", "reset!");
    public static final Var const__11 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "notify-listeners!");
    public static final Var const__12 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "trial-license");
    public static final Var const__13 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__14 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__15 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__16 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object ctx) {
        Object cache = RT.get(ctx, const__0);
        Object listeners = RT.get(ctx, const__1);
        Object config = RT.get(ctx, const__2);
        // Retry settings fall back to defaults when the config lacks them: base delay 1000 ms,
        // maximum delay 30000 ms and 5 attempts. The collector URL has no default and is passed as
        // found, even when nil.
        Object license = ((IFn) const__4.getRawRoot()).invoke(
                RT.get(ctx, const__3),
                RT.get(config, const__5),
                RT.get(config, const__6, 1000L),
                RT.get(config, const__7, 30000L),
                RT.get(config, const__8, 5L));
        // The cache is read after the fetch, so the comparison uses its value once the retries
        // with backoff have finished.
        Object cached = ((IFn) const__9.getRawRoot()).invoke(cache);
        if (license != null) {
            // Equality here is by value, not identity. A fetched licence equal to the cached one
            // neither resets the cache nor calls listeners, so periodic refreshes stay silent
            // until the licence content changes.
            if (!Util.equiv(license, cached)) {
                ((IFn) const__10.getRawRoot()).invoke(cache, license);
                ((IFn) const__11.getRawRoot()).invoke(listeners, license);
            }
        } else if (cached == null) {
            warn("No license could be fetched; using the trial license");
            // The trial licence is the var's root value, read at call time. It is stored and
            // announced exactly like a fetched licence.
            Object trial = const__12.getRawRoot();
            ((IFn) const__10.getRawRoot()).invoke(cache, trial);
            ((IFn) const__11.getRawRoot()).invoke(listeners, trial);
        } else {
            warn("License refresh failed; keeping the cached license");
        }
        // The function always returns nil, so its effects show only through the cache atom and the
        // listener calls.
        return null;
    }

    static void warn(String message) {
        // Each call looks up the logger for the core namespace name through the current logger
        // factory, then logs at :warn with no throwable.
        Object logger = ((IFn) const__13.getRawRoot()).invoke(const__14.get(), "galvotor.trapperkeeper.services.license-client.license-client-core");
        ((IFn) const__15.getRawRoot()).invoke(logger, const__16, null, message);
    }

    @Override
    public Object invoke(Object ctx) {
        return invokeStatic(ctx);
    }
}
