package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when {signeddir}/{certname}.pem is a regular file (links count as absent). Takes no lock.
 */
public final class filesystem_storage$cert_file_exists_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");

    public static Object invokeStatic(Object signeddir, Object certname) {
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(signeddir, certname));
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        return invokeStatic(signeddir, certname);
    }
}
