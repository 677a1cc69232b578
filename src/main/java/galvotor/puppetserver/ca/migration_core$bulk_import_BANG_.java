/*
 * Wraps a full import in a ca_migration_metadata audit row. start inserts the row as in_progress
 * before any work, so a failing import still leaves a record, and finish stamps the status,
 * completed_at and JSON details. read-filesystem-state builds the state from the paths and the
 * passphrase, and do-bulk-insert! writes it. The verify-import result becomes both the stored
 * details and the returned map. delta_sync reuses start and finish.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.sql.DataSource;

/**
 * Full import: records an in_progress bulk_import row, reads the filesystem, inserts it in one
 * transaction, verifies, and marks the row completed with the verification (failed on any error).
 */
public final class migration_core$bulk_import_BANG_ extends AFunction {
    static final String NS = "galvotor.puppetserver.ca.migration-core";
    public static final Var const__0 = RT.var(NS, "read-filesystem-state");
    public static final Var const__1 = RT.var(NS, "do-bulk-insert!");
    public static final Var const__2 = RT.var(NS, "verify-import");
    public static final Var const__3 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__4 = RT.keyword(null, "datasource");

    /** Inserts an in_progress ca_migration_metadata row of the given type and returns its id. */
    static long start(Object db, String type) throws Exception {
        // Each helper opens and closes its own connection from the :datasource entry of db.
        try (Connection c = ((DataSource) RT.get(db, const__4)).getConnection();
             PreparedStatement ps = c.prepareStatement("INSERT INTO ca_migration_metadata (migration_type, status)"
                     + " VALUES (?, 'in_progress') RETURNING id")) {
            ps.setString(1, type);
            try (ResultSet rs = ps.executeQuery()) {
                // A single-row INSERT with RETURNING id yields exactly one row, so the result of
                // next() is not checked.
                rs.next();
                return rs.getLong(1);
            }
        }
    }

    /** Sets the row's final status and its details as JSON. */
    static void finish(Object db, long id, String status, Object details) throws Exception {
        try (Connection c = ((DataSource) RT.get(db, const__4)).getConnection();
             PreparedStatement ps = c.prepareStatement("UPDATE ca_migration_metadata SET status = ?,"
                     + " completed_at = now(), details = ? WHERE id = ?")) {
            ps.setString(1, status);
            // Details are serialized with write-str, so {:error "boom"} is stored as
            // {"error":"boom"}.
            ps.setString(2, (String) ((IFn) const__3.getRawRoot()).invoke(details));
            ps.setLong(3, id);
            ps.executeUpdate();
        }
    }

    public static Object invokeStatic(Object db, Object cacert_path, Object cakey_path, Object root_key_path,
                                      Object cacrl_path, Object infra_crl_path, Object signeddir, Object csrdir,
                                      Object serial_path, Object autosign_path, Object infra_nodes_path,
                                      Object passphrase) throws Exception {
        long id = start(db, "bulk_import");
        try {
            // applyTo passes all eleven arguments; their order must match read-filesystem-state's
            // parameter list.
            Object state = ((IFn) const__0.getRawRoot()).applyTo(RT.seq(new Object[]{cacert_path, cakey_path,
                    root_key_path, cacrl_path, infra_crl_path, signeddir, csrdir, serial_path, autosign_path,
                    infra_nodes_path, passphrase}));
            ((IFn) const__1.getRawRoot()).invoke(db, state);
            Object verification = ((IFn) const__2.getRawRoot()).invoke(db, state, passphrase);
            finish(db, id, "completed", verification);
            // A success returns, for example, {:migration-id 7 :status "completed" :verification
            // ...}.
            return RT.map(RT.keyword(null, "migration-id"), id, RT.keyword(null, "status"), "completed",
                    RT.keyword(null, "verification"), verification);
        } catch (Exception e) {
            // String.valueOf stores a null message as "null" instead of failing; if finish itself
            // throws here, that exception replaces e.
            finish(db, id, "failed", RT.map(RT.keyword(null, "error"), String.valueOf(e.getMessage())));
            // The original exception still reaches the caller after the row is marked failed.
            throw e;
        }
    }

    @Override
    public Object invoke(Object db, Object cacert_path, Object cakey_path, Object root_key_path, Object cacrl_path,
                         Object infra_crl_path, Object signeddir, Object csrdir, Object serial_path,
                         Object autosign_path, Object infra_nodes_path, Object passphrase) {
        try {
            return invokeStatic(db, cacert_path, cakey_path, root_key_path, cacrl_path, infra_crl_path, signeddir,
                    csrdir, serial_path, autosign_path, infra_nodes_path, passphrase);
        } catch (Exception e) {
            // Checked exceptions from the JDBC calls pass through unchanged via sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }
}
