/*
 * Splits a line on commas, keeping trailing empty fields. The first field becomes a hex serial
 * through parse-serial-number, the third is parsed as an ISO-8601 instant, and the middle field is
 * kept unchanged as the certname, even when it is empty.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.Instant;

/**
 * {:certname :serial :revoked-at} of one pending-log line; nil unless it has exactly three valid
 * fields (a torn last line, for one).
 */
public final class filesystem_storage$parse_pending_line extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "parse-serial-number");
    public static final Keyword const__1 = RT.keyword(null, "certname");
    public static final Keyword const__2 = RT.keyword(null, "serial");
    public static final Keyword const__3 = RT.keyword(null, "revoked-at");

    public static Object invokeStatic(Object line) {
        // The -1 limit makes "2F,node1," yield three fields with an empty last one, which then
        // fails Instant.parse rather than being dropped. A certname containing a comma produces
        // more than three fields.
        String[] fields = ((String) line).split(",", -1);
        if (fields.length != 3) {
            return null;
        }
        try {
            Object serial = ((IFn) const__0.getRawRoot()).invoke(fields[0]);
            return RT.map(const__1, fields[1], const__2, serial, const__3, Instant.parse(fields[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object line) {
        return invokeStatic(line);
    }
}
