package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates the HTTP client through which the client checks in with the storage server, using
 * ssl-context (or none) for HTTPS.
 */
public final class file_sync_client_core$create_http_client extends AFunction {
    public static final Var const__0 = RT.var("galvotor.http.client.sync", "create-client");
    public static final Keyword const__1 = RT.keyword(null, "ssl-context");

    public static Object invokeStatic(Object ssl_context) {
        // The options map always holds :ssl-context, even when its value is nil.
        return ((IFn) const__0.getRawRoot()).invoke(RT.mapUniqueKeys(const__1, ssl_context));
    }

    @Override
    public Object invoke(Object ssl_context) {
        return invokeStatic(ssl_context);
    }
}
