package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The X509CRLs of the PEM file at path, as a vec; [] when it is not a regular file or vanishes
 * before the read (read-crl-pem gives nil). Takes no lock.
 */
public final class filesystem_storage$read_crl_chain extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-pem");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-crl-chain-pem");

    public static Object invokeStatic(Object path) {
        // A nil PEM passes to parse-crl-chain-pem, which returns [], so an absent file and a blank
        // file both give [].
        return ((IFn) const__1.getRawRoot()).invoke(((IFn) const__0.getRawRoot()).invoke(path));
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
