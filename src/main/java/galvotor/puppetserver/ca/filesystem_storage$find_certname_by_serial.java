package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The CN of the first inventory entry whose serial equals serial (compared as numbers), or nil;
 * nil too when there is no inventory. Callers hold the inventory read lock.
 */
public final class filesystem_storage$find_certname_by_serial extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-line");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
    public static final Keyword const__2 = RT.keyword(null, "serial-hex");
    public static final Keyword const__3 = RT.keyword(null, "subject-dn");

    static String commonName(String dn) {
        for (String component : dn.split("[/,]")) {
            int eq = component.indexOf('=');
            if (eq > 0 && component.substring(0, eq).trim().equalsIgnoreCase("CN")) {
                return component.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public static Object invokeStatic(Object cert_inventory, Object serial) throws Exception {
        Path path = Paths.get(cert_inventory.toString());
        if (!Files.exists(path)) {
            return null;
        }
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Object entry = ((IFn) const__0.getRawRoot()).invoke(line);
                if (entry != null && Util.equiv(((IFn) const__1.getRawRoot()).invoke(RT.get(entry, const__2)), serial)) {
                    return commonName((String) RT.get(entry, const__3));
                }
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object cert_inventory, Object serial) {
        try {
            return invokeStatic(cert_inventory, serial);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
