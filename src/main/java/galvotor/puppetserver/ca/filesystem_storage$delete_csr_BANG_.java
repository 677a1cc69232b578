package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Deletes certname's CSR from csrdir if present, by delete-ca-private-key! (ex-info {:kind :delete-failed} on failure). Takes no lock.
 */
public final class filesystem_storage$delete_csr_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "delete-ca-private-key!");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "csr-path");

    public static Object invokeStatic(Object csrdir, Object certname) {
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(csrdir, certname));
    }

    @Override
    public Object invoke(Object csrdir, Object certname) {
        return invokeStatic(csrdir, certname);
    }
}
