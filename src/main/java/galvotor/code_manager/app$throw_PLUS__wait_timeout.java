package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Throws the wait-timeout error: the deploys of deploy-ids that did not finish, those that
 * completed but are not synced, and those that failed.
 */
public final class app$throw_PLUS__wait_timeout extends AFunction {
    public static final Keyword const__0 = RT.keyword("galvotor.code-manager", "wait-timeout");

    public static Object invokeStatic(Object wait_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        // Same builder with wait true, so the message begins with the unfinished deploys and the
        // details also hold :unfinished-deploys.
        throw app$throw_PLUS__sync_timeout.error(const__0, "Timed out after " + wait_timeout + " seconds waiting for the deploys. ", true,
                deploys, deploy_ids, file_sync_clients, latest_sync_events);
    }

    @Override
    public Object invoke(Object wait_timeout, Object deploys, Object deploy_ids, Object file_sync_clients, Object latest_sync_events) {
        return invokeStatic(wait_timeout, deploys, deploy_ids, file_sync_clients, latest_sync_events);
    }
}
