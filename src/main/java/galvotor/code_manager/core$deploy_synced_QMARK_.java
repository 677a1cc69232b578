/*
 * Answers whether one client holds a deploy's commit: it derives the repo id from the deploy,
 * extracts that repo's commit from the client's status data, and lets file-sync compare the two.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether a client whose status is data holds the file sync commit of the [id deploy] entry.
 */
public final class core$deploy_synced_QMARK_ extends AFunction {
    public static final Var repoId = RT.var("galvotor.code-manager.file-sync", "deploy-repo-id");
    public static final Var byClientCommit = RT.var("galvotor.code-manager.file-sync", "deploy-synced-by-client-commit?");
    public static final Var parseState = RT.var("galvotor.code-manager.core", "parse-client-state");

    public static Object invokeStatic(Object file_sync_service, Object config, Object entry, Object data) {
        // entry is indexed as a pair; its second element, the deploy, is what deploy-repo-id
        // receives along with config.
        Object repo = ((IFn) repoId.getRawRoot()).invoke(config, RT.nth(entry, 1));
        Object clientCommit = ((IFn) parseState.getRawRoot()).invoke(data, repo);
        return ((IFn) byClientCommit.getRawRoot()).invoke(file_sync_service, repo, entry, clientCommit);
    }

    @Override
    public Object invoke(Object file_sync_service, Object config, Object entry, Object data) {
        return invokeStatic(file_sync_service, config, entry, data);
    }
}
