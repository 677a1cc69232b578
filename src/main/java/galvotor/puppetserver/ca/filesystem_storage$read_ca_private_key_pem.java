package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The PEM text of the CA private key at cakey, or nil when it is not a regular file (read-crl-pem).
 */
public final class filesystem_storage$read_ca_private_key_pem extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-pem");

    public static Object invokeStatic(Object cakey) {
        // Uses read-crl-pem only to read the file. Nothing here checks that the text holds a key;
        // read-ca-private-key does the parsing.
        return ((IFn) const__0.getRawRoot()).invoke(cakey);
    }

    @Override
    public Object invoke(Object cakey) {
        return invokeStatic(cakey);
    }
}
