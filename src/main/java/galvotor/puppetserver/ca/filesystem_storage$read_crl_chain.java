package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * The X509CRLs of the PEM file at path, as a vec; [] when it is not a regular file or vanishes
 * before the read. Takes no lock.
 */
public final class filesystem_storage$read_crl_chain extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-crl-chain-pem");

    public static Object invokeStatic(Object path) throws Exception {
        Object present = ((IFn) const__0.getRawRoot()).invoke(path);
        if (present == null || present == Boolean.FALSE) {
            return PersistentVector.EMPTY;
        }
        String pem;
        try {
            pem = Files.readString(Paths.get(path.toString()));
        } catch (NoSuchFileException e) {
            return PersistentVector.EMPTY;
        }
        return ((IFn) const__1.getRawRoot()).invoke(pem);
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
