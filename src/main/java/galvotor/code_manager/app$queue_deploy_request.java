package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Validates every name first (core/validate-environments throws on one bad name), then calls
 * queue! with each name and flags and report! with each name; returns names.
 */
public final class app$queue_deploy_request extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "validate-environments");

    /**
     * All names are validated before any queue! call, so one bad name queues nothing.
     */
    public static Object invokeStatic(Object names, Object queue_BANG_, Object report_BANG_, Object flags) {
        ((IFn) const__0.getRawRoot()).invoke(names);
        // Per name, queue! runs before report!. An exception from either stops the loop, with
        // earlier names already queued.
        for (ISeq s = RT.seq(names); s != null; s = s.next()) {
            ((IFn) queue_BANG_).invoke(s.first(), flags);
            ((IFn) report_BANG_).invoke(s.first());
        }
        return names;
    }

    @Override
    public Object invoke(Object names, Object queue_BANG_, Object report_BANG_, Object flags) {
        return invokeStatic(names, queue_BANG_, report_BANG_, flags);
    }
}
