/*
 * Passes a request on through proxy-request after rewriting one header. Any value the client sent
 * under the trust header is dropped. When the connection carried a certificate under
 * :ssl-client-cert, the header is set to client-cert-header-value of that certificate.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * proxy-request of request to host with ssl-opts, its trust-header replaced by the client
 * certificate of the connection (none when the client gave none), so a client can't forge it.
 */
public final class reverse_proxy_ca_service_core$proxy_request_with_cert_header extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "proxy-request");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "client-cert-header-value");
    public static final Keyword const__2 = RT.keyword(null, "headers");
    public static final Keyword const__3 = RT.keyword(null, "ssl-client-cert");

    public static Object invokeStatic(Object request, Object host, Object ssl_opts, Object trust_header) {
        // Ring keys request headers by lowercase name, so "X-Client-Cert" must become
        // "x-client-cert" to match and remove a client-supplied copy.
        String header = ((String) trust_header).toLowerCase();
        Object headers = RT.dissoc(RT.get(request, const__2), header);
        Object cert = RT.get(request, const__3);
        // Without a certificate the header stays absent rather than being set empty.
        if (cert != null) {
            headers = RT.assoc(headers, header, ((IFn) const__1.getRawRoot()).invoke(cert));
        }
        return ((IFn) const__0.getRawRoot()).invoke(RT.assoc(request, const__2, headers), host, ssl_opts);
    }

    @Override
    public Object invoke(Object request, Object host, Object ssl_opts, Object trust_header) {
        return invokeStatic(request, host, ssl_opts, trust_header);
    }
}
