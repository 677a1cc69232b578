/*
 * Yields true only when :client-active is false. A config without that key, or with true, yields
 * false and so is not treated as client-disabled.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The test of GitRepoConfig: #(false? (:client-active %)), choosing ClientDisabledGitRepoConfig.
 */
public final class file_sync_common$fn__37341 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "client-active");

    public static Object invokeStatic(Object p1) {
        return RT.get(p1, const__0) == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
