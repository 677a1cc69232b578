/*
 * Reads :revoked-serials from the entry that get-or-populate-cache-entry returns, through the
 * entryValue helper of get-cached-crls with need-crls? false, so a too-large entry is not
 * re-parsed. Locking, timeouts and hit and miss counting are those of that function.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The set of serials that the CRL at crl-path revokes, from the CRL cache (no re-parse in too-large mode).
 */
public final class filesystem_storage_service$get_cached_revoked_serials extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "revoked-serials");

    public static Object invokeStatic(Object _BANG_cache, Object crl_path, Object crl_lock, Object lock_descriptor,
                                      Object lock_timeout_seconds, Object crl_cache_max_bytes, Object _BANG_size_logged,
                                      Object hit_counter, Object miss_counter) {
        // The nine arguments keep that function's parameter order; entryValue appends the flag as
        // the tenth.
        return filesystem_storage_service$get_cached_crls.entryValue(const__0, Boolean.FALSE, _BANG_cache, crl_path, crl_lock,
                lock_descriptor, lock_timeout_seconds, crl_cache_max_bytes, _BANG_size_logged, hit_counter, miss_counter);
    }

    @Override
    public Object invoke(Object c, Object p, Object l, Object d, Object t, Object max, Object logged, Object hits,
                         Object misses) {
        return invokeStatic(c, p, l, d, t, max, logged, hits, misses);
    }
}
