/*
 * Adds one entry to the certificate inventory by writing a whole new copy through atomic-write,
 * which is passed cert-file-permissions. The closure first streams the current inventory, if there
 * is one, into the writer atomic-write provides, then writes the entry after it.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.BufferedReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Appends the formatted entry (ending in a newline) to the inventory by an atomic rewrite that
 * keeps all existing content. Callers hold the inventory write lock.
 */
public final class filesystem_storage$append_inventory_entry_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "atomic-write");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-file-permissions");

    /** (fn [writer] ...): copies the existing inventory, then writes entry. */
    public static final class fn__67455 extends AFunction {
        final Object cert_inventory;
        final Object entry;

        public fn__67455(Object cert_inventory, Object entry) {
            this.cert_inventory = cert_inventory;
            this.entry = entry;
        }

        @Override
        public Object invoke(Object writer) {
            try {
                // The path is rebuilt from the string form of cert_inventory, so any value whose
                // toString is a path works.
                Path path = Paths.get(cert_inventory.toString());
                // A missing inventory counts as empty, and the new file then holds only the entry.
                if (Files.exists(path)) {
                    try (BufferedReader reader = Files.newBufferedReader(path)) {
                        // The old content is copied verbatim, so the entry must supply its own
                        // trailing newline.
                        reader.transferTo((Writer) writer);
                    }
                }
                ((Writer) writer).write((String) entry);
                return null;
            } catch (Exception e) {
                // sneakyThrow lets a checked IOException pass through invoke's signature without
                // being wrapped.
                throw Util.sneakyThrow(e);
            }
        }
    }

    public static Object invokeStatic(Object cert_inventory, Object entry) {
        return ((IFn) const__0.getRawRoot()).invoke(cert_inventory, new fn__67455(cert_inventory, entry), const__1.getRawRoot());
    }

    @Override
    public Object invoke(Object cert_inventory, Object entry) {
        return invokeStatic(cert_inventory, entry);
    }
}
