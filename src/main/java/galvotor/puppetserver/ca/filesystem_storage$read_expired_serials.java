/*
 * Streams the inventory file line by line and parses each line through parse-inventory-line. Each
 * result is tested with inventory-entry-expired?, and the :serial-hex of each expired entry
 * becomes a BigInteger through parse-serial-number. Serials come out in file order, and a serial
 * on several expired lines appears once per line.
 */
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
 * The serials of the inventory entries whose not-after has passed or can't be parsed; [] when there
 * is no inventory. Callers hold the inventory read lock.
 */
public final class filesystem_storage$read_expired_serials extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-line");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-entry-expired?");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
    public static final Keyword const__3 = RT.keyword(null, "serial-hex");

    public static Object invokeStatic(Object cert_inventory) throws Exception {
        ITransientCollection serials = PersistentVector.EMPTY.asTransient();
        Path path = Paths.get(cert_inventory.toString());
        if (!Files.exists(path)) {
            return serials.persistent();
        }
        // Reading one line at a time avoids holding the whole inventory in memory.
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Object entry = ((IFn) const__0.getRawRoot()).invoke(line);
                // Malformed lines parse to nil and skip the expiry test, so they never count as
                // expired. Well-formed lines whose not-after can't be parsed do count.
                Object expired = entry == null ? null : ((IFn) const__1.getRawRoot()).invoke(entry);
                if (expired != null && expired != Boolean.FALSE) {
                    // The hex is read in base 16, e.g. serial-hex "002F" becomes BigInteger 47.
                    serials = serials.conj(((IFn) const__2.getRawRoot()).invoke(RT.get(entry, const__3)));
                }
            }
        }
        return serials.persistent();
    }

    @Override
    public Object invoke(Object cert_inventory) {
        try {
            return invokeStatic(cert_inventory);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
