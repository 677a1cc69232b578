/*
 * Classifies the output map of a run into either nil or an error map built by error-map. The error
 * map has type :galvotor.code-manager/deploy-error, a message, and details holding the corrected
 * name and exit code. An :error in the output takes precedence. Otherwise any exit code other than
 * zero, including a missing one, counts as a failure.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Generates an error map from r10k's exit code and output; nil when r10k exited 0.
 */
public final class core$r10k_output__GT_deploy_failure extends AFunction {
    public static final Var errorMap = RT.var("galvotor.code-manager.core", "error-map");
    public static final Keyword stderr = RT.keyword(null, "stderr");
    public static final Keyword error = RT.keyword(null, "error");
    public static final Keyword exitCode = RT.keyword(null, "exit-code");
    public static final Keyword correctedName = RT.keyword(null, "corrected-name");

    public static Object invokeStatic(Object output, Object corrected_name) {
        Object code = RT.get(output, exitCode);
        // The details map is built once and shared by both failure branches.
        Object details = RT.mapUniqueKeys(correctedName, corrected_name, exitCode, code);
        IFn err = (IFn) errorMap.getRawRoot();
        if (RT.get(output, error) != null) {
            return err.invoke(RT.keyword("galvotor.code-manager", "deploy-error"), "Deploy of " + corrected_name + " failed: " + RT.get(output, error), details);
        }
        // A nil code counts as failure before Numbers.isZero is reached. Code 2 yields "Errors
        // while deploying <name> (r10k exit code 2):" followed by stderr, while 0 falls through to
        // nil.
        if (code == null || !Numbers.isZero(code)) {
            return err.invoke(RT.keyword("galvotor.code-manager", "deploy-error"), "Errors while deploying " + corrected_name + " (r10k exit code "
                    + code + "):\n" + RT.get(output, stderr), details);
        }
        return null;
    }

    @Override
    public Object invoke(Object output, Object corrected_name) {
        return invokeStatic(output, corrected_name);
    }
}
