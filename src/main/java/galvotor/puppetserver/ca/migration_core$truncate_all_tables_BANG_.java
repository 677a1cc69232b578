/*
 * Resets the CA tables for a fresh import. It opens its own JDBC connection from the db spec's
 * subprotocol, subname, user and password rather than a pooled datasource, and it commits only if
 * both statements succeed.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Empties the CA tables in one TRUNCATE ... RESTART IDENTITY and re-seeds the ca_serial row, in one
 * transaction on the migration user's plain spec.
 */
public final class migration_core$truncate_all_tables_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "ca-tables-to-truncate");
    public static final Var const__1 = RT.var("clojure.string", "join");

    public static Object invokeStatic(Object db) throws Exception {
        String url = "jdbc:" + RT.get(db, RT.keyword(null, "subprotocol")) + ":" + RT.get(db, RT.keyword(null, "subname"));
        try (Connection c = DriverManager.getConnection(url, (String) RT.get(db, RT.keyword(null, "user")),
                (String) RT.get(db, RT.keyword(null, "password"))); Statement st = c.createStatement()) {
            c.setAutoCommit(false);
            try {
                // All tables go into one TRUNCATE statement whose table list is
                // ca-tables-to-truncate joined with ", "; RESTART IDENTITY also resets their
                // identity sequences.
                st.executeUpdate("TRUNCATE " + ((IFn) const__1.getRawRoot()).invoke(", ", const__0.getRawRoot())
                        + " RESTART IDENTITY");
                // The ca_serial row is recreated with next_serial 1 in the same transaction as the
                // truncate.
                st.executeUpdate("INSERT INTO ca_serial (id, next_serial) VALUES (1, 1)");
                c.commit();
            } catch (Exception e) {
                // On any failure the rollback undoes the truncate as well, leaving the tables as
                // they were before the call; the exception is then rethrown.
                c.rollback();
                throw e;
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object db) {
        try {
            return invokeStatic(db);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
