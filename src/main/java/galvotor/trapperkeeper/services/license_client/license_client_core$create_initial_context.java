/*
 * Builds a fresh context map. Each call creates two new atoms, so separate contexts never share
 * the cache or listener state.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The service context: an empty licence cache, an empty listener map, the config and the HTTP options.
 */
public final class license_client_core$create_initial_context extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "atom");
    public static final Keyword const__1 = RT.keyword(null, "license-cache");
    public static final Keyword const__2 = RT.keyword(null, "listeners");
    public static final Keyword const__3 = RT.keyword(null, "license-config");
    public static final Keyword const__4 = RT.keyword(null, "http-opts");

    public static Object invokeStatic(Object license_config, Object http_opts) {
        IFn atom = (IFn) const__0.getRawRoot();
        // The licence cache atom starts at nil, meaning no licence is held yet. The listeners atom
        // starts as an empty map, the key-to-function shape that notify-listeners! iterates.
        return RT.mapUniqueKeys(const__1, atom.invoke(null),
                const__2, atom.invoke(PersistentArrayMap.EMPTY),
                const__3, license_config,
                const__4, http_opts);
    }

    @Override
    public Object invoke(Object license_config, Object http_opts) {
        return invokeStatic(license_config, http_opts);
    }
}
