/*
 * Loads PEM text through read-ca-private-key-pem, parses only its first object with PEMParser, and
 * converts it into a JCA PrivateKey with JcaPEMKeyConverter. A PEMKeyPair is unwrapped to its
 * PrivateKeyInfo, and any other object goes through PrivateKeyInfo.getInstance.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.StringReader;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * The CA private key at cakey as a java.security.PrivateKey (PKCS#1 or PKCS#8 PEM), or nil when
 * the file is absent.
 */
public final class filesystem_storage$read_ca_private_key extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-private-key-pem");

    public static Object invokeStatic(Object cakey) throws Exception {
        Object pem = ((IFn) const__0.getRawRoot()).invoke(cakey);
        if (pem == null) {
            return null;
        }
        try (PEMParser parser = new PEMParser(new StringReader((String) pem))) {
            Object parsed = parser.readObject();
            // When the text holds no PEM block, readObject returns null and getInstance gives a
            // null info, which the next check turns into an IllegalArgumentException naming the
            // path.
            PrivateKeyInfo info = parsed instanceof PEMKeyPair ? ((PEMKeyPair) parsed).getPrivateKeyInfo() : PrivateKeyInfo.getInstance(parsed);
            if (info == null) {
                throw new IllegalArgumentException("No private key in " + cakey);
            }
            // Only the first object is read, so anything after the key in the file is ignored.
            return new JcaPEMKeyConverter().getPrivateKey(info);
        }
    }

    @Override
    public Object invoke(Object cakey) {
        try {
            return invokeStatic(cakey);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
