package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The parsed CRL seq of crl-path from the CRL cache (re-parsed each call when the CRL is too large to keep).
 */
public final class filesystem_storage_service$get_cached_crls extends AFunction {
    public static final Var const__0 = RT.var("galvotor.services.ca.filesystem-storage-service", "get-or-populate-cache-entry");
    public static final Keyword const__1 = RT.keyword(null, "crls");

    /** The value under key of the cache entry for args (the nine of the arglist) and need-crls?. */
    static Object entryValue(Keyword key, Boolean need_crls_QMARK_, Object... args) {
        // Pads the nine arguments to ten and puts need-crls? in the last slot, matching the
        // arglist of get-or-populate-cache-entry.
        Object[] all = java.util.Arrays.copyOf(args, 10);
        all[9] = need_crls_QMARK_;
        return RT.get(((IFn) const__0.getRawRoot()).applyTo(RT.seq(all)), key);
    }

    public static Object invokeStatic(Object _BANG_cache, Object crl_path, Object crl_lock, Object lock_descriptor,
                                      Object lock_timeout_seconds, Object crl_cache_max_bytes, Object _BANG_size_logged,
                                      Object hit_counter, Object miss_counter) {
        // TRUE makes a too-large CRL be parsed again and returned under :crls instead of nil.
        return entryValue(const__1, Boolean.TRUE, _BANG_cache, crl_path, crl_lock, lock_descriptor, lock_timeout_seconds,
                crl_cache_max_bytes, _BANG_size_logged, hit_counter, miss_counter);
    }

    @Override
    public Object invoke(Object c, Object p, Object l, Object d, Object t, Object max, Object logged, Object hits,
                         Object misses) {
        return invokeStatic(c, p, l, d, t, max, logged, hits, misses);
    }
}
