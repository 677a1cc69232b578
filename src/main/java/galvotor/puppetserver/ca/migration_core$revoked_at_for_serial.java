package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import java.math.BigInteger;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.sql.Timestamp;

/**
 * The revocation date of serial in the first of crls that lists it, as a Timestamp; nil when none does.
 */
public final class migration_core$revoked_at_for_serial extends AFunction {
    public static Object invokeStatic(Object crls, Object serial) {
        for (ISeq s = RT.seq(crls); s != null; s = s.next()) {
            // The cast needs a BigInteger serial, so a Long fails here. When several CRLs list the
            // serial, the earliest one in crls decides the date.
            X509CRLEntry entry = ((X509CRL) s.first()).getRevokedCertificate((BigInteger) serial);
            if (entry != null) {
                return new Timestamp(entry.getRevocationDate().getTime());
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object crls, Object serial) {
        return invokeStatic(crls, serial);
    }
}
