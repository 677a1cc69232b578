/*
 * Brings the database's revocation state up to date with a set of CRLs inside the caller's
 * connection. It walks every entry of every CRL and runs one guarded UPDATE for each serial that
 * db-revocation-map shows as present but unrevoked. The map is the caller's snapshot of serial to
 * revoked-at. The WHERE clause re-checks revoked_at IS NULL, so a row that is already revoked
 * keeps its time.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Associative;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import java.math.BigDecimal;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Set;

/**
 * Marks revoked, at the CRL's revocation date, each certificate that all-crls list and that is in
 * db-revocation-map not yet revoked; returns how many it marked.
 */
public final class migration_core$reconcile_revocations_BANG_ extends AFunction {
    public static Object invokeStatic(Object tx, Object all_crls, Object db_revocation_map) throws Exception {
        long marked = 0;
        // The statement is prepared once and reused for every entry; try-with-resources closes
        // only the statement, and the connection is neither closed nor committed here.
        try (PreparedStatement ps = ((Connection) tx).prepareStatement(
                "UPDATE ca_signed_certificates SET revoked_at = ? WHERE serial = ? AND revoked_at IS NULL")) {
            for (ISeq s = RT.seq(all_crls); s != null; s = s.next()) {
                Set<? extends X509CRLEntry> entries = ((X509CRL) s.first()).getRevokedCertificates();
                // getRevokedCertificates returns null for a CRL with no entries, so such a CRL is
                // iterated as an empty set.
                for (X509CRLEntry entry : entries == null ? Set.<X509CRLEntry>of() : entries) {
                    Object serial = entry.getSerialNumber();
                    // containsKey separates serials absent from the map, which are skipped, from
                    // serials mapped to nil, which are not yet revoked. A serial listed in two
                    // CRLs passes this check twice, but the second UPDATE matches no row because
                    // revoked_at is set by then.
                    if (((Associative) db_revocation_map).containsKey(serial) && RT.get(db_revocation_map, serial) == null) {
                        ps.setTimestamp(1, new Timestamp(entry.getRevocationDate().getTime()));
                        ps.setBigDecimal(2, new BigDecimal(entry.getSerialNumber()));
                        // executeUpdate returns the number of rows changed, so marked counts rows
                        // actually updated, not CRL entries matched.
                        marked += ps.executeUpdate();
                    }
                }
            }
        }
        return marked;
    }

    @Override
    public Object invoke(Object tx, Object all_crls, Object db_revocation_map) {
        try {
            return invokeStatic(tx, all_crls, db_revocation_map);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
