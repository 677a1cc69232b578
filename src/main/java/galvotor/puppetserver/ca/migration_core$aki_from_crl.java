/*
 * Reads the CRL's Authority Key Identifier extension and renders its key identifier as hex through
 * bytes->hex, without the root check that the certificate variant does.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.security.cert.X509CRL;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;

/**
 * The CRL's Authority Key Identifier as hex, nil when the extension is absent.
 */
public final class migration_core$aki_from_crl extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "bytes->hex");

    public static Object invokeStatic(Object crl) {
        // The extension bytes arrive wrapped in a DER OCTET STRING, which is unwrapped before
        // parsing; an AKI lacking a key identifier also returns nil.
        byte[] ext = ((X509CRL) crl).getExtensionValue(Extension.authorityKeyIdentifier.getId());
        byte[] id = ext == null ? null
                : AuthorityKeyIdentifier.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getKeyIdentifier();
        return id == null ? null : ((IFn) const__0.getRawRoot()).invoke(id);
    }

    @Override
    public Object invoke(Object crl) {
        return invokeStatic(crl);
    }
}
