/*
 * Returns the CA database key passphrase for a file path: it reads the file when it exists, and
 * otherwise generates, writes and logs a new passphrase. On the generating path the write comes
 * before the log entry and the return, so the caller receives a new passphrase only after
 * write-passphrase! has returned.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/**
 * The passphrase in passphrase-file; when the file is absent, a new one generated and written there
 * with mode 0600.
 */
public final class ca_migration_service$load_or_generate_passphrase_BANG_ extends AFunction {
    static final String MC = "galvotor.puppetserver.ca.migration-core";
    public static final Var const__0 = RT.var(MC, "read-passphrase-file");
    public static final Var const__1 = RT.var(MC, "generate-passphrase");
    public static final Var const__2 = RT.var(MC, "write-passphrase!");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");

    public static Object invokeStatic(Object passphrase_file) {
        // The path comes from toString, so a null passphrase_file throws NullPointerException;
        // only existence is tested, and any existing file is handed to read-passphrase-file
        // whatever it contains.
        if (new File(passphrase_file.toString()).exists()) {
            return ((IFn) const__0.getRawRoot()).invoke(passphrase_file);
        }
        Object passphrase = ((IFn) const__1.getRawRoot()).invoke();
        ((IFn) const__2.getRawRoot()).invoke(passphrase_file, passphrase);
        // The logger is resolved on each call from the current *logger-factory*, under this
        // namespace's name.
        Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.services.ca.ca-migration-service");
        ((IFn) const__5.getRawRoot()).invoke(logger, RT.keyword(null, "info"), null,
                "Generated the CA database key passphrase in " + passphrase_file);
        return passphrase;
    }

    @Override
    public Object invoke(Object passphrase_file) {
        return invokeStatic(passphrase_file);
    }
}
