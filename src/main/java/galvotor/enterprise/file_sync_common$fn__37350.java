/*
 * Yields true exactly when :status of the argument is equal, by Clojure =, to the root value of
 * repo-status-error at call time.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The test that picks RepoError: #(= repo-status-error (:status %)).
 */
public final class file_sync_common$fn__37350 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-error");
    public static final Keyword const__1 = RT.keyword(null, "status");

    public static Object invokeStatic(Object p1) {
        // No value is cached, so each call rereads the var's root. A non-map argument is looked up
        // through RT.get and a missing :status yields nil before the comparison.
        return Util.equiv(const__0.getRawRoot(), RT.get(p1, const__1)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
