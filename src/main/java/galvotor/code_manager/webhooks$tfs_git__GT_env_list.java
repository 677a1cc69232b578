/*
 * Collects environment names from a payload whose ref updates sit two levels deep, under :resource
 * and then :refUpdates. Each update goes through tfs-git-change->env, and the names come back as a
 * vector in input order.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environments of a TFS/Azure DevOps git.push payload: one per ref update under :resource
 * :refUpdates.
 */
public final class webhooks$tfs_git__GT_env_list extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "mapv");
    public static final Var const__1 = RT.var("galvotor.code-manager.webhooks", "tfs-git-change->env");
    public static final Keyword const__2 = RT.keyword(null, "resource");
    public static final Keyword const__3 = RT.keyword(null, "refUpdates");

    public static Object invokeStatic(Object payload) {
        // Both lookups use RT.get, so a payload missing :resource or :refUpdates yields nil. In
        // that case mapv returns an empty vector.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), RT.get(RT.get(payload, const__2), const__3));
    }

    @Override
    public Object invoke(Object payload) {
        return invokeStatic(payload);
    }
}
