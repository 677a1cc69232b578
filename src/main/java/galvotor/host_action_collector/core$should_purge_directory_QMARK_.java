/*
 * Decides whether a directory is old enough to purge: true when its last-modified time is strictly
 * before the given instant, so a time equal to the cutoff keeps it. A missing directory throws
 * NoSuchFileException unwrapped.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;

/**
 * (should-purge-directory? thirty-days-ago directory): true when the directory was last changed
 * before the instant thirty-days-ago.
 */
public final class core$should_purge_directory_QMARK_ extends AFunction {
    public static Object invokeStatic(Object thirty_days_ago, Object directory) {
        try {
            return Files.getLastModifiedTime((Path) directory).toInstant().isBefore((Instant) thirty_days_ago)
                    ? Boolean.TRUE : Boolean.FALSE;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object thirty_days_ago, Object directory) {
        return invokeStatic(thirty_days_ago, directory);
    }
}
