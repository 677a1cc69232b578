/*
 * Parses a timestamp string with the formatter held in timestamp-formatter.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The LocalDateTime of a timestamp written with timestamp-formatter.
 */
public final class versioned_sync$parse_timestamp extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "timestamp-formatter");

    public static Object invokeStatic(Object timestamp) {
        // A non-String argument throws ClassCastException, and text that does not match the
        // formatter throws DateTimeParseException. The formatter is read anew on each call.
        return LocalDateTime.parse((String) timestamp, (DateTimeFormatter) const__0.getRawRoot());
    }

    @Override
    public Object invoke(Object timestamp) {
        return invokeStatic(timestamp);
    }
}
