/*
 * Builds the deploy command arguments from four values: the deploy's :name, the options'
 * :default-branch-override and :deploy-modules?, and the runtime config's :full-deploy. It then
 * passes them to do-deploy together with the deploy, the runtime config and the options'
 * :credentials, and returns do-deploy's result unchanged.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Deploys the environment (or project) of deploy with r10k, its modules when deploy-modules?.
 */
public final class core$inner_deploy_generic extends AFunction {
    public static final Var doDeploy = RT.var("galvotor.code-manager.core", "do-deploy");
    public static final Var buildArgs = RT.var("galvotor.code-manager.core", "build-deploy-environment-args");
    public static final Keyword name = RT.keyword(null, "name");
    public static final Keyword fullDeploy = RT.keyword(null, "full-deploy");
    public static final Keyword defaultBranchOverride = RT.keyword(null, "default-branch-override");
    public static final Keyword deployModules = RT.keyword(null, "deploy-modules?");
    public static final Keyword credentials = RT.keyword(null, "credentials");

    public static Object invokeStatic(Object deploy, Object runtime_cfg, Object opts) {
        // build-deploy-environment-args takes its values positionally as name, branch override,
        // module flag and full-deploy flag; any of them is nil when its key is absent.
        Object args = ((IFn) buildArgs.getRawRoot()).invoke(RT.get(deploy, name), RT.get(opts, defaultBranchOverride),
                RT.get(opts, deployModules), RT.get(runtime_cfg, fullDeploy));
        // Credentials come from the per-call options, not from runtime_cfg, so each deploy can
        // supply its own.
        return ((IFn) doDeploy.getRawRoot()).invoke(deploy, runtime_cfg, args, RT.get(opts, credentials));
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg, Object opts) {
        return invokeStatic(deploy, runtime_cfg, opts);
    }
}
