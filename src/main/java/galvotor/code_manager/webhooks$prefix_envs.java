package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Add a prefix to a list of environments, joined by an underscore as r10k names prefixed
 * environments.
 */
public final class webhooks$prefix_envs extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "mapv");
    public static final Var const__1 = RT.var("clojure.core", "str");

    public static Object invokeStatic(Object env_list, Object prefix) {
        // mapv keeps the order of env-list and returns a vector; an empty or nil env-list gives an
        // empty vector.
        return ((IFn) const__0.getRawRoot()).invoke(new fn__55447(prefix), env_list);
    }

    @Override
    public Object invoke(Object env_list, Object prefix) {
        return invokeStatic(env_list, prefix);
    }

    /** One environment name with the prefix in front. */
    public static final class fn__55447 extends AFunction {
        final Object prefix;

        public fn__55447(Object prefix) {
            this.prefix = prefix;
        }

        @Override
        public Object invoke(Object env) {
            // For example, prefix "dev" and env "production" give "dev_production"; the underscore
            // always sits between the two parts.
            return ((IFn) const__1.getRawRoot()).invoke(prefix, "_", env);
        }
    }
}
