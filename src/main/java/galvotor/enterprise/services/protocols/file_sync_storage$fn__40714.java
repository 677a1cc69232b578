package galvotor.enterprise.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService;

/**
 * Method builder of add-pre-commit-hook:
 * returns its dispatch function for the given method cache.
 */
public final class file_sync_storage$fn__40714 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements FileSyncStorageService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__40715 extends AFunction {
        @Override
        public Object invoke(Object self, Object f, Object repo_id) {
            // f and repo_id are passed in the same order to both paths. Reordering them here would
            // break every implementation of this method.
            if (self instanceof FileSyncStorageService) {
                return ((FileSyncStorageService) self).add_pre_commit_hook(f, repo_id);
            }
            return ((IFn) impl(this, self)).invoke(self, f, repo_id);
        }
    }

    static Object impl(Object fn, Object self) {
        // The lookup keys on the target's class and records the match in this function's cache. A
        // target with no implementation throws.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, FileSyncStorageService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__40715 f = new fn__40715();
        // A new dispatch function is built per call and carries the cache it is given. The
        // argument must be a MethodImplCache.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
