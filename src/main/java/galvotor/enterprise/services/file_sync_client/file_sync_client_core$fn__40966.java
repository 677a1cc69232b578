/*
 * Defines time-op, which the outer invokeStatic binds to its var. The inner function starts a
 * Codahale timer context, calls the zero-argument function f, and stops the context in finally.
 * The elapsed time is therefore recorded even when f throws, and the exception then propagates to
 * the caller.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.codahale.metrics.Timer;
import java.util.Arrays;

/**
 * Calls f, timing it with timer, and returns what f returns.
 */
public final class file_sync_client_core$fn__40966 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "time-op");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "timer"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"), "Calls f, timing it with timer, and returns what f returns.");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new time_op());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn time-op [timer f]) */
    public static final class time_op extends AFunction {

        public static Object invokeStatic(Object timer, Object f) {
            // Throws ClassCastException before f runs if timer isn't a Timer, and
            // NullPointerException if it is null.
            Timer.Context context = ((Timer) timer).time();
            try {
                return ((IFn) f).invoke();
            } finally {
                // Stopping in finally means failed operations are still timed and counted, so the
                // counts in timer-metrics include them.
                context.stop();
            }
        }

        @Override
        public Object invoke(Object timer, Object f) {
            return invokeStatic(timer, f);
        }
    }
}
