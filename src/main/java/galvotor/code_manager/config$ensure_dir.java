package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.File;

/**
 * Creates the directory dir-name under the data directory when missing and returns its path.
 */
public final class config$ensure_dir extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "datadir");

    public static Object invokeStatic(Object config, Object dir_name) {
        // A null datadir gives a path relative to the working directory, e.g. "cache".
        File dir = new File((String) RT.get(config, const__0), (String) dir_name);
        // mkdirs also creates missing parents. Its result is ignored, so the path is returned even
        // if creation failed.
        dir.mkdirs();
        return dir.getPath();
    }

    @Override
    public Object invoke(Object config, Object dir_name) {
        return invokeStatic(config, dir_name);
    }
}
