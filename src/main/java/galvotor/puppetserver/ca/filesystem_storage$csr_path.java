package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The path {csrdir}/{certname}.pem, by cert-path; IllegalArgumentException for an unsafe certname.
 */
public final class filesystem_storage$csr_path extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");

    public static Object invokeStatic(Object csrdir, Object certname) {
        return ((IFn) const__0.getRawRoot()).invoke(csrdir, certname);
    }

    @Override
    public Object invoke(Object csrdir, Object certname) {
        return invokeStatic(csrdir, certname);
    }
}
