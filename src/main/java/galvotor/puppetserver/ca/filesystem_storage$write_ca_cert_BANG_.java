/*
 * Hands cert-pem unchanged to atomic-write-string together with the ca-cert-permissions value, and
 * returns that call's result.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes the CA certificate PEM to cacert. Takes no lock.
 */
public final class filesystem_storage$write_ca_cert_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-cert-permissions");

    public static Object invokeStatic(Object cacert, Object cert_pem) {
        // getRawRoot is read on each call, so a root redefined with alter-var-root takes effect at
        // once, while thread-local bindings of these vars are ignored.
        return ((IFn) const__0.getRawRoot()).invoke(cacert, cert_pem, const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object cacert, Object cert_pem) {
        return invokeStatic(cacert, cert_pem);
    }
}
