package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Ensures that all passed names are valid Puppet module names (valid-module-name); throws
 * {:kind :galvotor.code-manager/invalid-module-name} naming the others. Returns names.
 */
public final class core$validate_module_names extends AFunction {
    public static final Var validName = RT.var("galvotor.code-manager.core", "valid-module-name");

    public static Object invokeStatic(Object names) {
        // Shares check with environment names, so failures carry the kind
        // :galvotor.code-manager/invalid-module-name and the same :invalid vector of bad names.
        return core$validate_environments.check(names, validName, "module",
                "Module names start with a lowercase letter followed by lowercase letters, digits and underscores.");
    }

    @Override
    public Object invoke(Object names) {
        return invokeStatic(names);
    }
}
