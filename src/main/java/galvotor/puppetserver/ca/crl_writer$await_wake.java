/*
 * Parks the writer thread between cycles, sharing its lock, condition and pending flag with
 * signal!. It holds the lock while it checks the flag, possibly waits, and clears the flag.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Waits on condition up to poll-interval-ms unless a signal is pending; consumes the pending
 * signal either way.
 */
public final class crl_writer$await_wake extends AFunction {
    public static Object invokeStatic(Object lock, Object condition, Object _BANG_pending_signal_QMARK_,
                                      Object poll_interval_ms) throws InterruptedException {
        ReentrantLock l = (ReentrantLock) lock;
        Atom pending = (Atom) _BANG_pending_signal_QMARK_;
        l.lock();
        try {
            // The flag is read under the same lock that signal! holds when it sets the flag. A
            // signal that arrives between cycles therefore skips this wait instead of being lost
            // until the poll timeout.
            if (pending.deref() != Boolean.TRUE) {
                ((Condition) condition).awaitNanos(TimeUnit.MILLISECONDS.toNanos(RT.longCast(poll_interval_ms)));
            }
            // The flag is cleared whether the wait timed out, was signalled or was skipped, so one
            // signal gives one early cycle. An interrupt in awaitNanos throws before this line,
            // and the flag stays as it was.
            pending.reset(Boolean.FALSE);
            return null;
        } finally {
            l.unlock();
        }
    }

    @Override
    public Object invoke(Object lock, Object condition, Object pending, Object poll_interval_ms) {
        try {
            return invokeStatic(lock, condition, pending, poll_interval_ms);
        } catch (InterruptedException e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
