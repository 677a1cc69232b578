package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

import java.security.cert.X509CRL;

import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;

/**
 * The key-identifier bytes of crl's Authority Key Identifier as a seq, or nil when it has none.
 */
public final class filesystem_storage$crl_key_id extends AFunction {
    public static Object invokeStatic(Object crl) throws Exception {
        byte[] ext = ((X509CRL) crl).getExtensionValue(Extension.authorityKeyIdentifier.getId());
        if (ext == null) {
            return null;
        }
        AuthorityKeyIdentifier aki = AuthorityKeyIdentifier.getInstance(JcaX509ExtensionUtils.parseExtensionValue(ext));
        return RT.seq(aki.getKeyIdentifierOctets());
    }

    @Override
    public Object invoke(Object crl) {
        try {
            return invokeStatic(crl);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
