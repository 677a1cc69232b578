/*
 * Empties the status atom's :alerts in one swap!, leaving :state and :status as they are.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Reset the alerts vector of the given status-atom.
 */
public final class status$clear_alerts_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "assoc");
    public static final Keyword const__2 = RT.keyword(null, "alerts");

    public static Object invokeStatic(Object status_atom) {
        // assoc sets the key even when it is absent, and the empty vector keeps later add-alert!
        // calls appending at the end. Returns the new map.
        return ((IFn) const__0.getRawRoot()).invoke(status_atom, const__1.getRawRoot(), const__2, PersistentVector.EMPTY);
    }

    @Override
    public Object invoke(Object status_atom) {
        return invokeStatic(status_atom);
    }
}
