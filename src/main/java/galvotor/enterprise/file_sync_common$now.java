/*
 * Reads the system clock and returns a ZonedDateTime fixed at UTC, so the result never depends on
 * the host's default time zone.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * Returns the current moment in UTC.
 */
public final class file_sync_common$now extends AFunction {
    public static Object invokeStatic() {
        return ZonedDateTime.now(ZoneOffset.UTC);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
