package galvotor.enterprise.services.master;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (create-registration-function submit-fn): the function registered with the master, which calls
 * it with the type, target host and details of each action it takes; each becomes an Event handed
 * to submit-fn.
 */
public final class action_collector$create_registration_function extends AFunction {
    /** Hands the Event of one action to submit-fn. */
    public static final class fn__4526 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.enterprise.services.master.action-collector", "action->event");

        final Object submit_fn;

        public fn__4526(Object submit_fn) {
            this.submit_fn = submit_fn;
        }

        @Override
        public Object invoke(Object type, Object target, Object details) {
            // The single Event is wrapped in a vector, so submit-fn always gets a batch, here of
            // exactly one.
            return ((IFn) submit_fn).invoke(RT.vector(((IFn) const__0.getRawRoot()).invoke(type, target, details)));
        }
    }

    /**
     * Returns a closure over submit-fn; nothing is submitted until the master calls it.
     */
    public static Object invokeStatic(Object submit_fn) {
        return new fn__4526(submit_fn);
    }

    @Override
    public Object invoke(Object submit_fn) {
        return invokeStatic(submit_fn);
    }
}
