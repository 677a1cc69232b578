/*
 * Defines stop!, which shuts down a writer returned by start!. It clears the running flag so the
 * loop exits at its next check, then interrupts the thread so a wait in await-wake ends at once.
 * Finally it joins for at most stop-join-timeout-ms. A thread that outlives the timeout is only
 * logged, never forced.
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

/**
 * Defines stop! (a top-level form of the namespace; the function is the nested class).
 */
public final class crl_writer$fn__60587 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.crl-writer", "stop!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Collections.singletonList(Tuple.create(Symbol.intern(null, "writer")))),
            RT.keyword(null, "doc"), "Stops the writer: clears its running flag, interrupts its thread and waits up to\n   stop-join-timeout-ms for it to exit.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new stop_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Stops the writer and waits up to stop-join-timeout-ms for its thread to exit.
     */
    public static final class stop_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.puppetserver.ca.crl-writer", "stop-join-timeout-ms");

        public static Object invokeStatic(Object writer) {
            ((Atom) RT.get(writer, RT.keyword(null, "!running?"))).reset(Boolean.FALSE);
            Thread thread = (Thread) RT.get(writer, RT.keyword(null, "thread"));
            // The interrupt comes after the flag is cleared. An interrupted await-wake makes
            // run-writer-loop return, and a thread between steps finds the flag false at its next
            // loop check.
            thread.interrupt();
            try {
                // Thread.join(0) waits with no limit and a negative value throws, so the bound
                // holds only for a positive timeout.
                thread.join(RT.longCast(const__2.getRawRoot()));
            } catch (InterruptedException e) {
                // If the calling thread is interrupted, the join ends early and the caller's
                // interrupt status is restored. The liveness check below still runs.
                Thread.currentThread().interrupt();
            }
            // If the thread is still alive here, it outlasted the timeout or the join was cut
            // short. It is left running and a warning is logged.
            if (thread.isAlive()) {
                crl_writer$regenerate_once_BANG_.log(RT.keyword(null, "warn"), null,
                        "CRL writer thread did not exit within " + const__2.getRawRoot() + " ms");
            }
            return null;
        }

        @Override
        public Object invoke(Object writer) {
            return invokeStatic(writer);
        }
    }
}
