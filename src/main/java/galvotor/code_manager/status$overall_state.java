package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * Determine the state of the service and all service dependencies: the worse of the code
 * manager's state and the file sync storage's, from :error down to :running.
 */
public final class status$overall_state extends AFunction {
    /**
     * Ordered worst first. Both inputs are checked against each state in turn, so the worse one
     * wins.
     */
    public static final Keyword[] const__0 = {RT.keyword(null, "error"), RT.keyword(null, "unknown"),
            RT.keyword(null, "stopping"), RT.keyword(null, "starting"), RT.keyword(null, "running")};

    /**
     * Example: :running with :stopping gives :stopping. A nil or unlisted value is ignored unless
     * the other one is unlisted too.
     */
    public static Object invokeStatic(Object cm_state, Object fss_state) {
        for (Keyword state : const__0) {
            if (Util.equiv(state, cm_state) || Util.equiv(state, fss_state)) {
                return state;
            }
        }
        // Reached only when neither value is one of the five listed states.
        return const__0[1];
    }

    @Override
    public Object invoke(Object cm_state, Object fss_state) {
        return invokeStatic(cm_state, fss_state);
    }
}
