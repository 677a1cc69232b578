/*
 * Builds a :galvotor.code-manager/deploy-data-error map through error-map, combining the
 * environment name and the exception message into the text and recording the file path and
 * environment as details.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/**
 * Generates a deploy error when the deploy data in file of env-name is unavailable.
 */
public final class core$deploy_data_error extends AFunction {
    public static final Var errorMap = RT.var("galvotor.code-manager.core", "error-map");
    public static final Keyword file_ = RT.keyword(null, "file");
    public static final Keyword environment = RT.keyword(null, "environment");

    public static Object invokeStatic(Object error, Object file, Object env_name) {
        // error must be an Exception and file a java.io.File, since both are cast; e.g. env "prod"
        // and message "denied" give "Unable to read the deploy data of prod: denied".
        return ((IFn) errorMap.getRawRoot()).invoke(RT.keyword("galvotor.code-manager", "deploy-data-error"),
                "Unable to read the deploy data of " + env_name + ": " + ((Exception) error).getMessage(),
                RT.mapUniqueKeys(file_, ((File) file).getPath(), environment, env_name));
    }

    @Override
    public Object invoke(Object error, Object file, Object env_name) {
        return invokeStatic(error, file, env_name);
    }
}
