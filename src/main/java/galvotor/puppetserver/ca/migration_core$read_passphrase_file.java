/*
 * Reads the CA database passphrase from a file, first checking that the path names a regular file.
 * An absent file or a directory fails with a structured ex-info instead of an I/O exception from
 * slurp.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/**
 * The trimmed content of the passphrase file; ex-info {:kind ::missing-passphrase-file} saying
 * what to do when it is absent.
 */
public final class migration_core$read_passphrase_file extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "slurp");
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword("galvotor.puppetserver.ca.migration-core", "missing-passphrase-file");
    public static final Keyword const__3 = RT.keyword(null, "path");

    public static Object invokeStatic(Object path) {
        // isFile is false both when nothing exists at path and when path is a directory, so both
        // cases throw; the ex-info data carries :path next to :kind for callers that report it.
        if (!new File(path.toString()).isFile()) {
            throw new ExceptionInfo("The CA database passphrase file " + path + " is missing: copy it from the primary"
                    + " (it must hold the passphrase that encrypted the CA keys in the database)",
                    RT.map(const__1, const__2, const__3, path));
        }
        // Trimming drops surrounding whitespace such as a trailing newline, so a file holding
        // "secret\n" yields "secret".
        return ((String) ((IFn) const__0.getRawRoot()).invoke(path)).trim();
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
