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
 * Deletes the CA private key at cakey if present; a failed delete throws ex-info
 * {:kind :delete-failed :path cakey}. Takes no lock.
 */
public final class filesystem_storage$delete_ca_private_key_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword(null, "delete-failed");
    public static final Keyword const__3 = RT.keyword(null, "path");

    public static Object invokeStatic(Object cakey) {
        try {
            Files.deleteIfExists(Paths.get(cakey.toString()));
            return null;
        } catch (IOException e) {
            throw (RuntimeException) ((IFn) const__0.getRawRoot()).invoke("Could not delete " + cakey + ": " + e.getMessage(),
                    RT.map(const__1, const__2, const__3, cakey), e);
        }
    }

    @Override
    public Object invoke(Object cakey) {
        return invokeStatic(cakey);
    }
}
