/*
 * Wraps read-pending-revocations* in a bounded wait on the ReentrantLock held by the
 * pending-log-lock var, waiting as long as default-pending-log-lock-timeout-ms allows. On timeout
 * it throws an ex-info with data {:kind :pending-log-lock-timeout :timeout-ms n}, so callers can
 * tell a busy log from a read failure. The lock is released in finally whether the inner read
 * returns or throws.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The pending log's entries {:certname :serial :revoked-at} in order ([] when absent), read under
 * pending-log-lock (with-pending-log-lock) so an in-flight append is never seen torn.
 */
public final class filesystem_storage$read_pending_revocations extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-pending-revocations*");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "pending-log-lock");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "default-pending-log-lock-timeout-ms");
    public static final Var const__3 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__4 = RT.keyword(null, "kind");
    public static final Keyword const__5 = RT.keyword(null, "pending-log-lock-timeout");
    public static final Keyword const__6 = RT.keyword(null, "timeout-ms");

    public static Object invokeStatic(Object log_path) throws Exception {
        // Because the lock is reentrant, a thread that already holds it acquires it again at once
        // rather than waiting on itself.
        ReentrantLock lock = (ReentrantLock) const__1.getRawRoot();
        // longCast accepts any numeric root, e.g. a value of 5000 means waiting up to five
        // seconds.
        long timeout = RT.longCast(const__2.getRawRoot());
        // tryLock throws InterruptedException if the thread is interrupted while waiting, and
        // invoke passes that on through sneakyThrow.
        if (!lock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
            throw (RuntimeException) ((IFn) const__3.getRawRoot()).invoke(
                    "Timed out after " + timeout + " ms waiting for the pending-revocations log lock",
                    RT.map(const__4, const__5, const__6, timeout));
        }
        try {
            return ((IFn) const__0.getRawRoot()).invoke(log_path);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object invoke(Object log_path) {
        try {
            return invokeStatic(log_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
