/*
 * Formats a date-time with the formatter held in the datetime-formatter var, converting an Instant
 * to a UTC ZonedDateTime first.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * Formats a date-time (an Instant is taken in UTC) with datetime-formatter.
 */
public final class file_sync_common$format_date_time extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "datetime-formatter");

    public static Object invokeStatic(Object date_time) {
        // An Instant has no date or time-of-day fields, so a pattern formatter would throw on it.
        // Attaching UTC supplies those fields. Any other argument must already be a
        // TemporalAccessor, or the cast throws ClassCastException.
        TemporalAccessor t = date_time instanceof Instant ? ((Instant) date_time).atZone(ZoneOffset.UTC) : (TemporalAccessor) date_time;
        // The formatter is read from the var on each call, so rebinding datetime-formatter changes
        // the output immediately.
        return ((DateTimeFormatter) const__0.getRawRoot()).format(t);
    }

    @Override
    public Object invoke(Object date_time) {
        return invokeStatic(date_time);
    }
}
