package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The branch of one Bitbucket Cloud push change: the :new branch, or the :old one when the
 * branch was deleted.
 */
public final class webhooks$bitbucket_change__GT_env extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "new");
    public static final Keyword const__1 = RT.keyword(null, "old");
    public static final Keyword const__2 = RT.keyword(null, "name");

    /**
     * A change with neither :new nor :old gives nil.
     */
    public static Object invokeStatic(Object change) {
        // For a deleted branch :new is nil, so :old names the branch.
        Object branch = RT.get(change, const__0);
        return RT.get(branch != null ? branch : RT.get(change, const__1), const__2);
    }

    @Override
    public Object invoke(Object change) {
        return invokeStatic(change);
    }
}
