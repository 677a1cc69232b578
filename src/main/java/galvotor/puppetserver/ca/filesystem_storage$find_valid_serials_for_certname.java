package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The serials (BigIntegers) of the unexpired inventory entries for certname, in file order, by
 * find-valid-serials-for-certnames; [] when there are none. Callers hold the inventory read lock.
 */
public final class filesystem_storage$find_valid_serials_for_certname extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "find-valid-serials-for-certnames");

    public static Object invokeStatic(Object cert_inventory, Object certname) {
        Object found = ((IFn) const__0.getRawRoot()).invoke(cert_inventory, RT.vector(certname));
        return RT.get(found, certname, PersistentVector.EMPTY);
    }

    @Override
    public Object invoke(Object cert_inventory, Object certname) {
        return invokeStatic(cert_inventory, certname);
    }
}
