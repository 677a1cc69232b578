package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * (maybe-ssl-context ssl-context): {:ssl-context ssl-context} when there is one, else an empty
 * map, for merging into the client options.
 */
public final class service$maybe_ssl_context extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "ssl-context");

    public static Object invokeStatic(Object ssl_context) {
        // Merging an empty map changes nothing, so without TLS settings the client options keep
        // only the pool and timeout defaults.
        return ssl_context != null ? RT.mapUniqueKeys(const__0, ssl_context) : PersistentArrayMap.EMPTY;
    }

    @Override
    public Object invoke(Object ssl_context) {
        return invokeStatic(ssl_context);
    }
}
