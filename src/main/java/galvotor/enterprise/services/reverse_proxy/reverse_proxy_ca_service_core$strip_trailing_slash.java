package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFunction;

/**
 * url without its trailing slashes, so that a request's :uri can follow it.
 */
public final class reverse_proxy_ca_service_core$strip_trailing_slash extends AFunction {
    public static Object invokeStatic(Object url) {
        // Only the run of slashes at the end goes: "a/b//" gives "a/b". A string of only slashes
        // gives "".
        return ((String) url).replaceAll("/+$", "");
    }

    @Override
    public Object invoke(Object url) {
        return invokeStatic(url);
    }
}
