/*
 * Lists signed certnames by globbing *.pem in a directory and stripping the suffix. An entry is
 * kept only when is-file? accepts its full path and unsafe-certname? does not flag the name. File
 * contents are never read, and the result is a persistent vector in directory-stream order.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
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
 * The certnames of the regular .pem files in signeddir whose names are safe; [] when signeddir is
 * not a directory (links not followed). Takes no lock.
 */
public final class filesystem_storage$list_signed_certnames extends AFunction {
    public static final Var const__0 = RT.var("galvotor.kitchensink.file", "is-file?");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "unsafe-certname?");

    public static Object invokeStatic(Object signeddir) throws Exception {
        Path dir = Paths.get(signeddir.toString());
        ITransientCollection certnames = PersistentVector.EMPTY.asTransient();
        // Links are not followed, so a symlinked signeddir gives the empty vector.
        if (!Files.isDirectory(dir, LinkOption.NOFOLLOW_LINKS)) {
            return certnames.persistent();
        }
        try (DirectoryStream<Path> entries = Files.newDirectoryStream(dir, "*.pem")) {
            for (Path entry : entries) {
                String name = entry.getFileName().toString();
                String certname = name.substring(0, name.length() - ".pem".length());
                // is-file? receives the entry's full path string, so a subdirectory or other
                // non-file named like x.pem is excluded.
                Object file = ((IFn) const__0.getRawRoot()).invoke(entry.toString());
                Object unsafe = ((IFn) const__1.getRawRoot()).invoke(certname);
                // Both checks run for every entry before this test. Only nil and Boolean.FALSE
                // count as false, following Clojure truthiness.
                if (file != null && file != Boolean.FALSE && (unsafe == null || unsafe == Boolean.FALSE)) {
                    certnames = certnames.conj(certname);
                }
            }
        }
        return certnames.persistent();
    }

    @Override
    public Object invoke(Object signeddir) {
        try {
            return invokeStatic(signeddir);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
