package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.security.cert.Certificate;
import java.security.cert.X509CRL;

/**
 * True when any CRL in crls reports cert as revoked; false for nil or empty crls.
 */
public final class filesystem_storage_service$crls_contain_cert_QMARK_ extends AFunction {
    public static Object invokeStatic(Object crls, Object cert) {
        // Returns at the first CRL that lists cert, so later CRLs are not consulted. An element
        // that is not an X509CRL throws ClassCastException.
        for (ISeq s = RT.seq(crls); s != null; s = s.next()) {
            if (((X509CRL) s.first()).isRevoked((Certificate) cert)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object crls, Object cert) {
        return invokeStatic(crls, cert);
    }
}
