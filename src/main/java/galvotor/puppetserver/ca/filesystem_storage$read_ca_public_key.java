/*
 * Loads PEM text through read-ca-public-key-pem, takes the first PEM object as a
 * SubjectPublicKeyInfo, and converts it with JcaPEMKeyConverter into a JCA PublicKey. Later
 * objects in the text are not read.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.StringReader;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * The CA public key at capub as a java.security.PublicKey, or nil when the file is absent.
 */
public final class filesystem_storage$read_ca_public_key extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-public-key-pem");

    public static Object invokeStatic(Object capub) throws Exception {
        Object pem = ((IFn) const__0.getRawRoot()).invoke(capub);
        if (pem == null) {
            return null;
        }
        try (PEMParser parser = new PEMParser(new StringReader((String) pem))) {
            // When readObject finds no PEM object, e.g. in a blank file, getInstance returns null
            // and that case becomes an IllegalArgumentException naming the path.
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(parser.readObject());
            if (info == null) {
                throw new IllegalArgumentException("No public key in " + capub);
            }
            return new JcaPEMKeyConverter().getPublicKey(info);
        }
    }

    @Override
    public Object invoke(Object capub) {
        try {
            return invokeStatic(capub);
        } catch (Exception e) {
            // Checked IOExceptions from parsing, and PEMExceptions from conversion, propagate
            // unwrapped.
            throw Util.sneakyThrow(e);
        }
    }
}
