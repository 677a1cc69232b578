/*
 * Builds a verification report after an import. It reads three scalar facts from the database
 * through the datasource's connection, compares each one to the matching value in the fs-state
 * snapshot, and tries to decrypt every stored private key with the passphrase. Each comparison
 * becomes a map of :db, :fs and :match?, and each key becomes a map of :subject-key-id and :ok?,
 * so mismatches are reported in the result rather than thrown.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.StringReader;
import java.security.PrivateKey;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

/**
 * Compares the database with the fs-state snapshot (certificate count, serial, CRL count) and
 * decrypts each stored private key with passphrase.
 */
public final class migration_core$verify_import extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "datasource");
    public static final Keyword const__1 = RT.keyword(null, "db");
    public static final Keyword const__2 = RT.keyword(null, "fs");
    public static final Keyword const__3 = RT.keyword(null, "match?");

    /**
     * Returns the first column of the first row. A BigDecimal from JDBC is turned into a
     * BigInteger so it compares as an integer with snapshot values; toBigIntegerExact throws
     * ArithmeticException if the value has a fractional part.
     */
    static Object scalar(Statement st, String sql) throws Exception {
        try (ResultSet rs = st.executeQuery(sql)) {
            rs.next();
            Object v = rs.getObject(1);
            return v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).toBigIntegerExact() : v;
        }
    }

    static Object check(Object db, Object fs) {
        // Util.equiv compares numbers by value across Long and BigInteger, so a database value of
        // 5 and a snapshot value of 5 match whatever their boxed types.
        return RT.map(const__1, db, const__2, fs, const__3, Util.equiv(db, fs));
    }

    /** The private key of an encrypted PKCS#8 PEM, decrypted with passphrase. */
    static PrivateKey decrypt(String pem, Object passphrase) throws Exception {
        try (PEMParser p = new PEMParser(new StringReader(pem))) {
            // The cast succeeds only for an encrypted PKCS#8 object; any other PEM content fails
            // here, and decrypts turns that failure into false.
            PKCS8EncryptedPrivateKeyInfo info = (PKCS8EncryptedPrivateKeyInfo) p.readObject();
            // The decryptor is built with the PROVIDER constant of
            // migration_core$read_ca_entities.
            return new JcaPEMKeyConverter().getPrivateKey(info.decryptPrivateKeyInfo(
                    new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(migration_core$read_ca_entities.PROVIDER).build(passphrase.toString().toCharArray())));
        }
    }

    /**
     * Any failure, such as a wrong passphrase, an unparsable PEM or an unexpected object type,
     * becomes false, so one bad key never aborts the whole report.
     */
    static boolean decrypts(String pem, Object passphrase) {
        try {
            return decrypt(pem, passphrase) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static Object invokeStatic(Object db, Object fs_state, Object passphrase) throws Exception {
        try (Connection c = ((DataSource) RT.get(db, const__0)).getConnection(); Statement st = c.createStatement()) {
            // Only rows not marked superseded are counted, because this count is compared with the
            // size of the snapshot's :signed-certs.
            Object certs = scalar(st, "SELECT count(*) FROM ca_signed_certificates WHERE NOT superseded");
            Object serial = scalar(st, "SELECT next_serial FROM ca_serial WHERE id = 1");
            Object crls = scalar(st, "SELECT count(*) FROM ca_crls");
            List<Object> keys = new ArrayList<>();
            try (ResultSet rs = st.executeQuery("SELECT subject_key_id, private_key_pkcs8_pem FROM ca_entities"
                    + " WHERE private_key_pkcs8_pem IS NOT NULL ORDER BY subject_key_id")) {
                while (rs.next()) {
                    keys.add(RT.map(RT.keyword(null, "subject-key-id"), rs.getString(1),
                            RT.keyword(null, "ok?"), decrypts(rs.getString(2), passphrase)));
                }
            }
            // The cert and CRL checks compare the database counts with the sizes of the snapshot's
            // :signed-certs and :crls collections, while the serial check compares the values
            // directly. For example, 12 signed certs in fs-state against a database count of 12
            // give :match? true.
            return RT.map(RT.keyword(null, "cert-count"),
                    check(certs, (long) RT.count(RT.get(fs_state, RT.keyword(null, "signed-certs")))),
                    RT.keyword(null, "serial"), check(serial, RT.get(fs_state, RT.keyword(null, "serial"))),
                    RT.keyword(null, "crl-count"),
                    check(crls, (long) RT.count(RT.get(fs_state, RT.keyword(null, "crls")))),
                    RT.keyword(null, "key-round-trips"), PersistentVector.create(keys));
        }
    }

    @Override
    public Object invoke(Object db, Object fs_state, Object passphrase) {
        try {
            return invokeStatic(db, fs_state, passphrase);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
