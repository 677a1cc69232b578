/*
 * Runs an incremental filesystem-to-database sync tracked by a delta_sync metadata row.
 * invokeStatic records the row and runs the signer check outside any transaction. It then hands
 * one connection with autocommit off to sync, which commits once or rolls back everything. sync
 * appends four values to counts in fixed order: new certificates, revocations reconciled, new
 * CSRs, then the serial. invokeStatic reads them back by index to build the verification map, so
 * the order of the counts.add calls must not change.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;

/**
 * Incremental sync in one transaction: after the signer check, adds the new certificates and CSRs,
 * reconciles revocations and newer CRLs, fast-forwards the serial, replaces infra nodes and autosign rules.
 */
public final class migration_core$delta_sync_BANG_ extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    static final String FS = "galvotor.puppetserver.ca.filesystem-storage";
    public static final Var const__0 = RT.var(NS, "verify-signer-fingerprint!");
    public static final Var const__1 = RT.var(NS, "read-crls");
    public static final Var const__2 = RT.var(FS, "read-crl-chain");
    public static final Var const__3 = RT.var(NS, "read-signed-certs");
    public static final Var const__4 = RT.var(NS, "validate-signed-cert-akis!");
    public static final Var const__5 = RT.var(NS, "reconcile-revocations!");
    public static final Var const__6 = RT.var(FS, "read-serial-number");
    public static final Var const__7 = RT.var(FS, "list-csrs");
    public static final Var const__8 = RT.var(FS, "read-infra-nodes");
    public static final Var const__9 = RT.var(NS, "read-autosign-rules-deduped");
    public static final Var const__10 = RT.var("clojure.core", "into");
    public static final Keyword const__11 = RT.keyword(null, "datasource");
    public static final Keyword const__12 = RT.keyword(null, "serial");

    /**
     * Calls a var's root through applyTo, reading the root anew on each call.
     */
    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Maps each stored serial, as an exact BigInteger, to its revoked_at timestamp;
     * toBigIntegerExact throws ArithmeticException on a fractional value.
     */
    static IPersistentMap revocationMap(Statement st) throws Exception {
        IPersistentMap m = PersistentHashMap.EMPTY;
        try (ResultSet rs = st.executeQuery("SELECT serial, revoked_at FROM ca_signed_certificates")) {
            while (rs.next()) {
                // Unrevoked rows map to null, so membership must be tested with containsKey rather
                // than get.
                m = m.assoc(rs.getBigDecimal(1).toBigIntegerExact(), rs.getTimestamp(2));
            }
        }
        return m;
    }

    static void sync(Connection c, Object cacrl_path, Object infra_crl_path, Object signeddir, Object csrdir,
                     Object serial_path, Object autosign_path, Object infra_nodes_path, List<Object> counts)
            throws Exception {
        // crlRows are the database rows to upsert, while crls are the parsed CRLs of both chains
        // joined by into, which adds nothing when infra_crl_path is nil.
        Object crlRows = call(const__1, cacrl_path, infra_crl_path);
        Object crls = call(const__10, call(const__2, cacrl_path), infra_crl_path == null ? null : call(const__2, infra_crl_path));
        try (Statement st = c.createStatement()) {
            IPersistentMap known = revocationMap(st);
            IPersistentSet skis = PersistentHashSet.EMPTY;
            try (ResultSet rs = st.executeQuery("SELECT subject_key_id FROM ca_entities")) {
                while (rs.next()) {
                    skis = (IPersistentSet) skis.cons(rs.getString(1));
                }
            }
            List<Object> fresh = new ArrayList<>();
            for (ISeq s = RT.seq(call(const__3, signeddir, crls)); s != null; s = s.next()) {
                // A certificate counts as fresh only when its :serial is absent from the database.
                if (!known.containsKey(RT.get(s.first(), const__12))) {
                    fresh.add(s.first());
                }
            }
            // The known subject key ids and the fresh certificates are checked before any insert;
            // if this throws, the rollback discards everything from this sync.
            call(const__4, skis, fresh);
            // ON CONFLICT (serial) DO NOTHING skips a serial that is already stored; batch's
            // return value becomes counts[0].
            counts.add(migration_core$do_bulk_insert_BANG_.batch(c, "INSERT INTO ca_signed_certificates (certname,"
                    + " serial, cert_pem, not_before, not_after, authority_key_id, revoked_at)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?) ON CONFLICT (serial) DO NOTHING", PersistentVector.create(fresh),
                    "certname", "serial", "cert-pem", "not-before", "not-after", "authority-key-id", "revoked-at"));
            // Runs after the insert so new certificates supersede older ones: with serials 5 and 9
            // stored for one certname, serial 5 becomes superseded while 9 stays current.
            st.executeUpdate("UPDATE ca_signed_certificates s SET superseded = true WHERE NOT s.superseded AND EXISTS"
                    + " (SELECT 1 FROM ca_signed_certificates n WHERE n.certname = s.certname AND n.serial > s.serial)");
            // The revocation map is read again so reconcile-revocations! sees the rows just
            // inserted; its result is counts[1].
            counts.add(call(const__5, c, crls, revocationMap(st)));
        }
        // A stored CRL is replaced only by a higher crl_number. A file holding number 12 over a
        // stored 15 leaves 15 in place, and this count is not recorded.
        migration_core$do_bulk_insert_BANG_.batch(c, "INSERT INTO ca_crls (subject_key_id, scope, crl_pem, crl_number)"
                + " VALUES (?, ?, ?, ?) ON CONFLICT (subject_key_id, scope) DO UPDATE SET crl_pem = EXCLUDED.crl_pem,"
                + " crl_number = EXCLUDED.crl_number, updated_at = now() WHERE ca_crls.crl_number < EXCLUDED.crl_number",
                crlRows, "subject-key-id", "scope", "crl-pem", "crl-number");
        Object serial = call(const__6, serial_path);
        // Both placeholders take :serial, so the serial only moves forward: stored 100 with a file
        // value of 120 becomes 120, while stored 130 is left as it is.
        migration_core$do_bulk_insert_BANG_.batch(c, "UPDATE ca_serial SET next_serial = ? WHERE id = 1 AND next_serial < ?",
                RT.list(RT.map(const__12, serial)), "serial", "serial");
        // Existing requests for a certname are kept; batch's result is counts[2].
        counts.add(migration_core$do_bulk_insert_BANG_.batch(c, "INSERT INTO ca_certificate_requests (certname, csr_pem)"
                + " VALUES (?, ?) ON CONFLICT (certname) DO NOTHING", call(const__7, csrdir), "certname", "pem"));
        try (Statement st = c.createStatement()) {
            // Infra nodes and autosign rules are replaced wholesale; because the deletes share the
            // transaction, a later failure rolls them back with everything else.
            st.executeUpdate("DELETE FROM ca_infra_nodes");
            st.executeUpdate("DELETE FROM ca_autosign_rules");
        }
        migration_core$do_bulk_insert_BANG_.batch(c, "INSERT INTO ca_infra_nodes (certname) VALUES (?) ON CONFLICT DO NOTHING",
                call(const__8, infra_nodes_path), (String) null);
        // sort_order comes from each deduplicated rule's :sort-order value.
        migration_core$do_bulk_insert_BANG_.batch(c, "INSERT INTO ca_autosign_rules (rule, sort_order) VALUES (?, ?)",
                call(const__9, autosign_path), "rule", "sort-order");
        counts.add(serial);
    }

    public static Object invokeStatic(Object db, Object cacert_path, Object _cakey_path, Object _root_key_path,
                                      Object cacrl_path, Object infra_crl_path, Object signeddir, Object csrdir,
                                      Object serial_path, Object autosign_path, Object infra_nodes_path,
                                      Object _passphrase) throws Exception {
        // The row is created before the fingerprint check, so a mismatch is still recorded as
        // failed.
        long id = migration_core$bulk_import_BANG_.start(db, "delta_sync");
        try {
            call(const__0, db, cacert_path);
            List<Object> counts = new ArrayList<>();
            try (Connection c = ((DataSource) RT.get(db, const__11)).getConnection()) {
                // With autocommit off, every statement in sync belongs to one transaction.
                c.setAutoCommit(false);
                try {
                    sync(c, cacrl_path, infra_crl_path, signeddir, csrdir, serial_path, autosign_path, infra_nodes_path, counts);
                    c.commit();
                } catch (Exception e) {
                    // Rollback comes before the rethrow, and the outer catch then marks the row
                    // failed.
                    c.rollback();
                    throw e;
                }
            }
            // The indexes follow the order of the counts.add calls in sync.
            Object verification = RT.map(RT.keyword(null, "new-certs"), counts.get(0),
                    RT.keyword(null, "revocations-reconciled"), counts.get(1),
                    RT.keyword(null, "new-csrs"), counts.get(2), const__12, counts.get(3));
            migration_core$bulk_import_BANG_.finish(db, id, "completed", verification);
            return RT.map(RT.keyword(null, "migration-id"), id, RT.keyword(null, "status"), "completed",
                    RT.keyword(null, "verification"), verification);
        } catch (Exception e) {
            migration_core$bulk_import_BANG_.finish(db, id, "failed", RT.map(RT.keyword(null, "error"), String.valueOf(e.getMessage())));
            throw e;
        }
    }

    @Override
    public Object invoke(Object db, Object cacert_path, Object _cakey_path, Object _root_key_path, Object cacrl_path,
                         Object infra_crl_path, Object signeddir, Object csrdir, Object serial_path,
                         Object autosign_path, Object infra_nodes_path, Object _passphrase) {
        try {
            return invokeStatic(db, cacert_path, _cakey_path, _root_key_path, cacrl_path, infra_crl_path, signeddir,
                    csrdir, serial_path, autosign_path, infra_nodes_path, _passphrase);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
