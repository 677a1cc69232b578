package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.util.encoders.Hex;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * The Subject Key Identifier (hex) of the first certificate in cacert, or nil when the CA is not
 * initialized or the cert has no SKI. The caller holds the entity lock.
 */
public final class filesystem_storage_service$signer_ski_from_cacert extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-cert-present?");

    public static Object invokeStatic(Object cacert) {
        // Only an exact Boolean.TRUE goes on; any other result counts as a CA that is not
        // initialized.
        if (((IFn) const__0.getRawRoot()).invoke(cacert) != Boolean.TRUE) {
            return null;
        }
        try (InputStream in = new FileInputStream((String) cacert)) {
            // generateCertificate reads only the first certificate, so the rest of a chain in the
            // file is ignored.
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            byte[] ext = cert.getExtensionValue("2.5.29.14");
            if (ext == null) {
                return null;
            }
            // Unwraps the OCTET STRING, then the SKI, and hex-encodes the result in lower case; a
            // 20-byte identifier gives 40 characters.
            return Hex.toHexString(SubjectKeyIdentifier.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getKeyIdentifier());
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object cacert) {
        return invokeStatic(cacert);
    }
}
