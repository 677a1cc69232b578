/*
 * Computes the target with csr-path, makes sure csrdir exists, then writes csr-pem through
 * atomic-write-string with csr-file-permissions.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

/**
 * Creates csrdir when absent, then atomically writes csr-pem to {csrdir}/{certname}.pem. Takes no lock.
 */
public final class filesystem_storage$write_csr_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "csr-path");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "csr-file-permissions");

    public static Object invokeStatic(Object csrdir, Object certname, Object csr_pem) throws Exception {
        Object path = ((IFn) const__1.getRawRoot()).invoke(csrdir, certname);
        // createDirectories also creates missing parents and succeeds when the directory is
        // already there. It must run before the write, whose target lies inside csrdir. The empty
        // attribute array means the directories get default permissions.
        Files.createDirectories(Paths.get(csrdir.toString()), new FileAttribute<?>[0]);
        return ((IFn) const__0.getRawRoot()).invoke(path, csr_pem, const__2.getRawRoot());
    }

    @Override
    public Object invoke(Object csrdir, Object certname, Object csr_pem) {
        try {
            return invokeStatic(csrdir, certname, csr_pem);
        } catch (Exception e) {
            // A checked IOException from createDirectories is rethrown unchanged through
            // sneakyThrow.
            throw Util.sneakyThrow(e);
        }
    }
}
