package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Deletes certname's certificate from signeddir if present, by delete-ca-private-key! (ex-info {:kind :delete-failed} on failure). Takes no lock.
 */
public final class filesystem_storage$delete_cert_file_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "delete-ca-private-key!");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");

    public static Object invokeStatic(Object signeddir, Object certname) {
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(signeddir, certname));
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        return invokeStatic(signeddir, certname);
    }
}
