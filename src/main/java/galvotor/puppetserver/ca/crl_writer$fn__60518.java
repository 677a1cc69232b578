/*
 * Defines start!, which builds a fresh writer state and starts a daemon thread named crl-writer
 * that runs run-writer-loop over that state. It returns the state map with the thread added under
 * :thread. That returned map is the writer handed to signal!, which uses its lock, condition and
 * pending flag, and to stop!, which uses its running flag and thread. The two-argument form reads
 * default-poll-interval-ms from its var each time it is called.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Defines start! (a top-level form of the namespace; the function is the nested class).
 */
public final class crl_writer$fn__60518 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.crl-writer", "start!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
                    Tuple.create(Symbol.intern(null, "storage"), Symbol.intern(null, "regenerate-fn")),
                    Tuple.create(Symbol.intern(null, "storage"), Symbol.intern(null, "regenerate-fn"), Symbol.intern(null, "poll-interval-ms")))),
            RT.keyword(null, "doc"), "Starts the writer's daemon thread on storage and returns the writer, for signal! and stop!.\n   poll-interval-ms defaults to default-poll-interval-ms.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new start_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Starts the writer's daemon thread on storage and returns the writer, for signal! and stop!.
     */
    public static final class start_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.puppetserver.ca.crl-writer", "make-writer-state");
        public static final Var const__3 = RT.var("galvotor.puppetserver.ca.crl-writer", "run-writer-loop");
        public static final Var const__4 = RT.var("galvotor.puppetserver.ca.crl-writer", "default-poll-interval-ms");
        public static final Keyword const__5 = RT.keyword(null, "lock");
        public static final Keyword const__6 = RT.keyword(null, "condition");
        public static final Keyword const__7 = RT.keyword(null, "!pending-signal?");
        public static final Keyword const__8 = RT.keyword(null, "!running?");

        public static Object invokeStatic(Object storage, Object regenerate_fn, Object poll_interval_ms) {
            Object state = ((IFn) const__2.getRawRoot()).invoke();
            // The lambda captures the state built above, so the thread and the returned writer
            // share one lock, condition and pair of atoms. The argument order must match
            // run-writer-loop's parameters: storage, regenerate-fn, running, lock, condition,
            // pending, poll interval.
            Runnable body = () -> ((IFn) const__3.getRawRoot()).invoke(storage, regenerate_fn, RT.get(state, const__8),
                    RT.get(state, const__5), RT.get(state, const__6), RT.get(state, const__7), poll_interval_ms);
            Thread thread = new Thread(body, "crl-writer");
            // The thread is a daemon, so it doesn't keep the JVM alive if stop! is never called.
            // The thread starts before the writer is returned, so its first regenerate cycle can
            // run before the caller holds the map.
            thread.setDaemon(true);
            thread.start();
            // assoc returns a new map, and the thread's lambda keeps the map without :thread,
            // which it never reads. Only the returned map can be passed to stop!.
            return RT.assoc(state, RT.keyword(null, "thread"), thread);
        }

        @Override
        public Object invoke(Object storage, Object regenerate_fn) {
            // The default poll interval is dereferenced on each call, not once when start! was
            // defined.
            return invokeStatic(storage, regenerate_fn, const__4.getRawRoot());
        }

        @Override
        public Object invoke(Object storage, Object regenerate_fn, Object poll_interval_ms) {
            return invokeStatic(storage, regenerate_fn, poll_interval_ms);
        }
    }
}
