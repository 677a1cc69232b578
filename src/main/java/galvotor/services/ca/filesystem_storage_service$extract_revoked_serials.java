/*
 * Gathers the serial number of every entry in every X509CRL in crls into one persistent hash set,
 * the value that get-or-populate-cache-entry caches as :revoked-serials.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;

import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.ArrayList;
import java.util.Set;

/**
 * The set of BigInteger serials that any CRL in crls revokes; #{} for nil or empty crls.
 */
public final class filesystem_storage_service$extract_revoked_serials extends AFunction {
    public static Object invokeStatic(Object crls) {
        ArrayList<Object> serials = new ArrayList<>();
        for (ISeq s = RT.seq(crls); s != null; s = s.next()) {
            Set<? extends X509CRLEntry> entries = ((X509CRL) s.first()).getRevokedCertificates();
            // getRevokedCertificates returns null, not an empty set, for a CRL without entries.
            if (entries != null) {
                for (X509CRLEntry e : entries) {
                    serials.add(e.getSerialNumber());
                }
            }
        }
        // The set drops duplicates: serial 5 revoked by both CRLs appears once.
        return PersistentHashSet.create(serials);
    }

    @Override
    public Object invoke(Object crls) {
        return invokeStatic(crls);
    }
}
