package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * True when the CA certificate file at cacert exists as a regular file (links not followed).
 */
public final class filesystem_storage$ca_cert_present_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");

    public static Object invokeStatic(Object cacert) {
        return ((IFn) const__0.getRawRoot()).invoke(cacert);
    }

    @Override
    public Object invoke(Object cacert) {
        return invokeStatic(cacert);
    }
}
