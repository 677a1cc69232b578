package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/**
 * Parses an ISO instant or ISO local date (midnight UTC) to an Instant; nil when absent or unparseable.
 */
public final class license_client_core$parse_date extends AFunction {

    public static Object invokeStatic(Object date_string) {
        if (date_string == null) {
            return null;
        }
        try {
            // Only a full ISO-8601 instant with a zone or offset parses here; a bare date fails
            // and goes to the date parse below.
            return Instant.parse((String) date_string);
        } catch (DateTimeParseException e) {
            try {
                // A bare date becomes midnight UTC of that day. A non-string argument throws
                // ClassCastException; only parse failures give nil.
                return LocalDate.parse((String) date_string).atStartOfDay(ZoneOffset.UTC).toInstant();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    @Override
    public Object invoke(Object date_string) {
        return invokeStatic(date_string);
    }
}
