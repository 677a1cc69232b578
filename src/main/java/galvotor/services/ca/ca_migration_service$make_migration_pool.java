/*
 * Creates the pool the CA migration service keeps in its context and runs the migration step once
 * in the calling thread. If that step fails with a SQL error, the pool is still returned and a
 * daemon thread repeats the step until it succeeds, is interrupted or sees the pool closed. Any
 * other failure closes the pool and propagates.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

/**
 * A HikariCP pool of two connections to the CA database; on a primary the schema migrations are
 * applied first (a replica gets them replicated), then post-migration-fn runs. A database that
 * can't be reached doesn't stop the start: the migrations are retried every 5 s in the background
 * until they complete. Returns {:datasource ds}.
 */
public final class ca_migration_service$make_migration_pool extends AFunction {
    static final String NS = "galvotor.services.ca.ca-migration-service";
    public static final Var const__0 = RT.var("migratus.core", "migrate");
    public static final Var const__1 = RT.var(NS, "migration-dir");
    public static final Var const__2 = RT.var(NS, "migration-pool-name");
    public static final Keyword const__3 = RT.keyword(null, "replica");

    public static Object invokeStatic(Object db_config, Object migration_db, Object db_timeout_ms,
                                      Object post_migration_fn, Object replication_mode) {
        HikariConfig config = new HikariConfig();
        config.setPoolName((String) const__2.getRawRoot());
        config.setJdbcUrl("jdbc:postgresql:" + RT.get(db_config, RT.keyword(null, "subname")));
        config.setUsername((String) RT.get(db_config, RT.keyword(null, "user")));
        config.setPassword((String) RT.get(db_config, RT.keyword(null, "password")));
        // At most two connections, and with a minimum idle of 0 the pool keeps no idle connections
        // open.
        config.setMaximumPoolSize(2);
        config.setMinimumIdle(0);
        // db_timeout_ms must be a Number; any other value fails with ClassCastException before the
        // pool exists.
        config.setConnectionTimeout(((Number) db_timeout_ms).longValue());
        // A negative initialization timeout makes HikariCP skip the initial connection attempt, so
        // the constructor returns even while the database is down; the retry path depends on this.
        config.setInitializationFailTimeout(-1);
        HikariDataSource ds = new HikariDataSource(config);
        Runnable migrate = () -> {
            // Migrations run against migration_db, not ds; in :replica mode only post_migration_fn
            // runs.
            if (!const__3.equals(replication_mode)) {
                ((IFn) const__0.getRawRoot()).invoke(RT.map(RT.keyword(null, "store"), RT.keyword(null, "database"),
                        RT.keyword(null, "migration-dir"), const__1.getRawRoot(), RT.keyword(null, "db"), migration_db));
            }
            ((IFn) post_migration_fn).invoke();
        };
        try {
            migrate.run();
        } catch (Exception e) {
            // A SQLException, either thrown directly or as the immediate cause, counts as "not
            // reachable yet"; any other failure, including a more deeply nested SQLException,
            // closes the pool and is rethrown.
            if (!(e instanceof java.sql.SQLException) && !(e.getCause() instanceof java.sql.SQLException)) {
                ds.close();
                throw e;
            }
            log("warn", "The CA database can't be reached yet; its migrations are retried in the background: " + e.getMessage());
            Thread retry = new Thread(() -> {
                // isClosed becomes true once stop closes ds, and the loop then ends at its next
                // check.
                while (!ds.isClosed()) {
                    try {
                        // Because the sleep comes first, the first retry runs 5 s after the
                        // failure and later ones every 5 s plus the run time.
                        Thread.sleep(5000);
                        migrate.run();
                        log("info", "The CA database's migrations are applied");
                        return;
                    } catch (InterruptedException stop) {
                        // An interrupt during the sleep ends the retries without logging.
                        return;
                    } catch (Exception again) {
                        // still unreachable: the next round tries again
                    }
                }
            }, "ca-migration-schema");
            // As a daemon thread it does not keep the JVM alive.
            retry.setDaemon(true);
            retry.start();
        }
        // The map is returned at once, also while migrations are still pending; in that case
        // post_migration_fn runs later, on the retry thread.
        return RT.map(RT.keyword(null, "datasource"), ds);
    }

    /**
     * Resolves the logger and log* vars on every call and logs under this namespace.
     */
    static void log(String level, String message) {
        Object logger = ((IFn) RT.var("clojure.tools.logging.impl", "get-logger").getRawRoot())
                .invoke(RT.var("clojure.tools.logging", "*logger-factory*").get(), NS);
        ((IFn) RT.var("clojure.tools.logging", "log*").getRawRoot()).invoke(logger, RT.keyword(null, level), null, message);
    }

    @Override
    public Object invoke(Object db_config, Object migration_db, Object db_timeout_ms, Object post_migration_fn,
                         Object replication_mode) {
        return invokeStatic(db_config, migration_db, db_timeout_ms, post_migration_fn, replication_mode);
    }
}
