/*
 * Runs one CRL writer cycle. It reads the pending revoked serials and returns nil at once if there
 * are none. Otherwise it passes a closure to try-with-crl-writer-lock, and inside that closure
 * regenerate-fn gets the pending entries and the serials it reports under :published-serials are
 * marked published. A :crl-writer-lock-busy result skips the cycle with a debug log. Failures of
 * the after-lock-fn are only logged, and other exceptions go up to run-writer-loop.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * One regenerate cycle: when revocations are pending, runs regenerate-fn and the compaction of the
 * published serials under the CRL writer lock, then its after-lock-fn outside the lock.
 */
public final class crl_writer$regenerate_once_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.services.protocols.ca-storage", "pending-revoked-serials");
    public static final Var const__1 = RT.var("galvotor.services.protocols.ca-storage", "try-with-crl-writer-lock");
    public static final Var const__2 = RT.var("galvotor.services.protocols.ca-storage", "mark-pending-revocations-published!");
    public static final Keyword const__3 = RT.keyword(null, "crl-writer-lock-busy");
    public static final Keyword const__4 = RT.keyword(null, "published-serials");
    public static final Keyword const__5 = RT.keyword(null, "after-lock-fn");
    public static final Var const__6 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__7 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__8 = RT.var("clojure.tools.logging", "log*");

    /** The writer-locked body: regenerate, then compact the pending log by what was published. */
    public static final class fn__60470 extends AFunction {
        final Object storage;
        final Object regenerate_fn;
        final Object pending;

        public fn__60470(Object storage, Object regenerate_fn, Object pending) {
            this.storage = storage;
            this.regenerate_fn = regenerate_fn;
            this.pending = pending;
        }

        @Override
        public Object invoke() {
            // regenerate-fn receives the snapshot read before locking. Its result is read for
            // :published-serials here and for :after-lock-fn by invokeStatic.
            Object result = ((IFn) regenerate_fn).invoke(pending);
            ((IFn) const__2.getRawRoot()).invoke(storage, RT.get(result, const__4));
            return result;
        }
    }

    static void log(Object level, Throwable t, String msg) {
        // The logger is looked up from *logger-factory* on every call, under the crl-writer
        // namespace name. signal!, stop! and run-writer-loop log through this helper too.
        Object logger = ((IFn) const__6.getRawRoot()).invoke(const__7.get(), "galvotor.puppetserver.ca.crl-writer");
        ((IFn) const__8.getRawRoot()).invoke(logger, level, t, msg);
    }

    public static Object invokeStatic(Object storage, Object regenerate_fn) {
        try {
            Object pending = ((IFn) const__0.getRawRoot()).invoke(storage);
            // RT.seq returns null both for nil and for an empty collection, so either one skips
            // the lock entirely.
            if (RT.seq(pending) == null) {
                return null;
            }
            Object result = ((IFn) const__1.getRawRoot()).invoke(storage, new fn__60470(storage, regenerate_fn, pending));
            // Only a result equal to the :crl-writer-lock-busy keyword counts as busy. Any other
            // result is read as the closure's result map.
            if (Util.equiv(result, const__3)) {
                log(RT.keyword(null, "debug"), null, "CRL writer lock is held by another writer; skipping this cycle");
                return null;
            }
            Object after = RT.get(result, const__5);
            // after-lock-fn is optional. It runs only after try-with-crl-writer-lock has returned,
            // so follow-up work doesn't lengthen the locked section.
            if (after != null) {
                try {
                    ((IFn) after).invoke();
                } catch (Exception e) {
                    // An interrupt is rethrown so that shutdown isn't swallowed. Any other failure
                    // is logged, and the cycle still counts as done.
                    if (e instanceof InterruptedException) {
                        throw e;
                    }
                    log(RT.keyword(null, "warn"), e, "CRL writer after-lock work failed");
                }
            }
            return null;
        } catch (Exception e) {
            // The interrupt flag is restored before the rethrow, so run-writer-loop sees the
            // interrupt both as an exception and in its isInterrupted check.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object storage, Object regenerate_fn) {
        return invokeStatic(storage, regenerate_fn);
    }
}
