/*
 * Lists environments by having sh-with-options run r10k's deploy display with the runtime config's
 * r10k config path. A failure found in the output becomes an exception; otherwise the non-blank
 * output lines, trimmed, are returned as a vector.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Collects the names of all environments of the sources from r10k (deploy display); throws the
 * deploy failure when r10k fails.
 */
public final class core$collect_environments extends AFunction {
    public static final Var sh = RT.var("galvotor.code-manager.core", "sh-with-options");
    public static final Var deployCmd = RT.var("galvotor.code-manager.core", "deploy-cmd");
    public static final Var configPath = RT.var("galvotor.code-manager.config", "r10k-config-path");
    public static final Var failure = RT.var("galvotor.code-manager.core", "r10k-output->deploy-failure");
    public static final Keyword timeouts = RT.keyword(null, "timeouts");
    public static final Keyword fetch = RT.keyword(null, "fetch");
    public static final Keyword timeout = RT.keyword(null, "timeout");
    public static final Keyword stdout = RT.keyword(null, "stdout");
    public static final Keyword msg = RT.keyword(null, "msg");

    public static Object invokeStatic(Object runtime_cfg) {
        Object cmd = ((IFn) deployCmd.getRawRoot()).invoke(runtime_cfg, ((IFn) configPath.getRawRoot()).invoke(runtime_cfg),
                RT.vector("deploy", "display"));
        // The fetch timeout from the :timeouts section limits the command. A missing section gives
        // a nil timeout.
        Object out = ((IFn) sh.getRawRoot()).invoke(cmd, RT.mapUniqueKeys(timeout, RT.get(RT.get(runtime_cfg, timeouts), fetch)));
        // r10k-output->deploy-failure returns nil for a good run. Otherwise its map becomes the
        // exception's ex-data and its :msg the message, so callers can read the failure details.
        Object error = ((IFn) failure.getRawRoot()).invoke(out, "all environments");
        if (error != null) {
            throw new clojure.lang.ExceptionInfo((String) RT.get(error, msg), (clojure.lang.IPersistentMap) error);
        }
        PersistentVector names = PersistentVector.EMPTY;
        // Output is split on newlines, blank lines are dropped and the rest are trimmed. So "
        // production\n\n  dev\n" gives ["production" "dev"].
        for (String line : ((String) RT.get(out, stdout)).split("\n")) {
            if (!line.isBlank()) names = names.cons(line.trim());
        }
        return names;
    }

    @Override
    public Object invoke(Object runtime_cfg) {
        return invokeStatic(runtime_cfg);
    }
}
