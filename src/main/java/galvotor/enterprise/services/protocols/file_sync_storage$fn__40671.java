package galvotor.enterprise.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService;

/**
 * Method builder of delete-all-active-commits:
 * returns its dispatch function for the given method cache.
 */
public final class file_sync_storage$fn__40671 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements FileSyncStorageService, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__40672 extends AFunction {
        @Override
        public Object invoke(Object self, Object repo_id, Object submodule_id) {
            // Objects of types that implement the interface take this direct call. Anything else,
            // including nil, goes through the extend lookup.
            if (self instanceof FileSyncStorageService) {
                return ((FileSyncStorageService) self).delete_all_active_commits(repo_id, submodule_id);
            }
            return ((IFn) impl(this, self)).invoke(self, repo_id, submodule_id);
        }
    }

    static Object impl(Object fn, Object self) {
        // The null last argument means the lookup result is not wrapped in a direct interface
        // call. The lookup stores what it finds in this function's method cache.
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, FileSyncStorageService.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__40672 f = new fn__40672();
        // The cache has to be set before the function is first called, since impl's lookup starts
        // from this instance.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
