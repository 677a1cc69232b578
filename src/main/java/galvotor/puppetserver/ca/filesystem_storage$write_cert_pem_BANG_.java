/*
 * Resolves the target file with cert-path from signeddir and certname, then writes cert-pem there
 * through atomic-write-string with cert-file-permissions.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes cert-pem to {signeddir}/{certname}.pem. Takes no lock.
 */
public final class filesystem_storage$write_cert_pem_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-file-permissions");

    public static Object invokeStatic(Object signeddir, Object certname, Object cert_pem) {
        // The path is computed before the write, so an exception from cert-path leaves nothing
        // written; certname is passed on as given.
        Object path = ((IFn) const__1.getRawRoot()).invoke(signeddir, certname);
        // The result is whatever atomic-write-string returns.
        return ((IFn) const__0.getRawRoot()).invoke(path, cert_pem, const__2.getRawRoot());
    }

    @Override
    public Object invoke(Object signeddir, Object certname, Object cert_pem) {
        return invokeStatic(signeddir, certname, cert_pem);
    }
}
