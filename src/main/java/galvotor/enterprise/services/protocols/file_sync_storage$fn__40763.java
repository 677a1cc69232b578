/*
 * Builds the dispatch function for client-status-channel, which is called with an id alone or with
 * an id and a buffer size. Both arities prefer a direct interface call when the target implements
 * FileSyncStorageService. Otherwise they fall back to the implementation that -cache-protocol-fn
 * resolves for the target's class.
 */
package galvotor.enterprise.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService;

/**
 * Method builder of client-status-channel:
 * returns its dispatch function for the given method cache.
 */
public final class file_sync_storage$fn__40763 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements FileSyncStorageService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__40764 extends AFunction {
        @Override
        public Object invoke(Object self, Object id) {
            // The instanceof test runs on every call, so an implementing object never reaches the
            // cache lookup.
            if (self instanceof FileSyncStorageService) {
                return ((FileSyncStorageService) self).client_status_channel(id);
            }
            return ((IFn) impl(this, self)).invoke(self, id);
        }

        @Override
        public Object invoke(Object self, Object id, Object buffer_size) {
            if (self instanceof FileSyncStorageService) {
                return ((FileSyncStorageService) self).client_status_channel(id, buffer_size);
            }
            // The fallback receives the target first, matching the parameter list of a function
            // supplied through extend.
            return ((IFn) impl(this, self)).invoke(self, id, buffer_size);
        }
    }

    static Object impl(Object fn, Object self) {
        // Passing this function lets -cache-protocol-fn consult the cache stored on it; null means
        // there is no default implementation.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, FileSyncStorageService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__40764 f = new fn__40764();
        // Each call builds a fresh function, so every cache stays attached to its own dispatch
        // function.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
