package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The branch of one Bitbucket Server repo:refs_changed change, from its :ref :displayId.
 */
public final class webhooks$bitbucket_server_change__GT_env extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "ref");
    public static final Keyword const__1 = RT.keyword(null, "displayId");

    /**
     * Gives nil when :ref or its :displayId is missing.
     */
    public static Object invokeStatic(Object change) {
        return RT.get(RT.get(change, const__0), const__1);
    }

    @Override
    public Object invoke(Object change) {
        return invokeStatic(change);
    }
}
