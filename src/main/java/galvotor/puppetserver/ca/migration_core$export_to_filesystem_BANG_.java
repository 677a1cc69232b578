/*
 * Reads every CA table back through one connection and one Statement and hands each piece to a
 * filesystem-storage writer var. The run is bracketed by bulk_import_BANG_.start and finish, which
 * receive either the count map or the failure message. Entity rows are loaded into a map keyed by
 * subject key id, and the chain is walked from the signer through issuer key ids. That chain
 * orders the CA certificate bundle, selects the root key and drives crlChain for both CRL files.
 * Signed certificates marked superseded are not written.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.sql.DataSource;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;

/**
 * Writes the CA state of the database in the CA directory layout: chain signer first, keys
 * decrypted, CRL chains, current certificates, CSRs, serial, infra nodes and autosign rules.
 */
public final class migration_core$export_to_filesystem_BANG_ extends AFunction {
    /**
     * NS qualifies the error kind keyword, and FS is the namespace of every writer var below.
     */
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    static final String FS = "galvotor.puppetserver.ca.filesystem-storage";
    public static final Var const__0 = RT.var(FS, "write-ca-cert!");
    public static final Var const__1 = RT.var(FS, "write-ca-public-key!");
    public static final Var const__2 = RT.var(FS, "write-ca-private-key!");
    public static final Var const__3 = RT.var(FS, "write-crl-pem!");
    public static final Var const__4 = RT.var(FS, "write-cert-pem!");
    public static final Var const__5 = RT.var(FS, "write-csr!");
    public static final Var const__6 = RT.var(FS, "write-serial-number!");
    public static final Var const__7 = RT.var(FS, "write-infra-nodes!");
    public static final Var const__8 = RT.var(FS, "write-autosign-rules!");
    public static final Keyword const__9 = RT.keyword(null, "datasource");

    /**
     * Calls the var's root value with all args, so thread-local rebindings of these vars are not
     * seen.
     */
    static void call(Var v, Object... args) {
        ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Passes the stored encrypted PKCS#8 PEM and the passphrase to verify_import.decrypt and
     * renders its result as PEM text. A wrong passphrase surfaces as the exception decrypt throws.
     */
    static String keyPem(String encrypted, Object passphrase) throws Exception {
        StringWriter out = new StringWriter();
        try (JcaPEMWriter w = new JcaPEMWriter(out)) {
            w.writeObject(migration_core$verify_import.decrypt(encrypted, passphrase));
        }
        return out.toString();
    }

    /**
     * Returns the first column of each result row as a string, in the order the query yields.
     */
    static List<String> column(Statement st, String sql) throws Exception {
        List<String> values = new ArrayList<>();
        try (ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    /** The CRL chain of scope for the chain: the first entity's CRL of that scope, the ancestors' common ones. */
    static String crlChain(Map<String, String> crls, List<String> chain, String scope) {
        // Example: with chain [A, B] and scope "full", the result is the text of "A/full" followed
        // by "B/common". Any missing entry contributes an empty string rather than an error.
        StringBuilder pem = new StringBuilder();
        for (int i = 0; i < chain.size(); i++) {
            String crl = crls.get(chain.get(i) + "/" + (i == 0 ? scope : "common"));
            pem.append(crl == null ? "" : crl);
        }
        return pem.toString();
    }

    public static Object invokeStatic(Object db, Object cacert_path, Object cakey_path, Object root_key_path,
                                      Object capub_path, Object cacrl_path, Object infra_crl_path, Object signeddir,
                                      Object csrdir, Object serial_path, Object autosign_path, Object infra_nodes_path,
                                      Object passphrase) throws Exception {
        // start runs outside the try, so a failure there reaches the caller without any finish
        // call.
        long id = migration_core$bulk_import_BANG_.start(db, "export");
        try (Connection c = ((DataSource) RT.get(db, const__9)).getConnection(); Statement st = c.createStatement()) {
            // Each array holds [issuer_key_id, cert_pem, public_key_pem, private_key_pkcs8_pem].
            // Index 0 drives the chain walk, and index 3 may be null.
            Map<String, String[]> entities = new HashMap<>();
            String signer = null;
            try (ResultSet rs = st.executeQuery("SELECT subject_key_id, issuer_key_id, alias, cert_pem, public_key_pem,"
                    + " private_key_pkcs8_pem FROM ca_entities")) {
                while (rs.next()) {
                    entities.put(rs.getString(1), new String[]{rs.getString(2), rs.getString(4), rs.getString(5), rs.getString(6)});
                    // If several rows carry alias "signer", the last one returned wins. Other rows
                    // leave the current value unchanged.
                    signer = "signer".equals(rs.getString(3)) ? rs.getString(1) : signer;
                }
            }
            // This ExceptionInfo is caught below, so the run is still finished as "failed".
            if (signer == null) {
                throw new ExceptionInfo("The CA database holds no signer entity: nothing to export",
                        RT.map(RT.keyword(null, "kind"), RT.keyword(NS, "no-signer-entity")));
            }
            // Only the parent directories of these file paths are created, and null paths are
            // skipped.
            for (Object p : new Object[]{cacert_path, cakey_path, root_key_path, capub_path, cacrl_path, infra_crl_path,
                    serial_path, autosign_path, infra_nodes_path}) {
                if (p != null) {
                    Files.createDirectories(Paths.get(p.toString()).toAbsolutePath().getParent());
                }
            }
            // signeddir is a directory that receives one file per certificate, so it is created
            // itself rather than its parent.
            Files.createDirectories(Paths.get(signeddir.toString()));
            List<String> chain = new ArrayList<>();
            StringBuilder chainPem = new StringBuilder();
            // Follows issuer key ids from the signer and stops at a null issuer, an id with no
            // row, or an id already visited, so a cycle cannot loop. Example: A issued by B, and B
            // with a null issuer, gives chain [A, B] and cert A followed by cert B.
            for (String ski = signer; ski != null && entities.containsKey(ski) && !chain.contains(ski); ski = entities.get(ski)[0]) {
                chain.add(ski);
                chainPem.append(entities.get(ski)[1]);
            }
            String[] signerRow = entities.get(signer);
            // The chain always holds at least the signer, because the check above guarantees its
            // row exists.
            String[] rootRow = entities.get(chain.get(chain.size() - 1));
            call(const__0, cacert_path, chainPem.toString());
            call(const__1, capub_path, signerRow[2]);
            // A signer row without a stored key writes no key file.
            if (signerRow[3] != null) {
                call(const__2, cakey_path, keyPem(signerRow[3], passphrase));
            }
            // Reference comparison is enough here: with a one-entry chain both variables hold the
            // same array, and the signer's key is not written twice.
            if (root_key_path != null && rootRow != signerRow && rootRow[3] != null) {
                call(const__2, root_key_path, keyPem(rootRow[3], passphrase));
            }
            // Keys have the form "subject_key_id/scope", matching the lookups in crlChain.
            Map<String, String> crls = new HashMap<>();
            try (ResultSet rs = st.executeQuery("SELECT subject_key_id, scope, crl_pem FROM ca_crls")) {
                while (rs.next()) {
                    crls.put(rs.getString(1) + "/" + rs.getString(2), rs.getString(3));
                }
            }
            call(const__3, cacrl_path, crlChain(crls, chain, "full"));
            // The infra CRL file is written only when the signer has a CRL with scope "infra". Its
            // ancestors contribute their "common" CRLs as in the full file.
            if (infra_crl_path != null && crls.containsKey(signer + "/infra")) {
                call(const__3, infra_crl_path, crlChain(crls, chain, "infra"));
            }
            long certs = 0;
            // The loop increments certs after each write, so the count equals the number of files
            // written.
            try (ResultSet rs = st.executeQuery("SELECT certname, cert_pem FROM ca_signed_certificates WHERE NOT superseded")) {
                for (; rs.next(); certs++) {
                    call(const__4, signeddir, rs.getString(1), rs.getString(2));
                }
            }
            long csrs = 0;
            try (ResultSet rs = st.executeQuery("SELECT certname, csr_pem FROM ca_certificate_requests")) {
                for (; rs.next(); csrs++) {
                    call(const__5, csrdir, rs.getString(1), rs.getString(2));
                }
            }
            try (ResultSet rs = st.executeQuery("SELECT next_serial FROM ca_serial WHERE id = 1")) {
                rs.next();
                // toBigIntegerExact throws an ArithmeticException if the stored value has a
                // fractional part.
                call(const__6, serial_path, rs.getBigDecimal(1).toBigIntegerExact());
            }
            // Sorting by sort_order restores the rule order that read_autosign_rules_deduped
            // numbered on import.
            call(const__7, infra_nodes_path, PersistentVector.create(column(st, "SELECT certname FROM ca_infra_nodes ORDER BY certname")));
            call(const__8, autosign_path, PersistentVector.create(column(st, "SELECT rule FROM ca_autosign_rules ORDER BY sort_order")));
            // This map goes both to finish and back to the caller.
            Object result = RT.map(RT.keyword(null, "migration-id"), id, RT.keyword(null, "cert-count"), certs,
                    RT.keyword(null, "csr-count"), csrs);
            migration_core$bulk_import_BANG_.finish(db, id, "completed", result);
            return result;
        } catch (Exception e) {
            // The connection is already closed when this runs. String.valueOf turns a null message
            // into "null" rather than a null error entry.
            migration_core$bulk_import_BANG_.finish(db, id, "failed", RT.map(RT.keyword(null, "error"), String.valueOf(e.getMessage())));
            throw e;
        }
    }

    @Override
    public Object invoke(Object db, Object cacert_path, Object cakey_path, Object root_key_path, Object capub_path,
                         Object cacrl_path, Object infra_crl_path, Object signeddir, Object csrdir, Object serial_path,
                         Object autosign_path, Object infra_nodes_path, Object passphrase) {
        try {
            return invokeStatic(db, cacert_path, cakey_path, root_key_path, capub_path, cacrl_path, infra_crl_path,
                    signeddir, csrdir, serial_path, autosign_path, infra_nodes_path, passphrase);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
