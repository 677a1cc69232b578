/*
 * Installs register-gauge! by setting the var's metadata and binding its root to a
 * register_gauge_BANG_ instance. The function removes any metric under the computed name and
 * registers a fresh Gauge in its place.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.codahale.metrics.Gauge;
import com.codahale.metrics.MetricRegistry;
import java.util.Arrays;

/**
 * Defines register-gauge! (a top-level form of the namespace; the function is the nested class).
 */
public final class core$fn__55346 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "register-gauge!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "registry"), Symbol.intern(null, "hostname"), Symbol.intern(null, "k"), Symbol.intern(null, "f"))})), RT.keyword(null, "doc"), "Registers metric k in registry as a Gauge whose value is (f), replacing an earlier one.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new register_gauge_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Registers metric k in registry as a Gauge whose value is (f), replacing an earlier one.
     */
    public static final class register_gauge_BANG_ extends AFunction {
        public static final Var metricName = RT.var("galvotor.code-manager.core", "metric-name");

        public static Object invokeStatic(Object registry, Object hostname, Object k, Object f) {
            // The name comes from metric-name, so the gauge shares the
            // galvotor.<hostname>.code-manager.<name> form with the timers.
            String name = (String) ((IFn) metricName.getRawRoot()).invoke(hostname, k);
            ((MetricRegistry) registry).remove(name);
            // MetricRegistry.register throws when the name is already taken, which is why the
            // removal comes first. The Gauge calls f with no arguments on every read, so its value
            // is computed when the registry is polled; register returns the Gauge.
            return ((MetricRegistry) registry).register(name, (Gauge<Object>) () -> ((IFn) f).invoke());
        }

        @Override
        public Object invoke(Object registry, Object hostname, Object k, Object f) {
            return invokeStatic(registry, hostname, k, f);
        }
    }
}
