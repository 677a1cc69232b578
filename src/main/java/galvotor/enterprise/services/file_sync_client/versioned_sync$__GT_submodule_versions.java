/*
 * Turns submodule version data into a vector of version maps. A bare string becomes one map that
 * holds it as :internal-version, with nil :external-version and :path. A single map is wrapped in
 * a vector, and anything else goes through vec.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Coerces a submodule's versions from an older manifest (its commit alone, or a single version map)
 * to SubmoduleVersions.
 */
public final class versioned_sync$__GT_submodule_versions extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "internal-version");
    public static final Keyword const__1 = RT.keyword(null, "external-version");
    public static final Keyword const__2 = RT.keyword(null, "path");
    public static final Var const__3 = RT.var("clojure.core", "vec");

    public static Object invokeStatic(Object data) {
        if (data instanceof String) {
            return RT.vector(RT.mapUniqueKeys(const__0, data, const__1, null, const__2, null));
        }
        // A nil input reaches vec and gives an empty vector; a vector of maps passes through
        // unchanged.
        return data instanceof java.util.Map ? RT.vector(data) : ((IFn) const__3.getRawRoot()).invoke(data);
    }

    @Override
    public Object invoke(Object data) {
        return invokeStatic(data);
    }
}
