/*
 * Installs make-writer-state as a private var with arglists and doc metadata. It then binds the
 * var's root to a function that builds a new state map on every call. start! calls it once per
 * writer, so each writer gets its own lock, condition and flags.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Defines make-writer-state (a top-level form of the namespace; the function is the nested class).
 */
public final class crl_writer$fn__60449 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.crl-writer", "make-writer-state");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE,
            RT.keyword(null, "arglists"), PersistentList.create(Collections.singletonList(RT.vector())),
            RT.keyword(null, "doc"), "A writer's shared state: the lock, its condition, the pending-signal flag and the running flag.");

    /**
     * The metadata is set before the root is bound. Returning the var gives the same value a def
     * form yields.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new make_writer_state());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * A writer's shared state: the lock, its condition, the pending-signal flag and the running flag.
     */
    public static final class make_writer_state extends AFunction {
        public static Object invokeStatic() {
            // The condition must come from this same lock, because await-wake and signal! await
            // and signal it only while holding this lock.
            ReentrantLock lock = new ReentrantLock();
            // Pending starts false, so the first wait runs its full poll interval unless signal!
            // intervenes. Running starts true, so run-writer-loop enters its loop at once.
            return RT.map(RT.keyword(null, "lock"), lock, RT.keyword(null, "condition"), lock.newCondition(),
                    RT.keyword(null, "!pending-signal?"), new Atom(Boolean.FALSE),
                    RT.keyword(null, "!running?"), new Atom(Boolean.TRUE));
        }

        @Override
        public Object invoke() {
            return invokeStatic();
        }
    }
}
