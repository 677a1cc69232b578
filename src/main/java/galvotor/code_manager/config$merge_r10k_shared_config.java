/*
 * Fills an environments or projects r10k config with the global r10k settings it leaves unset, by
 * deep-merging the two maps.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Given an environments/projects r10k config, merges in the top-level keys it leaves undefined.
 */
public final class config$merge_r10k_shared_config extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "deep-merge");

    public static Object invokeStatic(Object config, Object r10k_global_config) {
        // Argument order sets precedence. The global config goes first, so config's own values,
        // given last, win.
        return ((IFn) const__0.getRawRoot()).invoke(r10k_global_config, config);
    }

    @Override
    public Object invoke(Object config, Object r10k_global_config) {
        return invokeStatic(config, r10k_global_config);
    }
}
