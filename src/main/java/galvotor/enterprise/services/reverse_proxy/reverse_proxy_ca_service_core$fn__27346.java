/*
 * Defines the client-cert-header-value var. Running the outer function puts doc and arglists
 * metadata on the var, then binds its root to the nested function, which renders an
 * X509Certificate as URL-encoded PEM text.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

/**
 * Defines client-cert-header-value (a top-level form of the namespace; the function is the nested class).
 */
public final class reverse_proxy_ca_service_core$fn__27346 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "client-cert-header-value");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cert"))})), RT.keyword(null, "doc"), "The X509Certificate cert as URL-encoded PEM, the form a header carries it in.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new client_cert_header_value());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The X509Certificate cert as URL-encoded PEM, the form a header carries it in.
     */
    public static final class client_cert_header_value extends AFunction {
        public static Object invokeStatic(Object cert) throws Exception {
            // The MIME encoder cuts the Base64 of the DER bytes into 64-character lines joined by
            // '\n' but adds no separator after the last line, hence the "\n" before the END
            // marker.
            String pem = "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(((X509Certificate) cert).getEncoded())
                    + "\n-----END CERTIFICATE-----\n";
            // URLEncoder writes a space as '+' and a literal '+' as %2B, so each '+' left
            // afterwards was a space; "BEGIN CERTIFICATE" thus becomes "BEGIN%20CERTIFICATE", and
            // each newline becomes %0A.
            return URLEncoder.encode(pem, StandardCharsets.UTF_8).replace("+", "%20");
        }

        @Override
        public Object invoke(Object cert) {
            // invokeStatic declares Exception but invoke cannot, so sneakyThrow rethrows the
            // checked exception unwrapped.
            try {
                return invokeStatic(cert);
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
    }
}
