package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when the CA private key file at cakey exists as a regular file (links not followed).
 */
public final class filesystem_storage$ca_key_present_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");

    public static Object invokeStatic(Object cakey) {
        return ((IFn) const__0.getRawRoot()).invoke(cakey);
    }

    @Override
    public Object invoke(Object cakey) {
        return invokeStatic(cakey);
    }
}
