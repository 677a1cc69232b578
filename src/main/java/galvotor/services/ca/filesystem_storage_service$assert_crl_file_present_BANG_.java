package galvotor.services.ca;

import clojure.lang.AFunction;

import java.io.File;

/**
 * Throws IllegalStateException when the CRL file at crl-path is missing, so revocation checks fail
 * closed.
 */
public final class filesystem_storage_service$assert_crl_file_present_BANG_ extends AFunction {
    public static Object invokeStatic(Object crl_path, Object crl_name) {
        // isFile is false for a directory as well as for a missing path, so both cases throw.
        if (!new File((String) crl_path).isFile()) {
            throw new IllegalStateException("The " + crl_name + " CRL file is missing at " + crl_path
                    + "; refusing to answer revocation checks without it");
        }
        return null;
    }

    @Override
    public Object invoke(Object crl_path, Object crl_name) {
        return invokeStatic(crl_path, crl_name);
    }
}
