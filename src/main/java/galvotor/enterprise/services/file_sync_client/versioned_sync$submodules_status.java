/*
 * Reads :submodules from a repo status map.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The submodules of a repo's latest-commits entry: {submodule-id {:commit :path}}.
 */
public final class versioned_sync$submodules_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "submodules");

    public static Object invokeStatic(Object repo_status) {
        // Nil when repo_status is nil or has no :submodules.
        return RT.get(repo_status, const__0);
    }

    @Override
    public Object invoke(Object repo_status) {
        return invokeStatic(repo_status);
    }
}
