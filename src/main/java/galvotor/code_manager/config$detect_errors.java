package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * nil when the settings build (build-config), else the message of what is wrong with them.
 */
public final class config$detect_errors extends AFunction {
    public static final Var buildConfig = RT.var("galvotor.code-manager.config", "build-config");

    public static Object invokeStatic(Object config) {
        try {
            ((IFn) buildConfig.getRawRoot()).invoke(config);
            return null;
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
