/*
 * Turns one ref update into an environment name by reading its :name and removing the branch
 * prefix with gitref->env.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environment of one TFS/Azure DevOps git ref update, from its :name ref.
 */
public final class webhooks$tfs_git_change__GT_env extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.webhooks", "gitref->env");
    public static final Keyword const__1 = RT.keyword(null, "name");

    public static Object invokeStatic(Object change) {
        // An update named refs/heads/production yields production, while a ref outside refs/heads/
        // comes back unchanged.
        return ((IFn) const__0.getRawRoot()).invoke(RT.get(change, const__1));
    }

    @Override
    public Object invoke(Object change) {
        return invokeStatic(change);
    }
}
