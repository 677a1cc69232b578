package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One pass over the inventory: {certname [serial ...]} of the unexpired entries whose CN is one of
 * certnames (ignoring case); certnames without such entries are left out. Callers hold the
 * inventory read lock.
 */
public final class filesystem_storage$find_valid_serials_for_certnames extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-inventory-line");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-entry-expired?");
    public static final Var const__2 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
    public static final Keyword const__3 = RT.keyword(null, "serial-hex");
    public static final Keyword const__4 = RT.keyword(null, "subject-dn");

    public static Object invokeStatic(Object cert_inventory, Object certnames) throws Exception {
        Map<String, Object> wanted = new HashMap<>();
        for (ISeq s = RT.seq(certnames); s != null; s = s.next()) {
            wanted.put(s.first().toString().toLowerCase(Locale.ROOT), s.first());
        }
        IPersistentMap found = PersistentHashMap.EMPTY;
        Path path = Paths.get(cert_inventory.toString());
        if (wanted.isEmpty() || !Files.exists(path)) {
            return found;
        }
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Object entry = ((IFn) const__0.getRawRoot()).invoke(line);
                if (entry == null) {
                    continue;
                }
                for (String component : ((String) RT.get(entry, const__4)).split("[/,]")) {
                    int eq = component.indexOf('=');
                    if (eq <= 0 || !component.substring(0, eq).trim().equalsIgnoreCase("CN")) {
                        continue;
                    }
                    Object certname = wanted.get(component.substring(eq + 1).trim().toLowerCase(Locale.ROOT));
                    Object expired = ((IFn) const__1.getRawRoot()).invoke(entry);
                    if (certname != null && (expired == null || expired == Boolean.FALSE)) {
                        Object serial = ((IFn) const__2.getRawRoot()).invoke(RT.get(entry, const__3));
                        found = found.assoc(certname, RT.conj((PersistentVector) RT.get(found, certname, PersistentVector.EMPTY), serial));
                        break;
                    }
                }
            }
        }
        return found;
    }

    @Override
    public Object invoke(Object cert_inventory, Object certnames) {
        try {
            return invokeStatic(cert_inventory, certnames);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
