/*
 * Tells whether a directory has no entries, returning Boolean.TRUE or Boolean.FALSE.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * (directory-empty? path): true when the directory at path holds nothing.
 */
public final class core$directory_empty_QMARK_ extends AFunction {
    public static Object invokeStatic(Object path) {
        try (Stream<Path> entries = Files.list((Path) path)) {
            // Files.list does not recurse and findAny stops at the first entry found. A missing or
            // non-directory path throws instead of answering.
            return entries.findAny().isPresent() ? Boolean.FALSE : Boolean.TRUE;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object path) {
        return invokeStatic(path);
    }
}
