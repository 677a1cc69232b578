/*
 * Initialises the galvotor.enterprise.services.analytics.analytics-service namespace on class
 * load. __init0 interns the single Var and its metadata, and the static block wraps load in pushed
 * and popped loading bindings. load switches namespace, runs setup steps and binds
 * puppetserver-analytics-service to a reify instance.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class analytics_service__init {
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var puppetserverAnalyticsService;
    public static AFn puppetserverAnalyticsServiceMeta;

    /**
     * Rethrows any Throwable unwrapped, since the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.analytics.analytics_service__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Matches the push even when load throws.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
            ((IFn)new analytics_service$loading__6814__auto____24762()).invoke();
            // The symbols differ, so this condition is always true here and the transaction always
            // runs.
            if (((Symbol)nsSymbol).equals(coreSymbol) ^ true) {
                LockingTransaction.runInTransaction((Callable)new analytics_service$fn__25983());
            }
            final Var puppetserverAnalyticsService = analytics_service__init.puppetserverAnalyticsService;
            puppetserverAnalyticsService.setMeta((IPersistentMap)puppetserverAnalyticsServiceMeta);
            // The null argument is the reify instance's metadata; that single object becomes the
            // Var's root value.
            puppetserverAnalyticsService.bindRoot(new analytics_service$reify__25986(null));
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNs = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "galvotor.enterprise.services.analytics.analytics-service");
        coreSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "clojure.core");
        puppetserverAnalyticsService = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-service", "puppetserver-analytics-service");
        puppetserverAnalyticsServiceMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 7, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_service.clj");
    }
}
