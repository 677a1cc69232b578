package galvotor.rbac_client.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.rbac_client.protocols.activity.ActivityReportingService;

/**
 * Method builder of report-activity!:
 * returns its dispatch function for the given method cache.
 */
public final class activity$fn__53019 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements ActivityReportingService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__53020 extends AFunction {
        @Override
        public Object invoke(Object self, Object event_bundle) {
            // Types that implement the interface are called directly, skipping the cache lookup.
            if (self instanceof ActivityReportingService) {
                return ((ActivityReportingService) self).report_activity_BANG_(event_bundle);
            }
            return ((IFn) impl(this, self)).invoke(self, event_bundle);
        }
    }

    static Object impl(Object fn, Object self) {
        // The lookup is by the class of self and is cached in the fn's __methodImplCache. The nil
        // means there is no fallback, so an unextended type throws IllegalArgumentException.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, ActivityReportingService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__53020 f = new fn__53020();
        // The cache is set before the fn is returned, so the first call already uses it.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
