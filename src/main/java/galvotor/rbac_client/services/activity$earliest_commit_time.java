/*
 * Scans the bundles once, parsing each commit time through parse-instant-or-nil and keeping the
 * one whose Instant is earliest; what it returns is that time's original string, not the parsed
 * Instant.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.Instant;

/**
 * The :service_commit_time string of the bundle whose time is earliest as an Instant; values
 * that do not parse are skipped; nil when none parse.
 */
public final class activity$earliest_commit_time extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "commit");
    public static final Keyword const__1 = RT.keyword(null, "service_commit_time");
    public static final Var const__2 = RT.var("galvotor.rbac-client.services.activity", "parse-instant-or-nil");

    public static Object invokeStatic(Object bundles) {
        Object earliest = null;
        Instant earliestInstant = null;
        for (ISeq s = RT.seq(bundles); s != null; s = s.next()) {
            Object time = RT.get(RT.get(s.first(), const__0), const__1);
            // Skipping nil here keeps Instant.parse from receiving null, which it would reject
            // with a NullPointerException.
            if (time == null) {
                continue;
            }
            Instant instant = (Instant) ((IFn) const__2.getRawRoot()).invoke(time);
            // isBefore is strict, so ties keep the earlier bundle; e.g. times 10:00, 09:00, 09:00
            // keep the second.
            if (instant != null && (earliestInstant == null || instant.isBefore(earliestInstant))) {
                earliest = time;
                earliestInstant = instant;
            }
        }
        return earliest;
    }

    @Override
    public Object invoke(Object bundles) {
        return invokeStatic(bundles);
    }
}
