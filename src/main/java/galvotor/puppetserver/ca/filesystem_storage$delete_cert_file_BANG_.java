package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Deletes certname's certificate from signeddir if present. A failed delete throws ex-info {:kind :delete-failed :path ...}. Takes no lock.
 */
public final class filesystem_storage$delete_cert_file_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "cert-path");
    public static final Var const__1 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword(null, "delete-failed");
    public static final Keyword const__4 = RT.keyword(null, "path");

    public static Object invokeStatic(Object signeddir, Object certname) {
        Object path = ((IFn) const__0.getRawRoot()).invoke(signeddir, certname);
        try {
            Files.deleteIfExists(Paths.get((String) path));
            return null;
        } catch (IOException e) {
            throw (RuntimeException) ((IFn) const__1.getRawRoot()).invoke("Could not delete " + path + ": " + e.getMessage(),
                    RT.map(const__2, const__3, const__4, path), e);
        }
    }

    @Override
    public Object invoke(Object signeddir, Object certname) {
        return invokeStatic(signeddir, certname);
    }
}
