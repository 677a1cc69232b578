/*
 * Builds the r10k argument vector for deploying the given modules within one environment.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * r10k's arguments to deploy the modules of module-list in environment env-name.
 */
public final class core$build_deploy_module_args extends AFunction {
    public static Object invokeStatic(Object env_name, Object module_list) {
        ITransientCollection args = ((ITransientCollection) PersistentVector.EMPTY.asTransient()).conj("deploy").conj("module").conj("--environment").conj(env_name);
        // Modules are appended in the order module-list yields them, and an empty or nil list
        // leaves only the prefix. For "dev" and ["apache" "ntp"] the result is ["deploy" "module"
        // "--environment" "dev" "apache" "ntp"].
        for (ISeq s = RT.seq(module_list); s != null; s = s.next()) args = args.conj(s.first());
        return args.persistent();
    }

    @Override
    public Object invoke(Object env_name, Object module_list) {
        return invokeStatic(env_name, module_list);
    }
}
