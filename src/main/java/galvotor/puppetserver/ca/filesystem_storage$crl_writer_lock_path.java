package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * The absolute path of the CRL writer's lock sentinel in cadir.
 */
public final class filesystem_storage$crl_writer_lock_path extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-writer-lock-filename");

    public static Object invokeStatic(Object cadir) {
        return new File(cadir.toString(), (String) const__0.getRawRoot()).getAbsolutePath();
    }

    @Override
    public Object invoke(Object cadir) {
        return invokeStatic(cadir);
    }
}
