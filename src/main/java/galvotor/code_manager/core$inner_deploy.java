package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Actually runs r10k (only the flags' modules when there are any), capturing its output and
 * evaluating the exit code: :error is nil on success or an error map on failure.
 */
public final class core$inner_deploy extends AFunction {
    public static final Var generic = RT.var("galvotor.code-manager.core", "inner-deploy-generic");
    public static final Var modulesDeploy = RT.var("galvotor.code-manager.core", "inner-deploy-modules");
    public static final Keyword modules = RT.keyword(null, "modules");

    public static Object invokeStatic(Object deploy, Object runtime_cfg, Object flags) {
        // RT.seq is nil for both a missing and an empty :modules. An empty list therefore takes
        // the generic path and deploys everything, not nothing.
        Var f = RT.seq(RT.get(flags, modules)) != null ? modulesDeploy : generic;
        return ((IFn) f.getRawRoot()).invoke(deploy, runtime_cfg, flags);
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg, Object flags) {
        return invokeStatic(deploy, runtime_cfg, flags);
    }
}
