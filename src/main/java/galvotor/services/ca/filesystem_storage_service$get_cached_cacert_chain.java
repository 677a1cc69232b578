/*
 * Keeps the CA chain of cacert in an atom holding {:mtime :chain}. The fast path reads the atom
 * and the file's mtime without any lock. Only a miss takes the entity write lock, through the same
 * acquire helper as do-update-crl!, so a timeout throws that helper's ExceptionInfo.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * The CA chain map of cacert from the cache {:mtime :chain} when the file's mtime matches, else
 * re-read under the entity write lock (double-checked).
 */
public final class filesystem_storage_service$get_cached_cacert_chain extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "file-mtime");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "get-ca-chain");
    public static final Keyword const__2 = RT.keyword(null, "mtime");
    public static final Keyword const__3 = RT.keyword(null, "chain");

    /**
     * A nil entry, a nil mtime or a nil cached chain all count as misses, so those cases always
     * take the locked path.
     */
    static Object hit(Atom cache, Object cacert) {
        Object e = cache.deref();
        Object mtime = ((IFn) const__0.getRawRoot()).invoke(cacert);
        return e != null && mtime != null && Util.equiv(RT.get(e, const__2), mtime) ? RT.get(e, const__3) : null;
    }

    public static Object invokeStatic(Object _BANG_cache, Object cacert, Object entity_lock, Object lock_descriptor,
                                      Object lock_timeout_seconds) {
        Atom cache = (Atom) _BANG_cache;
        Object chain = hit(cache, cacert);
        if (chain != null) {
            return chain;
        }
        Lock write = ((ReadWriteLock) entity_lock).writeLock();
        filesystem_storage_service$do_update_crl_BANG_.acquire(write, lock_descriptor, lock_timeout_seconds);
        try {
            // Another thread may have filled the cache while this one waited for the lock;
            // checking again avoids a second read.
            chain = hit(cache, cacert);
            if (chain == null) {
                // mtime is read before the chain, so a file that changes between the two reads is
                // stored under its older mtime and misses on the next call instead of serving a
                // stale chain.
                Object mtime = ((IFn) const__0.getRawRoot()).invoke(cacert);
                chain = ((IFn) const__1.getRawRoot()).invoke(cacert);
                cache.reset(RT.map(const__2, mtime, const__3, chain));
            }
            return chain;
        } finally {
            write.unlock();
        }
    }

    @Override
    public Object invoke(Object cache, Object cacert, Object lock, Object descriptor, Object timeout) {
        return invokeStatic(cache, cacert, lock, descriptor, timeout);
    }
}
