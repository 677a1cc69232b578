/*
 * Hands private-pem unchanged to atomic-write-string with the ca-key-permissions value, a var
 * distinct from the one used for the CA certificate and public key, and returns that call's
 * result.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Atomically writes the CA private key PEM to cakey, mode rw-r-----. Takes no lock.
 */
public final class filesystem_storage$write_ca_private_key_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write-string");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "ca-key-permissions");

    public static Object invokeStatic(Object cakey, Object private_pem) {
        // Both var roots are read per call, so redefining either takes effect without reloading
        // this class.
        return ((IFn) const__0.getRawRoot()).invoke(cakey, private_pem, const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object cakey, Object private_pem) {
        return invokeStatic(cakey, private_pem);
    }
}
