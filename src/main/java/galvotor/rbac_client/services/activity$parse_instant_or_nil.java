package galvotor.rbac_client.services;

import clojure.lang.AFunction;

import java.time.Instant;
import java.time.format.DateTimeParseException;

/**
 * Parses an ISO 8601 string into an Instant, or nil when it does not parse.
 */
public final class activity$parse_instant_or_nil extends AFunction {
    public static Object invokeStatic(Object s) {
        try {
            // Only parse errors become nil. A nil or non-string argument throws instead, so
            // callers must filter nil first.
            return Instant.parse((String) s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object s) {
        return invokeStatic(s);
    }
}
