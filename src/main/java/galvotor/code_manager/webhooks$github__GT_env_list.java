/*
 * Turns a push payload into a one-element vector holding the environment named by its :ref. The
 * other payload readers here also return vectors, so callers can treat every source the same way.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environment of a GitHub (or GitLab) push payload, from its :ref.
 */
public final class webhooks$github__GT_env_list extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.webhooks", "gitref->env");
    public static final Keyword const__1 = RT.keyword(null, "ref");

    public static Object invokeStatic(Object payload) {
        // A payload without :ref passes nil on to gitref->env.
        return RT.vector(((IFn) const__0.getRawRoot()).invoke(RT.get(payload, const__1)));
    }

    @Override
    public Object invoke(Object payload) {
        return invokeStatic(payload);
    }
}
