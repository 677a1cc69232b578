/*
 * Strips a leading refs/heads/ from a ref string to get the environment name that the payload
 * readers here return.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.regex.Pattern;

/**
 * The environment (branch) name of a git ref such as refs/heads/production.
 */
public final class webhooks$gitref__GT_env extends AFunction {
    public static final Var const__0 = RT.var("clojure.string", "replace-first");
    /**
     * The ^ anchor means only a leading prefix is removed. For example, refs/heads/production
     * gives production, while refs/tags/v1 comes back unchanged.
     */
    public static final Pattern const__1 = Pattern.compile("^refs/heads/");

    public static Object invokeStatic(Object gitref) {
        return ((IFn) const__0.getRawRoot()).invoke(gitref, const__1, "");
    }

    @Override
    public Object invoke(Object gitref) {
        return invokeStatic(gitref);
    }
}
