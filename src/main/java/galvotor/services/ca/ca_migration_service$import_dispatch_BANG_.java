package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.sql.DataSource;

/**
 * Imports the CA directory that the settings name: a delta sync when full? is false and a completed
 * bulk import stands in the database, else a bulk import. 503 ex-info without a database.
 */
public final class ca_migration_service$import_dispatch_BANG_ extends AFunction {
    static final String MC = "galvotor.puppetserver.ca.migration-core";
    public static final Var const__0 = RT.var(MC, "bulk-import!");
    public static final Var const__1 = RT.var(MC, "delta-sync!");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.services.ca.ca-migration-service", "database-not-configured");
    public static final Keyword const__4 = RT.keyword(null, "status");
    /** The path settings under :puppetserver, in the order that bulk-import! takes them. */
    static final String[] PATHS = {"cacert", "cakey", "root-key-path", "cacrl", "infra-crl-path", "signeddir", "csrdir",
            "serial", "autosign", "infra-nodes-path"};

    /** Throws the 503 answer of a service without a database when db is nil. */
    static void requireDb(Object db) {
        // The 503 status in the data is for callers that answer over HTTP; :kind lets them
        // recognise this case.
        if (db == null) {
            throw new ExceptionInfo("The CA database is not configured (certificate-authority.database is not set):"
                    + " CA migration is unavailable", RT.map(const__2, const__3, const__4, 503L));
        }
    }

    /** db, then the configured CA paths of keys, then passphrase: the arguments of the core jobs. */
    static ISeq args(Object db, Object get_in_config_fn, String[] keys, Object passphrase) {
        // One slot for db and one for the passphrase, so 10 keys give 12 arguments.
        Object[] args = new Object[keys.length + 2];
        args[0] = db;
        for (int i = 0; i < keys.length; i++) {
            // Each path is read at call time under [:puppetserver key]; a setting that is not
            // there passes nil in its slot.
            args[i + 1] = ((IFn) get_in_config_fn).invoke(RT.vector(RT.keyword(null, "puppetserver"), RT.keyword(null, keys[i])));
        }
        args[keys.length + 1] = passphrase;
        return RT.seq(args);
    }

    static boolean imported(Object db) throws Exception {
        // try-with-resources closes the result set, statement and connection, even when the query
        // throws.
        try (Connection c = ((DataSource) RT.get(db, RT.keyword(null, "datasource"))).getConnection();
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT EXISTS (SELECT 1 FROM ca_migration_metadata WHERE migration_type ="
                     + " 'bulk_import' AND status = 'completed') AND EXISTS (SELECT 1 FROM ca_entities)")) {
            // A SELECT without FROM returns exactly one row, so next() moves onto it.
            rs.next();
            return rs.getBoolean(1);
        }
    }

    public static Object invokeStatic(Object db, Object _BANG_passphrase, Object get_in_config_fn, Object full_QMARK_)
            throws Exception {
        requireDb(db);
        // Follows Clojure truthiness: only nil and false mean a non-full import.
        boolean full = full_QMARK_ != null && full_QMARK_ != Boolean.FALSE;
        // The database is queried only when full? is false; a full import always runs
        // bulk-import!.
        Var job = !full && imported(db) ? const__1 : const__0;
        return ((IFn) job.getRawRoot()).applyTo(args(db, get_in_config_fn, PATHS, ((IDeref) _BANG_passphrase).deref()));
    }

    @Override
    public Object invoke(Object db, Object _BANG_passphrase, Object get_in_config_fn, Object full_QMARK_) {
        // invoke cannot declare checked exceptions, so SQL errors from the import check are
        // rethrown unchecked.
        try {
            return invokeStatic(db, _BANG_passphrase, get_in_config_fn, full_QMARK_);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
