package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * True when a client's check-in says something new: the two states differ in more than their
 * check-in time (a first check-in, with no old state, always does).
 */
public final class file_sync_storage_core$client_states_different_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "dissoc");
    public static final Keyword const__1 = RT.keyword(null, "last_check_in_time");

    public static Object invokeStatic(Object old_state, Object new_state) {
        // Both states drop :last_check_in_time, so a check-in that only moves the time is not
        // different. A nil old state stays nil and never equals a map.
        IFn dissoc = (IFn) const__0.getRawRoot();
        return Util.equiv(dissoc.invoke(old_state, const__1), dissoc.invoke(new_state, const__1)) ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public Object invoke(Object old_state, Object new_state) {
        return invokeStatic(old_state, new_state);
    }
}
