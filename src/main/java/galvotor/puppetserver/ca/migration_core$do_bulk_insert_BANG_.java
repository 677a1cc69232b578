/*
 * Copies a map with the same keys that read_filesystem_state builds into the CA tables through one
 * JDBC connection, with auto-commit off, then commits. The statements run in a fixed order, each
 * fed one vector of that map through batch. batch is the only place where Clojure values become
 * JDBC parameters: each sequence element is one batched execution, and each key names the map
 * entry bound to the next placeholder. Any exception rolls back the whole sequence and is
 * rethrown, so the tables never keep a partial import.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.sql.DataSource;

/**
 * Writes fs-state into the CA tables in one transaction, entities first; rows already there are
 * updated, the signer alias moves to the new signer, older certificates of a certname are superseded.
 */
public final class migration_core$do_bulk_insert_BANG_ extends AFunction {
    /**
     * The db argument is a map, and the DataSource is read from this key.
     */
    public static final Keyword const__0 = RT.keyword(null, "datasource");

    /**
     * Builds an unqualified keyword on each call so that batch can look up entries such as
     * :cert-pem with RT.get. A row lacking the key binds SQL NULL.
     */
    static Keyword k(String name) {
        return RT.keyword(null, name);
    }

    /**
     * JDBC's standard setObject mappings include BigDecimal but not BigInteger, so large integers
     * such as read_crls' CRL numbers are bound as exact decimals. Any other value passes through
     * unchanged.
     */
    static Object param(Object v) {
        return v instanceof BigInteger ? new BigDecimal((BigInteger) v) : v;
    }

    /** Runs sql once per row of rows, binding the values of the given keys (nil: the row); returns the rows changed. */
    static long batch(Connection c, String sql, Object rows, String... keys) throws Exception {
        // One PreparedStatement is reused for every element. The whole sequence goes out in a
        // single executeBatch, so nothing reaches the database until all rows are bound.
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            // An empty or nil rows value adds no batch entries and the method returns 0.
            for (ISeq s = RT.seq(rows); s != null; s = s.next()) {
                for (int i = 0; i < keys.length; i++) {
                    Object row = s.first();
                    // Placeholder i+1 gets the value of keys[i]. A null key binds the element
                    // itself, which is how plain values such as the serial and the infra-node
                    // certnames are written.
                    ps.setObject(i + 1, param(keys[i] == null ? row : RT.get(row, k(keys[i]))));
                }
                ps.addBatch();
            }
            long changed = 0;
            // Drivers may report Statement.SUCCESS_NO_INFO (-2) for an entry, and Math.max counts
            // such entries as 0 rather than lowering the total.
            for (int n : ps.executeBatch()) {
                changed += Math.max(n, 0);
            }
            return changed;
        }
    }

    public static Object invokeStatic(Object db, Object fs_state) throws Exception {
        // The connection is closed by try-with-resources after commit or rollback has run.
        try (Connection c = ((DataSource) RT.get(db, const__0)).getConnection()) {
            // Without this, every batch would commit on its own, and a later failure could not
            // undo earlier tables.
            c.setAutoCommit(false);
            try {
                // RT.list(null) is a one-element sequence and no keys are given, so the
                // parameterless statement runs exactly once. Clearing first means that, after the
                // entity upserts, only rows written in this call with alias 'signer' carry it.
                batch(c, "UPDATE ca_entities SET alias = NULL WHERE alias = 'signer'", RT.list(null));
                // An existing subject_key_id has every other column overwritten, so a re-run
                // replaces keys and PEMs rather than failing.
                batch(c, "INSERT INTO ca_entities (subject_key_id, issuer_key_id, alias, cert_pem, public_key_pem,"
                        + " private_key_pkcs8_pem) VALUES (?, ?, ?, ?, ?, ?) ON CONFLICT (subject_key_id) DO UPDATE SET"
                        + " issuer_key_id = EXCLUDED.issuer_key_id, alias = EXCLUDED.alias, cert_pem = EXCLUDED.cert_pem,"
                        + " public_key_pem = EXCLUDED.public_key_pem, private_key_pkcs8_pem = EXCLUDED.private_key_pkcs8_pem",
                        RT.get(fs_state, k("entities")), "subject-key-id", "issuer-key-id", "alias", "cert-pem",
                        "public-key-pem", "private-key-pkcs8-pem");
                batch(c, "INSERT INTO ca_crls (subject_key_id, scope, crl_pem, crl_number) VALUES (?, ?, ?, ?)"
                        + " ON CONFLICT (subject_key_id, scope) DO UPDATE SET crl_pem = EXCLUDED.crl_pem,"
                        + " crl_number = EXCLUDED.crl_number, updated_at = now()",
                        RT.get(fs_state, k("crls")), "subject-key-id", "scope", "crl-pem", "crl-number");
                // The serial is wrapped in a one-element list and bound through the null key, so a
                // BigInteger serial is converted by param.
                batch(c, "UPDATE ca_serial SET next_serial = ? WHERE id = 1", RT.list(RT.get(fs_state, k("serial"))),
                        (String) null);
                // The upsert resets superseded to false, so this statement must run before the
                // superseded pass below.
                batch(c, "INSERT INTO ca_signed_certificates (certname, serial, cert_pem, not_before, not_after,"
                        + " authority_key_id, revoked_at) VALUES (?, ?, ?, ?, ?, ?, ?)"
                        + " ON CONFLICT (serial) DO UPDATE SET certname = EXCLUDED.certname, cert_pem = EXCLUDED.cert_pem,"
                        + " not_before = EXCLUDED.not_before, not_after = EXCLUDED.not_after,"
                        + " authority_key_id = EXCLUDED.authority_key_id, revoked_at = EXCLUDED.revoked_at, superseded = false",
                        RT.get(fs_state, k("signed-certs")), "certname", "serial", "cert-pem", "not-before",
                        "not-after", "authority-key-id", "revoked-at");
                // Example: certname web1 with serials 5 and 9 leaves 5 superseded and 9 current.
                // The pass runs once after all certificates are written, so it also re-flags an
                // older serial that the upsert just reset.
                batch(c, "UPDATE ca_signed_certificates s SET superseded = true WHERE NOT s.superseded AND EXISTS"
                        + " (SELECT 1 FROM ca_signed_certificates n WHERE n.certname = s.certname AND n.serial > s.serial)",
                        RT.list(null));
                batch(c, "INSERT INTO ca_certificate_requests (certname, csr_pem) VALUES (?, ?)"
                        + " ON CONFLICT (certname) DO UPDATE SET csr_pem = EXCLUDED.csr_pem",
                        RT.get(fs_state, k("csrs")), "certname", "pem");
                // Duplicate certnames are silently skipped rather than raising an error.
                batch(c, "INSERT INTO ca_infra_nodes (certname) VALUES (?) ON CONFLICT DO NOTHING",
                        RT.get(fs_state, k("infra-nodes")), (String) null);
                batch(c, "INSERT INTO ca_autosign_rules (rule, sort_order) VALUES (?, ?)"
                        + " ON CONFLICT (rule) DO UPDATE SET sort_order = EXCLUDED.sort_order",
                        RT.get(fs_state, k("autosign-rules")), "rule", "sort-order");
                // Reached only when every statement succeeded. The method returns null.
                c.commit();
            } catch (Exception e) {
                // The rollback runs while the connection is still open, then the original
                // exception propagates.
                c.rollback();
                throw e;
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object db, Object fs_state) {
        // Util.sneakyThrow rethrows checked exceptions such as SQLException unchanged, even though
        // invoke declares none.
        try {
            return invokeStatic(db, fs_state);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
