package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (shutdown-http-async-client client-instance): closes the client when there is one; returns nil,
 * the value its holder is reset to.
 */
public final class http_async_client$shutdown_http_async_client extends AFunction {
    public static final Var const__0 = RT.var("galvotor.http.client.async", "close");

    public static Object invokeStatic(Object client_instance) {
        // A nil client is skipped, so stopping a service whose init never ran, or stopping it a
        // second time after :client was reset to nil, never calls close.
        if (client_instance != null) {
            ((IFn) const__0.getRawRoot()).invoke(client_instance);
        }
        return null;
    }

    @Override
    public Object invoke(Object client_instance) {
        return invokeStatic(client_instance);
    }
}
