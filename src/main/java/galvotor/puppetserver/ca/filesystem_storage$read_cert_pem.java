package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The PEM text of certname's certificate in signeddir, or nil when absent (links count as absent), by read-crl-pem. Takes no lock.
 */
public final class filesystem_storage$read_cert_pem extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-pem");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");

    public static Object invokeStatic(Object signeddir, Object certname) {
        // certname is not checked here and goes straight into cert-path. A nil result does not
        // tell an absent file from a non-regular one.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(signeddir, certname));
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        return invokeStatic(signeddir, certname);
    }
}
