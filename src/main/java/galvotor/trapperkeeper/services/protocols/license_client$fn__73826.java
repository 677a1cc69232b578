package galvotor.trapperkeeper.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService;

/**
 * Method builder of register-change-listener:
 * returns its dispatch function for the given method cache.
 */
public final class license_client$fn__73826 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements LicenseClientService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__73827 extends AFunction {
        @Override
        public Object invoke(Object self, Object listener_fn) {
            // Direct implementers skip the lookup. The listener function goes through unchanged on
            // both paths, and the result is whatever the implementation returns.
            if (self instanceof LicenseClientService) {
                return ((LicenseClientService) self).register_change_listener(listener_fn);
            }
            return ((IFn) impl(this, self)).invoke(self, listener_fn);
        }
    }

    static Object impl(Object fn, Object self) {
        // The null fallback makes a type without an implementation throw IllegalArgumentException
        // at call time.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, LicenseClientService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__73827 f = new fn__73827();
        // Every call gives a new dispatch function holding this cache, so a rebuild does not reuse
        // entries from the old cache.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
