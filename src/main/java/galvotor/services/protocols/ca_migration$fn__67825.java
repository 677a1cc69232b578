package galvotor.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.services.protocols.ca_migration.CaMigrationProtocol;

/**
 * Method builder of export-to-filesystem!:
 * returns its dispatch function for the given method cache.
 */
public final class ca_migration$fn__67825 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements CaMigrationProtocol, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__67826 extends AFunction {
        @Override
        public Object invoke(Object self) {
            // Types that implement the interface directly skip the protocol lookup.
            if (self instanceof CaMigrationProtocol) {
                return ((CaMigrationProtocol) self).export_to_filesystem_BANG_();
            }
            // Other types go through extend; -cache-protocol-fn also records the implementation it
            // finds in the method cache.
            return ((IFn) impl(this, self)).invoke(self);
        }
    }

    static Object impl(Object fn, Object self) {
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, CaMigrationProtocol.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__67826 f = new fn__67826();
        // The cache handed in lets later calls on a class already seen skip the lookup.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
