/*
 * Builds the r10k argument vector for deploying one environment: a fixed prefix, then flags chosen
 * by the options.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * r10k's arguments to deploy environment env-name, its modules too when deploy-modules?, and
 * incrementally unless full-deploy?.
 */
public final class core$build_deploy_environment_args extends AFunction {
    public static Object invokeStatic(Object env_name, Object default_branch_override, Object deploy_modules_QMARK_, Object full_deploy_QMARK_) {
        ITransientCollection args = ((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj("deploy").conj("environment").conj(env_name);
        if (RT.booleanCast(deploy_modules_QMARK_)) args = args.conj("--modules");
        // A nil override adds nothing. Any other value is appended as its own element after the
        // flag.
        if (default_branch_override != null) args = args.conj("--default-branch-override").conj(default_branch_override);
        // Flags always come in this order, and booleanCast treats nil and false as off. For
        // "production" with no override, modules on and full deploy off, the result is ["deploy"
        // "environment" "production" "--modules" "--incremental"].
        if (!RT.booleanCast(full_deploy_QMARK_)) args = args.conj("--incremental");
        return args.persistent();
    }

    @Override
    public Object invoke(Object env_name, Object default_branch_override, Object deploy_modules_QMARK_, Object full_deploy_QMARK_) {
        return invokeStatic(env_name, default_branch_override, deploy_modules_QMARK_, full_deploy_QMARK_);
    }
}
