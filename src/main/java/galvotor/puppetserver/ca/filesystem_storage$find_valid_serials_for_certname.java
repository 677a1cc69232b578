package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The serials (BigIntegers) of the unexpired inventory entries for certname, in file order; [] when
 * there is no inventory. Callers hold the inventory read lock.
 */
public final class filesystem_storage$find_valid_serials_for_certname extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-line");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "matches-certname?");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-entry-expired?");
    public static final Var const__3 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
    public static final Keyword const__4 = RT.keyword(null, "serial-hex");

    static boolean truthy(Object o) {
        return o != null && o != Boolean.FALSE;
    }

    public static Object invokeStatic(Object cert_inventory, Object certname) throws Exception {
        ITransientCollection serials = PersistentVector.EMPTY.asTransient();
        Path path = Paths.get(cert_inventory.toString());
        if (!Files.exists(path)) {
            return serials.persistent();
        }
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Object entry = ((IFn) const__0.getRawRoot()).invoke(line);
                if (entry != null && truthy(((IFn) const__1.getRawRoot()).invoke(certname, entry))
                        && !truthy(((IFn) const__2.getRawRoot()).invoke(entry))) {
                    serials = serials.conj(((IFn) const__3.getRawRoot()).invoke(RT.get(entry, const__4)));
                }
            }
        }
        return serials.persistent();
    }

    @Override
    public Object invoke(Object cert_inventory, Object certname) {
        try {
            return invokeStatic(cert_inventory, certname);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
