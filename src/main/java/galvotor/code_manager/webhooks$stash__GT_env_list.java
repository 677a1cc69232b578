/*
 * Maps each change in the payload's :refChanges to an environment name through stash-change->env,
 * keeping the input order in the returned vector.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environments of a Stash post-receive payload: one per entry of :refChanges.
 */
public final class webhooks$stash__GT_env_list extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "mapv");
    public static final Var const__1 = RT.var("galvotor.code-manager.webhooks", "stash-change->env");
    public static final Keyword const__2 = RT.keyword(null, "refChanges");

    public static Object invokeStatic(Object payload) {
        // mapv over a nil or empty :refChanges gives an empty vector, so such a payload names no
        // environments. Duplicate refs are kept, not merged.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), RT.get(payload, const__2));
    }

    @Override
    public Object invoke(Object payload) {
        return invokeStatic(payload);
    }
}
