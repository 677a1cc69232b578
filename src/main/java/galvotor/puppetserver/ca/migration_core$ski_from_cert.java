/*
 * Yields a certificate's subject key identifier as a hex string through the bytes->hex var. It
 * prefers the identifier stored in the certificate and computes one from the public key only when
 * that extension is absent.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.security.cert.X509Certificate;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;

/**
 * The certificate's Subject Key Identifier as hex; without the extension, the RFC 5280 type-1
 * identifier computed from its public key.
 */
public final class migration_core$ski_from_cert extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "bytes->hex");

    public static Object invokeStatic(Object cert) throws Exception {
        X509Certificate c = (X509Certificate) cert;
        byte[] ext = c.getExtensionValue(Extension.subjectKeyIdentifier.getId());
        // getExtensionValue returns the extension as a DER OCTET STRING that wraps another OCTET
        // STRING, so two getInstance/getOctets steps are needed to unwrap the raw key identifier
        // bytes.
        byte[] ski = ext != null
                ? ASN1OctetString.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getOctets()
                : new JcaX509ExtensionUtils().createSubjectKeyIdentifier(c.getPublicKey()).getKeyIdentifier();
        return ((IFn) const__0.getRawRoot()).invoke(ski);
    }

    @Override
    public Object invoke(Object cert) {
        try {
            return invokeStatic(cert);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
