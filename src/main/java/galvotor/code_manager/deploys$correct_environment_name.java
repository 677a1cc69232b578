package galvotor.code_manager;

import clojure.lang.AFunction;

/**
 * The environment name r10k makes of a branch name: each character that is not a word character
 * becomes an underscore.
 */
public final class deploys$correct_environment_name extends AFunction {
    public static Object invokeStatic(Object provided_name) {
        // \W is any character outside [a-zA-Z0-9_], so "feature/x-1" becomes "feature_x_1". The
        // length is unchanged.
        return ((String) provided_name).replaceAll("\\W", "_");
    }

    @Override
    public Object invoke(Object provided_name) {
        return invokeStatic(provided_name);
    }
}
