package galvotor.enterprise.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_web_service.FileSyncWebService;

/**
 * Method builder of register-ring-handler:
 * returns its dispatch function for the given method cache.
 */
public final class file_sync_web_service$fn__24583 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements FileSyncWebService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__24584 extends AFunction {
        @Override
        public Object invoke(Object self, Object ring_handler) {
            // Objects of types that implement FileSyncWebService are called directly. Others, nil
            // included, are resolved through extend.
            if (self instanceof FileSyncWebService) {
                return ((FileSyncWebService) self).register_ring_handler(ring_handler);
            }
            return ((IFn) impl(this, self)).invoke(self, ring_handler);
        }
    }

    static Object impl(Object fn, Object self) {
        // The lookup records the implementation found for the target's class in this function's
        // cache. A class with none throws IllegalArgumentException.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, FileSyncWebService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__24584 f = new fn__24584();
        // The cache has to be set before first use, since impl starts its lookup from this
        // instance.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
