package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

/**
 * The last-modified time of path (links followed) as an Instant, or nil when it does not exist.
 */
public final class filesystem_storage$file_mtime extends AFunction {
    public static Object invokeStatic(Object path) throws Exception {
        try {
            return Files.getLastModifiedTime(Paths.get(path.toString())).toInstant();
        } catch (NoSuchFileException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object path) {
        try {
            return invokeStatic(path);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
