/*
 * Gets the logger for the galvotor.code-manager.core namespace through clojure.tools.logging. It
 * writes up to two messages about one run: the stderr text at info level and the :error at error
 * level. It always returns nil.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Logs the output of r10k: its log lines at info, an error running it at error.
 */
public final class core$log_r10k_output extends AFunction {
    public static final Var getLogger = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var loggerFactory = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var log = RT.var("clojure.tools.logging", "log*");
    public static final Keyword stderr = RT.keyword(null, "stderr");
    public static final Keyword error = RT.keyword(null, "error");
    public static final Keyword info = RT.keyword(null, "info");

    public static Object invokeStatic(Object corrected_name, Object output) {
        // *logger-factory* is read on each call, so a rebound or reconfigured factory takes effect
        // on the next call.
        Object logger = ((IFn) getLogger.getRawRoot()).invoke(loggerFactory.get(), "galvotor.code-manager.core");
        Object err = RT.get(output, stderr);
        // Missing or whitespace-only stderr logs nothing; e.g. "\n " is skipped.
        if (err != null && !((String) err).isBlank()) {
            ((IFn) log.getRawRoot()).invoke(logger, info, null, "r10k output for " + corrected_name + ":\n" + err);
        }
        // This check does not depend on stderr, so one output can produce both messages.
        if (RT.get(output, error) != null) {
            ((IFn) log.getRawRoot()).invoke(logger, error, null, "r10k failed for " + corrected_name + ": " + RT.get(output, error));
        }
        return null;
    }

    @Override
    public Object invoke(Object corrected_name, Object output) {
        return invokeStatic(corrected_name, output);
    }
}
