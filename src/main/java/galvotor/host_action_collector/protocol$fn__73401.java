package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.host_action_collector.protocol.HostActionSubmission;

/**
 * Method builder of submit!:
 * returns its dispatch function for the given method cache.
 */
public final class protocol$fn__73401 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "-cache-protocol-fn");

    /**
     * Calls the interface method when the target implements HostActionSubmission, else the
     * implementation that -cache-protocol-fn finds (or throws for) through extend.
     */
    public static final class fn__73402 extends AFunction {
        @Override
        public Object invoke(Object self, Object events) {
            // Objects that implement the interface, such as the service reify, are called directly
            // and skip the cache lookup in impl.
            if (self instanceof HostActionSubmission) {
                return ((HostActionSubmission) self).submit_BANG_(events);
            }
            return ((IFn) impl(this, self)).invoke(self, events);
        }
    }

    static Object impl(Object fn, Object self) {
        return ((IFn) const__0.getRawRoot()).invoke(fn, self, HostActionSubmission.class, null);
    }

    public static Object invokeStatic(Object cache) {
        fn__73402 f = new fn__73402();
        // The cache is stored on the new function before it is returned, so impl's first lookup
        // through this function already sees it.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
