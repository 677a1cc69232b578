/*
 * Guards an import against a replaced CA key. It fingerprints with SHA-256 the database's signer
 * entity and each database entity with no issuer, then parses the file at cacert_path as a
 * certificate chain. The chain's first certificate must match the signer fingerprint, or an
 * ex-info is thrown. A chain certificate for which aki-from-cert returns nil and which is not
 * among the database roots only causes a logged warning. When no entity has alias signer, the file
 * is never read.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.sql.DataSource;

/**
 * Throws ex-info {:kind ::signer-fingerprint-mismatch} when the chain's signer certificate is not the
 * database's signer entity; warns for a chain root the database lacks. No signer row: no-op.
 */
public final class migration_core$verify_signer_fingerprint_BANG_ extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    public static final Var const__0 = RT.var(NS, "bytes->hex");
    public static final Var const__1 = RT.var(NS, "ski-from-cert");
    public static final Var const__2 = RT.var(NS, "aki-from-cert");
    /**
     * get-logger, *logger-factory* and log* are used together to log at :warn level under this
     * namespace's logger.
     */
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "datasource");
    public static final Keyword const__7 = RT.keyword(null, "kind");
    public static final Keyword const__8 = RT.keyword(NS, "signer-fingerprint-mismatch");

    /**
     * The fingerprint is the hex of the SHA-256 digest of the DER encoding, so identical
     * certificates match however their PEM text is formatted.
     */
    static String fingerprint(Certificate cert) throws Exception {
        return (String) ((IFn) const__0.getRawRoot()).invoke(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
    }

    static String fingerprint(CertificateFactory cf, String pem) throws Exception {
        return fingerprint(cf.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8))));
    }

    public static Object invokeStatic(Object db, Object cacert_path) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        String dbSigner = null;
        Set<String> dbRoots = new HashSet<>();
        try (Connection c = ((DataSource) RT.get(db, const__6)).getConnection(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT cert_pem, alias, issuer_key_id FROM ca_entities")) {
            while (rs.next()) {
                // If several rows had alias signer, the last one read would win; a signer row with
                // a null issuer_key_id also counts as a root.
                if ("signer".equals(rs.getString(2))) {
                    dbSigner = fingerprint(cf, rs.getString(1));
                }
                // Entities with a null issuer_key_id are treated as the database's roots.
                if (rs.getString(3) == null) {
                    dbRoots.add(fingerprint(cf, rs.getString(1)));
                }
            }
        }
        // Without a signer row there is nothing to compare, so the check returns nil without
        // reading cacert_path.
        if (dbSigner == null) {
            return null;
        }
        List<? extends Certificate> chain;
        try (InputStream in = new FileInputStream(cacert_path.toString())) {
            // generateCertificates reads every certificate in the file in file order; the signer
            // is taken to be the first, and a file with no certificates makes chain.get(0) throw
            // IndexOutOfBoundsException.
            chain = List.copyOf(cf.generateCertificates(in));
        }
        String fsSigner = fingerprint(chain.get(0));
        if (!fsSigner.equals(dbSigner)) {
            throw new ExceptionInfo("The CA signing certificate in " + cacert_path + " (SHA-256 " + fsSigner
                    + ") is not the one in the database (SHA-256 " + dbSigner + "): the CA key was replaced since the"
                    + " last import; run a full import instead",
                    RT.map(const__7, const__8, RT.keyword(null, "filesystem-fingerprint"), fsSigner,
                            RT.keyword(null, "database-fingerprint"), dbSigner));
        }
        for (Certificate cert : chain) {
            Object ski = ((IFn) const__1.getRawRoot()).invoke(cert);
            // Because && short-circuits, fingerprint(cert) is computed only for certificates for
            // which aki-from-cert returns nil.
            if (((IFn) const__2.getRawRoot()).invoke(cert, ski) == null && !dbRoots.contains(fingerprint(cert))) {
                Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), NS);
                ((IFn) const__5.getRawRoot()).invoke(logger, RT.keyword(null, "warn"), null, "The root CA certificate "
                        + ((X509Certificate) cert).getSubjectX500Principal() + " in " + cacert_path
                        + " differs from the root in the database");
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object db, Object cacert_path) {
        try {
            return invokeStatic(db, cacert_path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
