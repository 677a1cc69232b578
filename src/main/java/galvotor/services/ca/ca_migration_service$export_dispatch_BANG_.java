package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Exports the database into the CA directory that the settings name; 503 ex-info without a database.
 */
public final class ca_migration_service$export_dispatch_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.migration-core", "export-to-filesystem!");
    /** The path settings under :puppetserver, in the order that export-to-filesystem! takes them. */
    static final String[] PATHS = {"cacert", "cakey", "root-key-path", "capub", "cacrl", "infra-crl-path", "signeddir",
            "csrdir", "serial", "autosign", "infra-nodes-path"};

    public static Object invokeStatic(Object db, Object _BANG_passphrase, Object get_in_config_fn) {
        // Without a database this throws the 503 ex-info before any path setting is read.
        ca_migration_service$import_dispatch_BANG_.requireDb(db);
        // The passphrase is read at call time. applyTo spreads db, the 11 paths and the
        // passphrase: 13 arguments in the order PATHS fixes.
        return ((IFn) const__0.getRawRoot()).applyTo(ca_migration_service$import_dispatch_BANG_.args(
                db, get_in_config_fn, PATHS, ((IDeref) _BANG_passphrase).deref()));
    }

    @Override
    public Object invoke(Object db, Object _BANG_passphrase, Object get_in_config_fn) {
        return invokeStatic(db, _BANG_passphrase, get_in_config_fn);
    }
}
