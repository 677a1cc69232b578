/*
 * Works in two passes through do-deploy. The first pass runs inner-deploy-generic with
 * :deploy-modules? forced to false. Only if that result has no :error does the second pass build
 * module arguments from the deploy's name and the flags' :modules and deploy those modules. Both
 * passes use the same :credentials from flags.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Fetches the updated environment from the control repo without its modules, then deploys only
 * the flags' modules to it; returns the fetch's output when that failed, else the module deploy's.
 */
public final class core$inner_deploy_modules extends AFunction {
    public static final Var generic = RT.var("galvotor.code-manager.core", "inner-deploy-generic");
    public static final Var doDeploy = RT.var("galvotor.code-manager.core", "do-deploy");
    public static final Var buildArgs = RT.var("galvotor.code-manager.core", "build-deploy-module-args");
    public static final Keyword name = RT.keyword(null, "name");
    public static final Keyword modules = RT.keyword(null, "modules");
    public static final Keyword deployModules = RT.keyword(null, "deploy-modules?");
    public static final Keyword credentials = RT.keyword(null, "credentials");
    public static final Keyword error = RT.keyword(null, "error");

    public static Object invokeStatic(Object deploy, Object runtime_cfg, Object flags) {
        // assoc overrides any :deploy-modules? the caller set, so this first pass never deploys
        // modules, even when flags asked for them.
        Object fetched = ((IFn) generic.getRawRoot()).invoke(deploy, runtime_cfg, RT.assoc(flags, deployModules, Boolean.FALSE));
        // Any non-nil :error returns here, so modules are not deployed onto an environment whose
        // fetch failed.
        if (RT.get(fetched, error) != null) {
            return fetched;
        }
        // The module list is passed as given; e.g. flags with :modules ["mod-a"] yield arguments
        // for that one module against the deploy's environment name.
        Object args = ((IFn) buildArgs.getRawRoot()).invoke(RT.get(deploy, name), RT.get(flags, modules));
        return ((IFn) doDeploy.getRawRoot()).invoke(deploy, runtime_cfg, args, RT.get(flags, credentials));
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg, Object flags) {
        return invokeStatic(deploy, runtime_cfg, flags);
    }
}
