package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * The path {signeddir}/{certname}.pem; IllegalArgumentException for an unsafe certname.
 */
public final class filesystem_storage$cert_path extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "unsafe-certname?");

    public static Object invokeStatic(Object signeddir, Object certname) {
        Object unsafe = ((IFn) const__0.getRawRoot()).invoke(certname);
        if (unsafe != null && unsafe != Boolean.FALSE) {
            throw new IllegalArgumentException("Unsafe certname: " + certname);
        }
        return new File(signeddir.toString(), certname + ".pem").getPath();
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        return invokeStatic(signeddir, certname);
    }
}
