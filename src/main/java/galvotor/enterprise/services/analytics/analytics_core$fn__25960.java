/*
 * Binds checkin, the step that builds the check-in and sends it. The nested function passes the
 * analytics-config section, as the receiver config, and the result of build-checkin to
 * send-analytics-and-log-errors, and returns whatever that call returns.
 */
package galvotor.enterprise.services.analytics;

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
import java.util.Arrays;

/**
 * Defines checkin (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25960 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "checkin");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "checkin-requirements"))})), RT.keyword(null, "doc"), "Builds the check-in and sends it to the analytics receiver; a failure to send is logged.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new checkin());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** Builds the check-in and sends it to the analytics receiver; a failure to send is logged. */
    public static final class checkin extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "send-analytics-and-log-errors");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "build-checkin");
        public static final Keyword const__4 = RT.keyword(null, "analytics-config");

        public static Object invokeStatic(Object checkin_requirements) {
            // The argument is evaluated before the send, so build-checkin runs first, and an
            // exception while building the check-in propagates out of checkin. Only the send
            // itself is wrapped by send-analytics-and-log-errors, whose config is the
            // analytics-config section.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(checkin_requirements, const__4), ((IFn) const__3.getRawRoot()).invoke(checkin_requirements));
        }

        @Override
        public Object invoke(Object checkin_requirements) {
            return invokeStatic(checkin_requirements);
        }
    }
}
