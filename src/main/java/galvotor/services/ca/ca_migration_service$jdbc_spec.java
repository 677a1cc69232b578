/*
 * Builds the JDBC spec for the CA database by merging fixed PostgreSQL driver keys with a selected
 * set of the settings' own keys.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The JDBC spec of the database settings: PostgreSQL driver defaults, then the connection keys
 * and the migration user's credentials as given.
 */
public final class ca_migration_service$jdbc_spec extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Var const__1 = RT.var("clojure.core", "select-keys");
    public static final Object const__2 = RT.map(RT.keyword(null, "classname"), "org.postgresql.Driver",
            RT.keyword(null, "subprotocol"), "postgresql");
    public static final Object const__3 = RT.vector(RT.keyword(null, "classname"), RT.keyword(null, "subprotocol"),
            RT.keyword(null, "subname"), RT.keyword(null, "user"), RT.keyword(null, "password"),
            RT.keyword(null, "migration-user"), RT.keyword(null, "migration-password"));

    public static Object invokeStatic(Object db_config) {
        // merge lets later maps win, so a :classname or :subprotocol in db_config replaces the
        // default; e.g. {:subname "//h/ca" :user "u" :pool 5} gives {:classname
        // "org.postgresql.Driver" :subprotocol "postgresql" :subname "//h/ca" :user "u"}, and
        // :pool is dropped because it is not in the selected keys.
        return ((IFn) const__0.getRawRoot()).invoke(const__2, ((IFn) const__1.getRawRoot()).invoke(db_config, const__3));
    }

    @Override
    public Object invoke(Object db_config) {
        return invokeStatic(db_config);
    }
}
