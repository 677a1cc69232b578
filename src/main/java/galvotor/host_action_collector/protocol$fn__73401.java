package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.host_action_collector.protocol.HostActionSubmission;

/**
 * Method builder of submit!:
 * returns its dispatch function for the given method cache.
 */
public final class protocol$fn__73401 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("galvotor.host-action-collector.protocol", "HostActionSubmission");
    public static final Keyword const__2 = RT.keyword(null, "submit!");

    /**
     * Calls the interface method when the target implements HostActionSubmission, else the
     * implementation given through extend.
     */
    public static final class fn__73402 extends AFunction {
        @Override
        public Object invoke(Object self, Object events) {
            if (self instanceof HostActionSubmission) {
                return ((HostActionSubmission) self).submit_BANG_(events);
            }
            return ((IFn) impl(self)).invoke(self, events);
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
        fn__73402 f = new fn__73402();
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
