package galvotor.code_manager;

import clojure.lang.AFunction;

/**
 * The message of the deploys that finished but did not reach every file sync client. Empty when there are none.
 */
public final class app$build_unsynced_message extends AFunction {
    public static Object invokeStatic(Object unsynced_deploys, Object deploy_ids) {
        // The message shape is shared with the unfinished and errored messages; only the phrase
        // after the deploy list differs.
        return app$build_errored_message.message(unsynced_deploys, deploy_ids, "did not sync to every file sync client in time");
    }

    @Override
    public Object invoke(Object unsynced_deploys, Object deploy_ids) {
        return invokeStatic(unsynced_deploys, deploy_ids);
    }
}
