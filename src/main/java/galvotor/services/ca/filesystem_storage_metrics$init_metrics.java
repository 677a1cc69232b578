/*
 * Builds the map of Dropwizard metrics for the CA storage layer from one registry and one
 * hostname. Each TIMERS row yields a timer named from its second element and keyed by its first,
 * and four counter entries follow. v1-status also walks TIMERS to read the timers back, so a row
 * added here shows in its debug output too.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import com.codahale.metrics.MetricRegistry;

/**
 * Registers the ca-storage timers and cache counters under galvotor.<hostname>. in registry and
 * returns them in a map keyed as v1-status destructures it; the CRL counters are keyed :full/:infra.
 */
public final class filesystem_storage_metrics$init_metrics extends AFunction {
    /**
     * Rows are {map key, name part}: with hostname "ca1", the row {"sign-timer",
     * "sign-with-ca-key"} puts :sign-timer on the timer
     * galvotor.ca1.ca.storage.sign-with-ca-key.latency.
     */
    static final String[][] TIMERS = {
            {"sign-timer", "sign-with-ca-key"}, {"claim-timer", "claim-serial"}, {"update-crl-timer", "update-crl"},
            {"store-cert-timer", "store-certificate"}, {"get-cert-timer", "get-certificate"},
            {"cert-exists-timer", "certificate-exists"}, {"get-crl-timer", "get-crl"},
            {"get-crl-with-metadata-timer", "get-crl-with-metadata"}, {"cert-revoked-timer", "cert-revoked"},
            {"revoked-serials-timer", "revoked-serials"}};

    public static Object invokeStatic(Object hostname, Object registry) {
        MetricRegistry r = (MetricRegistry) registry;
        String prefix = "galvotor." + hostname + ".ca.storage.";
        IPersistentMap m = RT.map();
        for (String[] t : TIMERS) {
            // MetricRegistry.timer and counter return the metric already registered under a name,
            // so calling this twice on one registry yields the same objects.
            m = m.assoc(RT.keyword(null, t[0]), r.timer(prefix + t[1] + ".latency"));
        }
        Object full = RT.keyword(null, "full");
        Object infra = RT.keyword(null, "infra");
        return m.assoc(RT.keyword(null, "crl-hits"), RT.map(full, r.counter(prefix + "crl-cache.hits.full"),
                        infra, r.counter(prefix + "crl-cache.hits.infra")))
                .assoc(RT.keyword(null, "crl-misses"), RT.map(full, r.counter(prefix + "crl-cache.misses.full"),
                        infra, r.counter(prefix + "crl-cache.misses.infra")))
                .assoc(RT.keyword(null, "cert-hits"), r.counter(prefix + "signed-certnames-cache.hits"))
                .assoc(RT.keyword(null, "cert-misses"), r.counter(prefix + "signed-certnames-cache.misses"));
    }

    @Override
    public Object invoke(Object hostname, Object registry) {
        return invokeStatic(hostname, registry);
    }
}
