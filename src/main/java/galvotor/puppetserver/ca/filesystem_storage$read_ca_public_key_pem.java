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
 * The PEM text of the CA public key at capub, or nil when it is not a regular file.
 */
public final class filesystem_storage$read_ca_public_key_pem extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");

    public static Object invokeStatic(Object capub) throws Exception {
        Object present = ((IFn) const__0.getRawRoot()).invoke(capub);
        if (present == null || present == Boolean.FALSE) {
            return null;
        }
        try {
            return Files.readString(Paths.get(capub.toString()));
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object capub) {
        try {
            return invokeStatic(capub);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
