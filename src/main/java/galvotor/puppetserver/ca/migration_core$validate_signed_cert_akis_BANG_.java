/*
 * Checks that each signed certificate's authority key identifier matches a subject key identifier
 * of some CA entity. It collects all failures first, so a single error reports every bad
 * certificate together.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Throws ex-info {:kind ::signed-cert-aki-not-in-entities} naming the AKIs and certnames of certs
 * whose :authority-key-id is not among entity-skis.
 */
public final class migration_core$validate_signed_cert_akis_BANG_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "authority-key-id");
    public static final Keyword const__1 = RT.keyword(null, "certname");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.puppetserver.ca.migration-core", "signed-cert-aki-not-in-entities");
    public static final Keyword const__4 = RT.keyword(null, "missing-akis");
    public static final Keyword const__5 = RT.keyword(null, "affected-certnames");

    public static Object invokeStatic(Object entity_skis, Object certs) {
        // The LinkedHashSet keeps each missing AKI once, in first-seen order, while certnames
        // keeps one entry per failing cert; three certs under one unknown key give one AKI and
        // three certnames.
        Set<Object> missing = new LinkedHashSet<>();
        List<Object> certnames = new ArrayList<>();
        for (ISeq s = RT.seq(certs); s != null; s = s.next()) {
            Object aki = RT.get(s.first(), const__0);
            // entity_skis must be a Clojure persistent set. A cert with no :authority-key-id
            // contributes nil, which fails unless the set holds nil.
            if (!((IPersistentSet) entity_skis).contains(aki)) {
                missing.add(aki);
                certnames.add(RT.get(s.first(), const__1));
            }
        }
        // On success the function returns nil. The ex-info data holds :missing-akis as a set and
        // :affected-certnames as a vector.
        if (!missing.isEmpty()) {
            throw new ExceptionInfo("Signed certificates " + certnames + " were signed by keys " + missing
                    + " that are not among the CA entities of the chain; nothing was imported",
                    RT.map(const__2, const__3, const__4, PersistentHashSet.create(new ArrayList<>(missing)),
                            const__5, PersistentVector.create(certnames)));
        }
        return null;
    }

    @Override
    public Object invoke(Object entity_skis, Object certs) {
        return invokeStatic(entity_skis, certs);
    }
}
