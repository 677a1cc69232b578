package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * {:ca-cert-chain-pem :ca-name} from the CA certificate file at cacert, the name being the CN of its
 * first certificate; FileNotFoundException when absent, ex-info when it holds no certificate.
 */
public final class filesystem_storage$get_ca_chain extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "slurp");
    public static final Var const__1 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword(null, "no-ca-certificates");
    public static final Keyword const__4 = RT.keyword(null, "path");
    public static final Keyword const__5 = RT.keyword(null, "ca-cert-chain-pem");
    public static final Keyword const__6 = RT.keyword(null, "ca-name");

    public static Object invokeStatic(Object cacert) {
        String pem = (String) ((IFn) const__0.getRawRoot()).invoke(cacert);
        List<X509Certificate> certs = new ArrayList<>();
        try {
            Collection<?> parsed = CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
            parsed.forEach(c -> certs.add((X509Certificate) c));
        } catch (CertificateException e) {
            certs.clear();
        }
        if (certs.isEmpty()) {
            throw (RuntimeException) ((IFn) const__1.getRawRoot()).invoke("No certificates could be parsed from " + cacert,
                    RT.map(const__2, const__3, const__4, cacert));
        }
        RDN[] cns = X500Name.getInstance(certs.get(0).getSubjectX500Principal().getEncoded()).getRDNs(BCStyle.CN);
        String name = cns.length == 0 ? null : IETFUtils.valueToString(cns[0].getFirst().getValue());
        return RT.map(const__5, pem, const__6, name);
    }

    @Override
    public Object invoke(Object cacert) {
        return invokeStatic(cacert);
    }
}
