/*
 * Reads a whole file as UTF-8 text, the Files.readString default, after is-file? approves the
 * path. The key, certificate, CSR and CRL-chain readers in this namespace all read through it.
 */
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
 * The CRL PEM text at path, or nil when it is not a regular file or vanishes before the read.
 */
public final class filesystem_storage$read_crl_pem extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");

    public static Object invokeStatic(Object path) throws Exception {
        // The raw path object is passed to is-file? as given, so it may be a String or anything
        // else that function accepts.
        Object present = ((IFn) const__0.getRawRoot()).invoke(path);
        if (present == null || present == Boolean.FALSE) {
            return null;
        }
        try {
            return Files.readString(Paths.get(path.toString()));
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object path) {
        try {
            return invokeStatic(path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
