/*
 * Defines signal!, which asks a running writer for an immediate cycle. It tries the writer's lock
 * for at most signal-lock-timeout-ms, sets the pending flag and signals the condition. A thread
 * blocked in await-wake then wakes, and one not yet waiting skips its next wait. If the lock can't
 * be taken in time, it logs a warning and returns nil, and the writer still runs on its poll
 * interval.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Defines signal! (a top-level form of the namespace; the function is the nested class).
 */
public final class crl_writer$fn__60563 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.crl-writer", "signal!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Collections.singletonList(Tuple.create(Symbol.intern(null, "writer")))),
            RT.keyword(null, "doc"), "Wakes the writer for a cycle now. Never blocks the caller longer than\n   signal-lock-timeout-ms; a signal that times out is logged and left to the next poll.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new signal_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Wakes the writer for a cycle now, or leaves it to the next poll when its lock can't be had.
     */
    public static final class signal_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.puppetserver.ca.crl-writer", "signal-lock-timeout-ms");

        public static Object invokeStatic(Object writer) {
            ReentrantLock lock = (ReentrantLock) RT.get(writer, RT.keyword(null, "lock"));
            // locked records whether tryLock succeeded, so finally unlocks only a lock this call
            // holds. Unlocking a ReentrantLock the thread doesn't hold throws
            // IllegalMonitorStateException.
            boolean locked = false;
            try {
                locked = lock.tryLock(RT.longCast(const__2.getRawRoot()), TimeUnit.MILLISECONDS);
                if (locked) {
                    ((Atom) RT.get(writer, RT.keyword(null, "!pending-signal?"))).reset(Boolean.TRUE);
                    ((Condition) RT.get(writer, RT.keyword(null, "condition"))).signal();
                } else {
                    // The message goes through regenerate-once!'s log helper, under the crl-writer
                    // logger name.
                    crl_writer$regenerate_once_BANG_.log(RT.keyword(null, "warn"), null,
                            "CRL writer signal timed out on the writer lock; the next poll picks the work up");
                }
            } catch (InterruptedException e) {
                // The interrupt is not propagated. The status is restored, the signal is dropped,
                // and the method returns nil.
                Thread.currentThread().interrupt();
            } finally {
                if (locked) {
                    lock.unlock();
                }
            }
            return null;
        }

        @Override
        public Object invoke(Object writer) {
            return invokeStatic(writer);
        }
    }
}
