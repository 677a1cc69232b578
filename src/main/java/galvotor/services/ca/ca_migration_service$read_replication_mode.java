/*
 * Reads the replication mode through a settings lookup function and turns it into a keyword.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * [:global :replication-mode] as a keyword; :none when it is not set.
 */
public final class ca_migration_service$read_replication_mode extends AFunction {
    public static final Object const__0 = RT.vector(RT.keyword(null, "global"), RT.keyword(null, "replication-mode"));
    public static final Keyword const__1 = RT.keyword(null, "none");

    public static Object invokeStatic(Object get_in_config_fn) {
        Object mode = ((IFn) get_in_config_fn).invoke(const__0);
        // The keyword is named by the value's string form, so "replica" becomes :replica, the
        // value that make-migration-pool and select-passphrase compare with.
        return mode == null ? const__1 : RT.keyword(null, mode.toString());
    }

    @Override
    public Object invoke(Object get_in_config_fn) {
        return invokeStatic(get_in_config_fn);
    }
}
