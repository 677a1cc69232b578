/*
 * Scope :infra selects :infra-crl-path and :!infra-crl-cache from ctx; any other scope, :full or
 * nil included, selects :cacrl and :!cacrl-cache. The result of update-fn picks the writer: a
 * String goes to write-crl-pem!, anything else to write-crl-chain!. The cache atom is reset to
 * nil, and a nil entry never matches, so the next hit check on that atom misses. The cache readers
 * use the same acquire helper, so all three callers throw the same timeout ExceptionInfo.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.codahale.metrics.Timer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * The update-crl! body: reads the :full or :infra CRL chain, writes (update-fn chain) back (a PEM
 * string or a seq of X509CRL) and drops its cache, all under the CRL write lock taken within
 * lock-timeout-seconds (0: no wait).
 */
public final class filesystem_storage_service$do_update_crl_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-chain");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-crl-pem!");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-crl-chain!");
    public static final Var const__3 = RT.var("galvotor.services.ca.filesystem-storage-service", "crl-lock-descriptor");
    public static final Keyword const__4 = RT.keyword(null, "infra");
    public static final Keyword const__5 = RT.keyword(null, "kind");
    public static final Keyword const__6 = RT.keyword(null, "lock-acquisition-timeout");

    /** Takes lock within timeout-seconds, else throws {:kind :lock-acquisition-timeout :lock descriptor}. */
    public static void acquire(Lock lock, Object descriptor, Object timeout_seconds) {
        boolean locked;
        try {
            // RT.longCast truncates to whole seconds, so 2.5 waits 2 seconds; a non-number throws
            // before any wait.
            locked = lock.tryLock(RT.longCast(timeout_seconds), TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets callers still see the interrupt; sneakyThrow
            // rethrows the checked exception unwrapped.
            Thread.currentThread().interrupt();
            throw Util.sneakyThrow(e);
        }
        // On timeout the lock is not held, so callers place acquire before their try and never
        // unlock after a failed acquire.
        if (!locked) {
            throw new ExceptionInfo("Timed out after " + timeout_seconds + " s waiting for the " + descriptor + " lock",
                    RT.map(const__5, const__6, RT.keyword(null, "lock"), descriptor,
                            RT.keyword(null, "timeout-seconds"), timeout_seconds));
        }
    }

    static Object get(Object ctx, String key) {
        return RT.get(ctx, RT.keyword(null, key));
    }

    public static Object invokeStatic(Object ctx, Object scope, Object update_fn, Object lock_timeout_seconds) {
        boolean infra = const__4.equals(scope);
        Object path = get(ctx, infra ? "infra-crl-path" : "cacrl");
        // The timer starts before the lock wait, so the recorded latency includes it; when acquire
        // throws, the context is never stopped and that attempt is not recorded.
        Timer.Context time = ((Timer) get(get(ctx, "metrics"), "update-crl-timer")).time();
        Lock lock = ((ReadWriteLock) get(ctx, "crl-lock")).writeLock();
        acquire(lock, const__3.getRawRoot(), lock_timeout_seconds);
        try {
            // If update-fn or the write throws, the cache atom keeps its old entry and finally
            // still releases the lock.
            Object result = ((IFn) update_fn).invoke(((IFn) const__0.getRawRoot()).invoke(path));
            ((IFn) (result instanceof String ? const__1 : const__2).getRawRoot()).invoke(path, result);
            ((Atom) get(ctx, infra ? "!infra-crl-cache" : "!cacrl-cache")).reset(null);
            return result;
        } finally {
            lock.unlock();
            time.stop();
        }
    }

    @Override
    public Object invoke(Object ctx, Object scope, Object update_fn, Object lock_timeout_seconds) {
        return invokeStatic(ctx, scope, update_fn, lock_timeout_seconds);
    }
}
