package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * The PEM text of certname's certificate in signeddir, or nil when absent (links count as absent). Takes no lock.
 */
public final class filesystem_storage$read_cert_pem extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");
    public static final Var const__1 = RT.var("galvotor.kitchensink.file", "is-file?");

    public static Object invokeStatic(Object signeddir, Object certname) throws Exception {
        Object path = ((IFn) const__0.getRawRoot()).invoke(signeddir, certname);
        Object present = ((IFn) const__1.getRawRoot()).invoke(path);
        if (present == null || present == Boolean.FALSE) {
            return null;
        }
        try {
            return Files.readString(Paths.get((String) path));
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        try {
            return invokeStatic(signeddir, certname);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
