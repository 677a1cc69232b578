package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes a CRL PEM string to path (the result of an update-crl! update-fn). Takes no lock.
 */
public final class filesystem_storage$write_crl_pem_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-file-permissions");

    public static Object invokeStatic(Object path, Object pem) {
        // Uses the same crl-file-permissions as write-crl-chain!, so a CRL file gets the same mode
        // whichever way it is written.
        return ((IFn) const__0.getRawRoot()).invoke(path, pem, const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object path, Object pem) {
        return invokeStatic(path, pem);
    }
}
