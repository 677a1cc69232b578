/*
 * Creates the status atom that the other status functions read and update: :state starts at
 * :starting, with an empty :status map and an empty :alerts vector.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A new status atom: {:state :starting, :status {}, :alerts []}.
 */
public final class status$make_status extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "atom");
    public static final Keyword const__1 = RT.keyword(null, "state");
    public static final Keyword const__2 = RT.keyword(null, "starting");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "alerts");

    public static Object invokeStatic() {
        // Alerts start as a vector, so add-alert!'s conj appends at the end. Status reports
        // :starting until update-status! changes :state.
        return ((IFn) const__0.getRawRoot()).invoke(RT.mapUniqueKeys(const__1, const__2, const__3, PersistentArrayMap.EMPTY, const__4, PersistentVector.EMPTY));
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
