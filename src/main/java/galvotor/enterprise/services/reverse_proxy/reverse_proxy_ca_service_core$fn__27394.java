/*
 * Defines the ca-proxy-handler var. Its function checks a config map against the CAProxyConfig
 * schema and returns a request handler closed over the config's proxy-target-url and ssl-opts. The
 * handler passes each request to proxy-request-with-cert-header with the header name X-Client-Cert
 * and turns an IOException into a 502 response; other exceptions propagate.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.io.IOException;
import java.util.Arrays;

/**
 * Defines ca-proxy-handler (a top-level form of the namespace; the function is the nested class).
 */
public final class reverse_proxy_ca_service_core$fn__27394 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "ca-proxy-handler");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "The ring handler that proxies each request to the config's proxy-target-url (CAProxyConfig) with the client certificate in X-Client-Cert; an unreachable target answers 502.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new ca_proxy_handler());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Validates config against CAProxyConfig and returns the proxying handler.
     */
    public static final class ca_proxy_handler extends AFunction {
        public static final Var const__2 = RT.var("schema.core", "validate");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "CAProxyConfig");
        public static final Keyword const__4 = RT.keyword(null, "proxy-target-url");
        public static final Keyword const__5 = RT.keyword(null, "ssl-opts");

        /**
         * schema.core/validate throws when the config doesn't match, so a bad config fails when
         * the handler is built rather than on a request. Its return value is unused and config
         * itself is read afterwards.
         */
        public static Object invokeStatic(Object config) {
            ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), config);
            // Both values are read once here; a missing key gives nil, which the handler passes
            // along unchanged.
            return new fn__27400(RT.get(config, const__4), RT.get(config, const__5));
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }

    /** The handler: proxy-request-with-cert-header, or 502 when the target can't be reached. */
    public static final class fn__27400 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "proxy-request-with-cert-header");
        public static final Keyword const__1 = RT.keyword(null, "status");
        public static final Keyword const__2 = RT.keyword(null, "headers");
        public static final Keyword const__3 = RT.keyword(null, "body");
        /**
         * proxy-request-with-cert-header lowercases this name before it touches the request's
         * headers.
         */
        public static final String CLIENT_CERT_HEADER = "X-Client-Cert";

        final Object target;
        final Object ssl_opts;

        public fn__27400(Object target, Object ssl_opts) {
            this.target = target;
            this.ssl_opts = ssl_opts;
        }

        @Override
        public Object invoke(Object request) {
            // The var is dereferenced on each request, so a redefined
            // proxy-request-with-cert-header takes effect without rebuilding the handler.
            try {
                return ((IFn) const__0.getRawRoot()).invoke(request, target, ssl_opts, CLIENT_CERT_HEADER);
            } catch (Exception e) {
                // A catch (IOException) clause would not compile here because IFn.invoke declares
                // no checked exceptions, yet one thrown through sneakyThrow still arrives; so
                // Exception is caught and its type tested, and anything else is rethrown.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                // The body names the target and includes the exception's toString, and the status
                // is the Long 502.
                return RT.mapUniqueKeys(const__1, 502L, const__2, RT.mapUniqueKeys("content-type", "text/plain; charset=utf-8"),
                        const__3, "The CA at " + target + " could not be reached: " + e);
            }
        }
    }
}
