/*
 * Parses the Authority Key Identifier extension with Bouncy Castle, renders its key identifier
 * through bytes->hex and compares the result with ski.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.security.cert.X509Certificate;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;

/**
 * The certificate's Authority Key Identifier as hex; nil when it has none or when it equals ski
 * (a root).
 */
public final class migration_core$aki_from_cert extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "bytes->hex");

    public static Object invokeStatic(Object cert, Object ski) {
        // getExtensionValue returns the DER OCTET STRING wrapping the extension, so the octets are
        // unwrapped before AuthorityKeyIdentifier parses them.
        byte[] ext = ((X509Certificate) cert).getExtensionValue(Extension.authorityKeyIdentifier.getId());
        byte[] id = ext == null ? null
                : AuthorityKeyIdentifier.getInstance(ASN1OctetString.getInstance(ext).getOctets()).getKeyIdentifier();
        // An AKI may carry only issuer and serial with no key identifier; that case also yields
        // nil.
        if (id == null) {
            return null;
        }
        Object aki = ((IFn) const__0.getRawRoot()).invoke(id);
        // Util.equiv compares strings by value, so ski must be the same lowercase hex for a
        // self-issued match to be spotted.
        return Util.equiv(aki, ski) ? null : aki;
    }

    @Override
    public Object invoke(Object cert, Object ski) {
        return invokeStatic(cert, ski);
    }
}
