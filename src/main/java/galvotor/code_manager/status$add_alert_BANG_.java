/*
 * Appends one alert to :alerts inside the status atom through a single swap!, so concurrent
 * callers never drop each other's alerts.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Append a new alert onto the alerts vector of the given status-atom.
 */
public final class status$add_alert_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "update");
    public static final Keyword const__2 = RT.keyword(null, "alerts");
    public static final Var const__3 = RT.var("clojure.core", "conj");

    public static Object invokeStatic(Object status_atom, Object new_alert) {
        // Returns the map after the swap. conj appends to the end of a vector, but on a missing
        // :alerts it would start a list instead.
        return ((IFn) const__0.getRawRoot()).invoke(status_atom, const__1.getRawRoot(), const__2, const__3.getRawRoot(), new_alert);
    }

    @Override
    public Object invoke(Object status_atom, Object new_alert) {
        return invokeStatic(status_atom, new_alert);
    }
}
