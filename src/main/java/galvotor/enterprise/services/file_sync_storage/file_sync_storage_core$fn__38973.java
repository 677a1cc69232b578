/*
 * Installs time-op as the root of its var and holds its implementation, which runs a no-argument
 * function inside a metrics Timer context.
 */
package galvotor.enterprise.services.file_sync_storage;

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
import com.codahale.metrics.Timer;
import java.util.Arrays;

/**
 * Defines time-op (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38973 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "time-op");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "timer"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"), "Calls f, timing it with the metrics Timer timer; returns what f returns.");

    /**
     * Sets the doc metadata before binding the root, and returns the var.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new time_op());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Calls f, timing it with the metrics Timer timer; returns what f returns.
     */
    public static final class time_op extends AFunction {
        /**
         * timer must be a Timer and f a function of no arguments. f's result is returned
         * unchanged.
         */
        public static Object invokeStatic(Object timer, Object f) {
            Timer.Context context = ((Timer) timer).time();
            try {
                return ((IFn) f).invoke();
            } finally {
                // Stopping in finally records the duration even when f throws; the exception still
                // reaches the caller.
                context.stop();
            }
        }

        @Override
        public Object invoke(Object timer, Object f) {
            return invokeStatic(timer, f);
        }
    }
}
