/*
 * Defines the CA migration service object. init resolves ConfigService, builds the JDBC spec and
 * the migration db spec from certificate-authority.database, reads the replication mode and opens
 * the pool through make-migration-pool, then stores :db, :migration-db and :!passphrase in the
 * context it returns. The protocol methods read these keys back through service-context and pass
 * them to the import, export and cleanup dispatch functions. stop closes the pool, which also ends
 * any background migration retries.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.zaxxer.hikari.HikariDataSource;
import galvotor.services.protocols.ca_migration.CaMigrationProtocol;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import javax.sql.DataSource;

/**
 * The CA migration service (:CaMigrationProtocol): with certificate-authority.database set, its init
 * opens the migration pool and applies the schema; the protocol methods run the migration jobs.
 */
public final class ca_migration_service$reify__71155 implements ServiceDefinition, Lifecycle, CaMigrationProtocol, IObj {
    static final String NS = "galvotor.services.ca.ca-migration-service";
    public static final Keyword const__0 = RT.keyword(null, "CaMigrationProtocol");
    /**
     * service() looks up the two listed ids; no optional dependencies are declared.
     */
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "PuppetServerConfigService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var const__5 = RT.var("galvotor.services.config.puppet-server-config-service", "get-in-config");
    public static final Var const__6 = RT.var(NS, "jdbc-spec");
    public static final Var const__7 = RT.var("galvotor.jdbc-util.core", "spec->migration-db-spec");
    public static final Var const__8 = RT.var(NS, "read-replication-mode");
    public static final Var const__9 = RT.var(NS, "make-migration-pool");
    public static final Var const__10 = RT.var(NS, "default-connection-timeout-ms");
    public static final Var const__11 = RT.var(NS, "select-passphrase");
    public static final Var const__12 = RT.var(NS, "import-dispatch!");
    public static final Var const__13 = RT.var(NS, "export-dispatch!");
    public static final Var const__14 = RT.var(NS, "cleanup-dispatch!");
    public static final Var const__15 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__16 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__17 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__18 = RT.keyword(null, "db");
    public static final Keyword const__19 = RT.keyword(null, "migration-db");
    /**
     * The context key for the passphrase Atom, which stays nil until the post-migration step
     * resets it.
     */
    public static final Keyword const__20 = RT.keyword(null, "!passphrase");
    public static final Keyword const__21 = RT.keyword(null, "datasource");

    /** (partial get-in-config svc): a settings lookup by key path on the service svc through var. */
    public static final class fn__71158 extends AFunction {
        final Var var;
        final Object svc;

        public fn__71158(Var var, Object svc) {
            this.var = var;
            this.svc = svc;
        }

        @Override
        public Object invoke(Object ks) {
            // svc goes first and ks second, so ks is a key path vector such as [:global
            // :replication-mode].
            return ((IFn) var.getRawRoot()).invoke(svc, ks);
        }
    }

    /** The post-migration step: loads the passphrase into !passphrase. */
    public static final class fn__71161 extends AFunction {
        final Object _BANG_passphrase;
        final Object replication_mode;
        final Object passphrase_file;

        public fn__71161(Object _BANG_passphrase, Object replication_mode, Object passphrase_file) {
            this._BANG_passphrase = _BANG_passphrase;
            this.replication_mode = replication_mode;
            this.passphrase_file = passphrase_file;
        }

        @Override
        public Object invoke() {
            // reset replaces the atom's value with select-passphrase's result. make-migration-pool
            // calls this either during init or later on its retry thread, so readers of
            // :!passphrase can see nil until then.
            return ((Atom) _BANG_passphrase).reset(((IFn) const__11.getRawRoot()).invoke(replication_mode, passphrase_file));
        }
    }

    /**
     * Metadata is the only instance state; the context is read through service-context.
     */
    final IPersistentMap __meta;

    public ca_migration_service$reify__71155(IPersistentMap meta) {
        this.__meta = meta;
    }

    /**
     * Resolves a dependency by its service id keyword, e.g. "ConfigService" becomes
     * :ConfigService.
     */
    Object service(String id) {
        return ((IFn) const__2.getRawRoot()).invoke(this, RT.keyword(null, id));
    }

    /**
     * Reads one key from service-context, where the keys stored by init are expected.
     */
    Object ctx(Keyword k) {
        return RT.get(((IFn) const__3.getRawRoot()).invoke(this), k);
    }

    @Override
    public Object init(Object context) {
        Object config = service("ConfigService");
        Object dbConfig = ((IFn) const__4.getRawRoot()).invoke(config,
                RT.vector(RT.keyword(null, "certificate-authority"), RT.keyword(null, "database")));
        // Without database settings the context is returned unchanged, so :db stays absent, stop
        // finds no pool to close, and the protocol methods get nil from ctx.
        if (dbConfig == null) {
            Object logger = ((IFn) const__15.getRawRoot()).invoke(const__16.get(), NS);
            ((IFn) const__17.getRawRoot()).invoke(logger, RT.keyword(null, "info"), null,
                    "certificate-authority.database is not set: CA migration is unavailable");
            return context;
        }
        // jdbc-spec narrows dbConfig to the connection keys before spec->migration-db-spec turns
        // it into the migration db spec.
        Object migrationDb = ((IFn) const__7.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(dbConfig));
        // The mode is read from ConfigService's settings, while the dispatch calls below read
        // PuppetServerConfigService.
        Object mode = ((IFn) const__8.getRawRoot()).invoke(new fn__71158(const__4, config));
        Atom passphrase = new Atom(null);
        // connection-timeout-ms falls back to default-connection-timeout-ms when it is absent;
        // passphrase-file is handed to the post-migration step.
        Object db = ((IFn) const__9.getRawRoot()).invoke(dbConfig, migrationDb,
                RT.get(dbConfig, RT.keyword(null, "connection-timeout-ms"), const__10.getRawRoot()),
                new fn__71161(passphrase, mode, RT.get(dbConfig, RT.keyword(null, "passphrase-file"))), mode);
        // These are the three keys that stop and the protocol methods read back.
        return RT.assoc(RT.assoc(RT.assoc(context, const__18, db), const__19, migrationDb), const__20, passphrase);
    }

    @Override
    public Object start(Object context) {
        return context;
    }

    @Override
    public Object stop(Object context) {
        // :db holds {:datasource ds}; a nil ds means init skipped the pool and there is nothing to
        // close.
        Object ds = RT.get(RT.get(context, const__18), const__21);
        if (ds != null) {
            ((HikariDataSource) ds).close();
        }
        return context;
    }

    @Override
    public Object import_from_filesystem_BANG_(Object full_QMARK_) {
        // full_QMARK_ is passed through unchanged as the last argument.
        return ((IFn) const__12.getRawRoot()).invoke(ctx(const__18), ctx(const__20),
                new fn__71158(const__5, service("PuppetServerConfigService")), full_QMARK_);
    }

    @Override
    public Object export_to_filesystem_BANG_() {
        return ((IFn) const__13.getRawRoot()).invoke(ctx(const__18), ctx(const__20),
                new fn__71158(const__5, service("PuppetServerConfigService")));
    }

    @Override
    public Object get_migration_status() {
        Object db = ctx(const__18);
        ca_migration_service$import_dispatch_BANG_.requireDb(db);
        // Try-with-resources closes the result set, then the statement, then the connection, also
        // when the query throws.
        try (Connection c = ((DataSource) RT.get(db, const__21)).getConnection(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT id, migration_type, status, started_at, completed_at, details"
                     + " FROM ca_migration_metadata ORDER BY id DESC LIMIT 1")) {
            // An empty ca_migration_metadata table gives null, not an empty map.
            if (!rs.next()) {
                return null;
            }
            ResultSetMetaData md = rs.getMetaData();
            IPersistentMap row = RT.map();
            // JDBC columns are numbered from 1, and each label becomes a keyword as it stands,
            // e.g. migration_type becomes :migration_type, so row holds the six selected columns.
            for (int i = 1; i <= md.getColumnCount(); i++) {
                row = row.assoc(RT.keyword(null, md.getColumnLabel(i)), rs.getObject(i));
            }
            return row;
        } catch (Exception e) {
            // sneakyThrow rethrows the checked exception unwrapped, because the protocol method
            // declares none.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object cleanup_db_BANG_() {
        // Cleanup receives the pool map and the migration db spec, not the passphrase.
        return ((IFn) const__14.getRawRoot()).invoke(ctx(const__18), ctx(const__19));
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // The copy carries only the new metadata; the instance holds no other state.
        return new ca_migration_service$reify__71155(meta);
    }
}
