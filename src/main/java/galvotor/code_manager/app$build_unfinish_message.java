package galvotor.code_manager;

import clojure.lang.AFunction;

/**
 * The message of the deploys that did not finish in time. Empty when there are none.
 */
public final class app$build_unfinish_message extends AFunction {
    public static Object invokeStatic(Object unfinished_deploys, Object deploy_ids) {
        // The message shape is shared with the unsynced and errored messages; only this trailing
        // phrase differs.
        return app$build_errored_message.message(unfinished_deploys, deploy_ids, "did not finish in time");
    }

    @Override
    public Object invoke(Object unfinished_deploys, Object deploy_ids) {
        return invokeStatic(unfinished_deploys, deploy_ids);
    }
}
