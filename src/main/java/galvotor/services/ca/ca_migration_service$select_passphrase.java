/*
 * Chooses how the CA database key passphrase is obtained, based on the replication mode, so that
 * only a primary creates a new passphrase file.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A replica reads the existing passphrase file (failing when absent); a primary loads or generates it.
 */
public final class ca_migration_service$select_passphrase extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "read-passphrase-file");
    public static final Var const__1 = RT.var("galvotor.services.ca.ca-migration-service", "load-or-generate-passphrase!");
    public static final Keyword const__2 = RT.keyword(null, "replica");

    public static Object invokeStatic(Object replication_mode, Object passphrase_file) {
        // Only :replica takes the read-only path; :none and every other mode load or generate, and
        // the chosen var's current root is called with passphrase_file.
        return ((IFn) (const__2.equals(replication_mode) ? const__0 : const__1).getRawRoot()).invoke(passphrase_file);
    }

    @Override
    public Object invoke(Object replication_mode, Object passphrase_file) {
        return invokeStatic(replication_mode, passphrase_file);
    }
}
