/*
 * Uses db only as the configured-or-not check, with requireDb throwing its 503 ex-info when db is
 * nil; the truncation itself goes through migration_db.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Empties the CA tables as the migration user; 503 ex-info without a database.
 */
public final class ca_migration_service$cleanup_dispatch_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "truncate-all-tables!");

    public static Object invokeStatic(Object db, Object migration_db) {
        ca_migration_service$import_dispatch_BANG_.requireDb(db);
        return ((IFn) const__0.getRawRoot()).invoke(migration_db);
    }

    @Override
    public Object invoke(Object db, Object migration_db) {
        return invokeStatic(db, migration_db);
    }
}
