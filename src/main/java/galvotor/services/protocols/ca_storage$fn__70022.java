package galvotor.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.services.protocols.ca_storage.CaStorageService;

/**
 * Method builder of delete-private-key!:
 * returns its dispatch function for the given method cache.
 */
public final class ca_storage$fn__70022 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("galvotor.services.protocols.ca-storage", "CaStorageService");
    public static final Keyword const__2 = RT.keyword(null, "delete-private-key!");

    /**
     * Calls the interface method when the target implements CaStorageService, else the
     * implementation given through extend.
     */
    public static final class fn__70023 extends AFunction {
        @Override
        public Object invoke(Object self, Object ski) {
            if (self instanceof CaStorageService) {
                return ((CaStorageService) self).delete_private_key_BANG_(ski);
            }
            return ((IFn) impl(self)).invoke(self, ski);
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
        fn__70023 f = new fn__70023();
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
