/*
 * Builds the reply map from one deref of the status atom plus the file sync storage's state. The
 * storage status fn is called with the same level, and only its :state is kept; overall-state
 * combines that with the code manager's own :state. At :debug the timers from
 * format-deployment-metrics are added to :status under :metrics, without changing the atom.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The status callback's answer: the overall state of the code manager and file sync storage
 * (whose status fn is asked at level), the status (with the timers at :debug) and the alerts.
 */
public final class status$status extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "deref");
    public static final Var const__1 = RT.var("galvotor.code-manager.status", "overall-state");
    public static final Var const__2 = RT.var("galvotor.code-manager.status", "format-deployment-metrics");
    public static final Keyword const__3 = RT.keyword(null, "state");
    public static final Keyword const__4 = RT.keyword(null, "status");
    public static final Keyword const__5 = RT.keyword(null, "alerts");
    public static final Keyword const__6 = RT.keyword(null, "debug");
    public static final Keyword const__7 = RT.keyword(null, "metrics");

    public static Object invokeStatic(Object status_atom, Object fss_status_fn, Object metrics, Object level) {
        // One deref, so state, status and alerts all come from the same snapshot even if the atom
        // changes meanwhile.
        Object current = ((IFn) const__0.getRawRoot()).invoke(status_atom);
        // The storage status fn is called on every request, and the rest of its reply is
        // discarded.
        Object fss_state = RT.get(((IFn) fss_status_fn).invoke(level), const__3);
        Object status = RT.get(current, const__4);
        // Only the exact keyword :debug adds metrics; any other level, such as :info, returns
        // :status as stored.
        if (Util.equiv(level, const__6)) {
            status = RT.assoc(status, const__7, ((IFn) const__2.getRawRoot()).invoke(metrics));
        }
        // For example, a code manager at :running and storage at :starting give :starting, because
        // :starting comes earlier in overall-state's order.
        return RT.mapUniqueKeys(const__3, ((IFn) const__1.getRawRoot()).invoke(RT.get(current, const__3), fss_state),
                const__4, status, const__5, RT.get(current, const__5));
    }

    @Override
    public Object invoke(Object status_atom, Object fss_status_fn, Object metrics, Object level) {
        return invokeStatic(status_atom, fss_status_fn, metrics, level);
    }
}
