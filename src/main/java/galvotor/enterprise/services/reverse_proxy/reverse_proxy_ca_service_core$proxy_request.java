/*
 * Forwards a ring request to another server. It builds the target URL from the base, the request's
 * :uri and its query string, then copies the method, headers and body into the caller's HTTP
 * options. It returns whatever galvotor.http.client.sync/request returns for them.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Sends the ring request req to remote-uri-base followed by its :uri and query string, with
 * http-opts (the SSL files) for the connection, and returns the answer as a ring response.
 */
public final class reverse_proxy_ca_service_core$proxy_request extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "strip-trailing-slash");
    public static final Var const__1 = RT.var("galvotor.http.client.sync", "request");
    public static final Keyword const__2 = RT.keyword(null, "uri");
    public static final Keyword const__3 = RT.keyword(null, "query-string");
    public static final Keyword const__4 = RT.keyword(null, "url");
    public static final Keyword const__5 = RT.keyword(null, "method");
    public static final Keyword const__6 = RT.keyword(null, "request-method");
    public static final Keyword const__7 = RT.keyword(null, "headers");
    public static final Keyword const__8 = RT.keyword(null, "body");

    public static Object invokeStatic(Object req, Object remote_uri_base, Object http_opts) {
        // strip-trailing-slash removes every trailing slash from the base, so a base ending in
        // "//" with :uri "/status" and query "a=1" gives the base without those slashes followed
        // by "/status?a=1". A nil query adds no "?".
        Object query = RT.get(req, const__3);
        String url = ((IFn) const__0.getRawRoot()).invoke(remote_uri_base) + (String) RT.get(req, const__2)
                + (query == null ? "" : "?" + query);
        // A nil http-opts starts from an empty map. The four keys are assoc'd last, so any :url,
        // :method, :headers or :body already in http-opts is overwritten, and :method takes ring's
        // :request-method value.
        Object opts = RT.assoc(RT.assoc(RT.assoc(RT.assoc(http_opts == null ? RT.map() : http_opts,
                const__4, url), const__5, RT.get(req, const__6)), const__7, RT.get(req, const__7)),
                const__8, RT.get(req, const__8));
        return ((IFn) const__1.getRawRoot()).invoke(opts);
    }

    @Override
    public Object invoke(Object req, Object remote_uri_base, Object http_opts) {
        return invokeStatic(req, remote_uri_base, http_opts);
    }
}
