package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.File;

/**
 * The r10k cache directory of worker worker-name: a directory named after it under :cachedir.
 */
public final class shell_workers$cachedir_for_worker extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "cachedir");

    public static Object invokeStatic(Object config, Object worker_name) {
        // Both values must be strings, or the casts throw. With :cachedir "cache" and worker "w1"
        // the result is "cache" and "w1" joined by the platform separator.
        return new File((String) RT.get(config, const__0), (String) worker_name).getPath();
    }

    @Override
    public Object invoke(Object config, Object worker_name) {
        return invokeStatic(config, worker_name);
    }
}
