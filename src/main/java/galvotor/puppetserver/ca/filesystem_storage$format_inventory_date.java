package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Formats a java.util.Date as an inventory timestamp in UTC, "2024-01-15T12:00:00UTC".
 */
public final class filesystem_storage$format_inventory_date extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "inventory-local-formatter");

    public static Object invokeStatic(Object date) {
        LocalDateTime utc = LocalDateTime.ofInstant(((Date) date).toInstant(), ZoneOffset.UTC);
        return ((DateTimeFormatter) const__0.getRawRoot()).format(utc) + "UTC";
    }

    @Override
    public Object invoke(Object date) {
        return invokeStatic(date);
    }
}
