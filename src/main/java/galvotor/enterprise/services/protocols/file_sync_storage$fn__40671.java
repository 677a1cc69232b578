package galvotor.enterprise.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService;

/**
 * Method builder of delete-all-active-commits:
 * returns its dispatch function for the given method cache.
 */
public final class file_sync_storage$fn__40671 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "FileSyncStorageService");
    public static final Keyword const__2 = RT.keyword(null, "delete-all-active-commits");

    /**
     * Calls the interface method when the target implements FileSyncStorageService, else the
     * implementation given through extend.
     */
    public static final class fn__40672 extends AFunction {
        @Override
        public Object invoke(Object self, Object repo_id, Object submodule_id) {
            if (self instanceof FileSyncStorageService) {
                return ((FileSyncStorageService) self).delete_all_active_commits(repo_id, submodule_id);
            }
            return ((IFn) impl(self)).invoke(self, repo_id, submodule_id);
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
        fn__40672 f = new fn__40672();
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
