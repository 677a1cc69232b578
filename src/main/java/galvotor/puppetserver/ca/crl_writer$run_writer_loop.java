/*
 * Drives the writer thread: each pass runs regenerate-once! and then await-wake. It repeats until
 * the running atom is no longer true or the thread's interrupt status is set. An ordinary
 * exception from a cycle is logged, and the loop still waits before trying again. An
 * InterruptedException from either step ends the loop with nil.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The writer thread's body: while running, a regenerate cycle (failures logged, retried next cycle)
 * then a wait for a signal or the poll interval; an interrupt ends it.
 */
public final class crl_writer$run_writer_loop extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.crl-writer", "regenerate-once!");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.crl-writer", "await-wake");

    public static Object invokeStatic(Object storage, Object regenerate_fn, Object _BANG_running_QMARK_, Object lock,
                                      Object condition, Object _BANG_pending_signal_QMARK_, Object poll_interval_ms) {
        // This condition is checked before every cycle. stop! clears the flag, and an interrupt
        // status set without any exception also ends the loop.
        while (((IDeref) _BANG_running_QMARK_).deref() == Boolean.TRUE && !Thread.currentThread().isInterrupted()) {
            try {
                try {
                    ((IFn) const__0.getRawRoot()).invoke(storage, regenerate_fn);
                } catch (Exception e) {
                    if (e instanceof InterruptedException) {
                        throw e;
                    }
                    crl_writer$regenerate_once_BANG_.log(RT.keyword(null, "error"), e,
                            "CRL writer regenerate failed; retrying next cycle");
                }
                ((IFn) const__1.getRawRoot()).invoke(lock, condition, _BANG_pending_signal_QMARK_, poll_interval_ms);
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    return null;
                }
                // A non-interrupt exception from await-wake is rethrown and ends the thread.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object storage, Object regenerate_fn, Object running, Object lock, Object condition,
                         Object pending, Object poll_interval_ms) {
        return invokeStatic(storage, regenerate_fn, running, lock, condition, pending, poll_interval_ms);
    }
}
