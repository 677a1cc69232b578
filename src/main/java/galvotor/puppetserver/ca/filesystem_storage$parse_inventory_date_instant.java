/*
 * Converts an inventory timestamp to an Instant. It removes a trailing "UTC", parses the rest as a
 * local date-time with the formatter held in the inventory-local-formatter var, and fixes the
 * result at offset zero.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The Instant of an inventory date string such as "2024-01-15T12:00:00UTC", read as UTC; nil when
 * it can't be parsed.
 */
public final class filesystem_storage$parse_inventory_date_instant extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-local-formatter");

    public static Object invokeStatic(Object date_str) {
        // Non-strings, nil included, give nil rather than throwing.
        if (!(date_str instanceof String)) {
            return null;
        }
        String s = (String) date_str;
        // The suffix is stripped only when present. A string without it is handed to the formatter
        // unchanged.
        String local = s.endsWith("UTC") ? s.substring(0, s.length() - 3) : s;
        try {
            return LocalDateTime.parse(local, (DateTimeFormatter) const__0.getRawRoot()).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object date_str) {
        return invokeStatic(date_str);
    }
}
