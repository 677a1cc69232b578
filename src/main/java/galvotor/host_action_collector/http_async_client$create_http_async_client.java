package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (create-http-async-client options): a new asynchronous HTTP client for the options (timeouts,
 * pool sizes, :ssl-context).
 */
public final class http_async_client$create_http_async_client extends AFunction {
    public static final Var const__0 = RT.var("galvotor.http.client.async", "create-client");

    public static Object invokeStatic(Object options) {
        // The options go unchanged to galvotor.http.client.async/create-client.
        return ((IFn) const__0.getRawRoot()).invoke(options);
    }

    @Override
    public Object invoke(Object options) {
        return invokeStatic(options);
    }
}
