/*
 * Parses every X.509 certificate in the cacert file, in file order, into an entity map with its
 * SKI, AKI, certificate PEM and public key PEM. It attaches an encrypted private key only for the
 * first certificate or for a later one whose AKI is nil. The collected rows are then ordered by
 * sort-entities-for-insertion. The passphrase is needed only when a key file yields a key.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;

/**
 * The entity rows of the CA chain at cacert-path, parents first: the first certificate is the
 * signer (its key from cakey-path), the chain root gets the key at root-key-path; keys PKCS#8-encrypted.
 */
public final class migration_core$read_ca_entities extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    public static final Var const__0 = RT.var(NS, "ski-from-cert");
    public static final Var const__1 = RT.var(NS, "aki-from-cert");
    public static final Var const__2 = RT.var(NS, "cert->pem-str");
    public static final Var const__3 = RT.var(NS, "sort-entities-for-insertion");
    public static final Var const__4 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-private-key");
    /**
     * A single BouncyCastle provider instance is shared by every key encryption.
     */
    static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

    static String pem(Object o) throws Exception {
        StringWriter out = new StringWriter();
        try (JcaPEMWriter w = new JcaPEMWriter(out)) {
            w.writeObject(o);
        }
        return out.toString();
    }

    /**
     * Returns null when no path is given or the read yields no key, so the entity's key column
     * stays empty.
     */
    static Object encrypted(Object keyPath, Object passphrase) throws Exception {
        PrivateKey key = keyPath == null ? null : (PrivateKey) ((IFn) const__4.getRawRoot()).invoke(keyPath);
        if (key == null) {
            return null;
        }
        // The key is encrypted with AES-256-CBC under the passphrase as an encrypted PKCS#8
        // structure and written out as PEM text.
        return pem(new JcaPKCS8Generator(key, new JceOpenSSLPKCS8EncryptorBuilder(JcaPKCS8Generator.AES_256_CBC)
                .setProvider(PROVIDER).setPassword(passphrase.toString().toCharArray()).build()).generate());
    }

    public static Object invokeStatic(Object cacert_path, Object cakey_path, Object root_key_path, Object passphrase)
            throws Exception {
        List<Object> entities = new ArrayList<>();
        // The stream is closed after every certificate has been read. A missing file throws here
        // before any row is built.
        try (InputStream in = new FileInputStream(cacert_path.toString())) {
            boolean first = true;
            for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                X509Certificate cert = (X509Certificate) c;
                Object ski = ((IFn) const__0.getRawRoot()).invoke(cert);
                // aki-from-cert receives the SKI as well as the certificate, and a nil result
                // marks the certificate as a chain root.
                Object aki = ((IFn) const__1.getRawRoot()).invoke(cert, ski);
                Object keyPath = first ? cakey_path : aki == null ? root_key_path : null;
                entities.add(RT.map(RT.keyword(null, "subject-key-id"), ski, RT.keyword(null, "issuer-key-id"), aki,
                        RT.keyword(null, "alias"), first ? "signer" : null,
                        RT.keyword(null, "cert-pem"), ((IFn) const__2.getRawRoot()).invoke(cert),
                        RT.keyword(null, "public-key-pem"), pem(cert.getPublicKey()),
                        RT.keyword(null, "private-key-pkcs8-pem"), encrypted(keyPath, passphrase)));
                first = false;
            }
        }
        // The rows are collected in file order and only ordered here.
        return ((IFn) const__3.getRawRoot()).invoke(entities);
    }

    @Override
    public Object invoke(Object cacert_path, Object cakey_path, Object root_key_path, Object passphrase) {
        try {
            return invokeStatic(cacert_path, cakey_path, root_key_path, passphrase);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
