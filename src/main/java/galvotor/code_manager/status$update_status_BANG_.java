/*
 * Sets :state, and with more arguments also :status and then :alerts, in one swap! on the status
 * atom, so readers never see only part of a change. Each arity replaces the keys it is given
 * outright, and keys not passed keep their values. Returns the new map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Update the status atom with new state and optionally new status and alerts.
 */
public final class status$update_status_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "assoc");
    public static final Keyword const__2 = RT.keyword(null, "state");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "alerts");

    public static Object invokeStatic(Object status_atom, Object new_state) {
        // Only :state changes; :status and :alerts stay as they were.
        return ((IFn) const__0.getRawRoot()).invoke(status_atom, const__1.getRawRoot(), const__2, new_state);
    }

    public static Object invokeStatic(Object status_atom, Object new_state, Object new_status) {
        // Replaces the whole :status map rather than merging into it, so keys missing from
        // new-status are dropped.
        return ((IFn) const__0.getRawRoot()).invoke(status_atom, const__1.getRawRoot(), const__2, new_state, const__3, new_status);
    }

    public static Object invokeStatic(Object status_atom, Object new_state, Object new_status, Object new_alerts) {
        // Also replaces :alerts outright, discarding any alerts add-alert! had appended since.
        return ((IFn) const__0.getRawRoot()).invoke(status_atom, const__1.getRawRoot(), const__2, new_state, const__3, new_status,
                const__4, new_alerts);
    }

    @Override
    public Object invoke(Object status_atom, Object new_state) {
        return invokeStatic(status_atom, new_state);
    }

    @Override
    public Object invoke(Object status_atom, Object new_state, Object new_status) {
        return invokeStatic(status_atom, new_state, new_status);
    }

    @Override
    public Object invoke(Object status_atom, Object new_state, Object new_status, Object new_alerts) {
        return invokeStatic(status_atom, new_state, new_status, new_alerts);
    }
}
