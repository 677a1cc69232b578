/*
 * Builds the pending-CSR listing. It globs a directory for *.pem entries, derives each certname
 * from the file name, drops names that unsafe-certname? flags, and reads each remaining file
 * through read-csr. Results go into a transient vector that is made persistent on both return
 * paths. The order follows the directory stream and is not sorted.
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

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A vec of {:certname :pem} for the regular .pem files in csrdir whose names are safe, skipping
 * those deleted meanwhile; [] when csrdir is not a directory. Takes no lock.
 */
public final class filesystem_storage$list_csrs extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "unsafe-certname?");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-csr");
    public static final Keyword const__2 = RT.keyword(null, "certname");
    public static final Keyword const__3 = RT.keyword(null, "pem");

    public static Object invokeStatic(Object csrdir) throws Exception {
        Path dir = Paths.get(csrdir.toString());
        ITransientCollection csrs = PersistentVector.EMPTY.asTransient();
        // With NOFOLLOW_LINKS, a symlink to a directory does not count as a directory, so it gives
        // the empty vector.
        if (!Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS)) {
            return csrs.persistent();
        }
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(dir, "*.pem")) {
            for (Path entry : entries) {
                String name = entry.getFileName().toString();
                // Strips the suffix that the glob guarantees, e.g. "node1.pem" gives "node1". A
                // file named just ".pem" gives the empty certname, which still goes through
                // unsafe-certname?.
                String certname = name.substring(0, name.length() - ".pem".length());
                Object unsafe = ((IFn) const__0.getRawRoot()).invoke(certname);
                // Clojure truthiness applies: any result other than nil or Boolean.FALSE skips the
                // entry.
                if (unsafe != null && unsafe != Boolean.FALSE) {
                    continue;
                }
                Object pem = ((IFn) const__1.getRawRoot()).invoke(csrdir, certname);
                // read-csr gives nil when is-file? rejects the path or the file was removed after
                // the listing, and such entries are left out.
                if (pem != null) {
                    csrs = csrs.conj(RT.map(const__2, certname, const__3, pem));
                }
            }
        }
        return csrs.persistent();
    }

    @Override
    public Object invoke(Object csrdir) {
        try {
            return invokeStatic(csrdir);
        } catch (Exception e) {
            // sneakyThrow rethrows checked IOExceptions from the directory stream unwrapped,
            // because invoke cannot declare them.
            throw Util.sneakyThrow(e);
        }
    }
}
