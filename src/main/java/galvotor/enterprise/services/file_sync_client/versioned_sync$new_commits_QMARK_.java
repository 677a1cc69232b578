/*
 * Compares a status map's :status with the root value of file-sync-common's
 * repo-status-new-commits.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * True when a repo or submodule state says it moved to new commits.
 */
public final class versioned_sync$new_commits_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
    public static final Keyword const__1 = RT.keyword(null, "status");

    public static Object invokeStatic(Object status) {
        // A nil status map or a missing :status gives nil, which is equal to that root only if the
        // root itself is nil.
        return Util.equiv(const__0.getRawRoot(), RT.get(status, const__1));
    }

    @Override
    public Object invoke(Object status) {
        return invokeStatic(status);
    }
}
