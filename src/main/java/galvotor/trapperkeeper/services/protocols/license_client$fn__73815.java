package galvotor.trapperkeeper.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService;

/**
 * Method builder of get-node-count:
 * returns its dispatch function for the given method cache.
 */
public final class license_client$fn__73815 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements LicenseClientService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__73816 extends AFunction {
        @Override
        public Object invoke(Object self) {
            // Implementers are called directly. Other types resolve through -cache-protocol-fn,
            // which stores the implementation it finds in the method cache.
            if (self instanceof LicenseClientService) {
                return ((LicenseClientService) self).get_node_count();
            }
            return ((IFn) impl(this, self)).invoke(self);
        }
    }

    static Object impl(Object fn, Object self) {
        // With no fallback, calling this on a type that neither implements nor extends the
        // protocol throws IllegalArgumentException.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, LicenseClientService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__73816 f = new fn__73816();
        // A new function per call carries the given cache, so rebuilding replaces any lookups
        // cached before.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
