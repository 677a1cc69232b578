package galvotor.rbac_client.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.rbac_client.protocols.activity.ActivityReportingService;

/**
 * Method builder of report-activity!:
 * returns its dispatch function for the given method cache.
 */
public final class activity$fn__53019 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("galvotor.rbac-client.protocols.activity", "ActivityReportingService");
    public static final Keyword const__2 = RT.keyword(null, "report-activity!");

    /**
     * Calls the interface method when the target implements ActivityReportingService, else the
     * implementation given through extend.
     */
    public static final class fn__53020 extends AFunction {
        @Override
        public Object invoke(Object self, Object event_bundle) {
            if (self instanceof ActivityReportingService) {
                return ((ActivityReportingService) self).report_activity_BANG_(event_bundle);
            }
            return ((IFn) impl(self)).invoke(self, event_bundle);
        }
    }

    static Object impl(Object self) {
        Object f = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), const__2, self);
        if (f == null) {
            throw new IllegalArgumentException("No implementation of method: " + const__2 + " of protocol: "
                    + const__1 + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
        }
        return f;
    }

    public static Object invokeStatic(Object cache) {
        fn__53020 f = new fn__53020();
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
