/*
 * Builds a deleter bound to one cache directory path. Calling it removes the whole tree, and does
 * nothing if the path no longer exists.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * A function of no arguments that deletes cache-dir and everything in it (nothing when it is gone).
 */
public final class shell_workers$delete_cache_dir_fn extends AFunction {
    public static Object invokeStatic(Object cache_dir) {
        return new fn__55401(cache_dir);
    }

    @Override
    public Object invoke(Object cache_dir) {
        return invokeStatic(cache_dir);
    }

    /** Deletes the cache directory, deepest entries first. */
    public static final class fn__55401 extends AFunction {
        final Object cache_dir;

        public fn__55401(Object cache_dir) {
            this.cache_dir = cache_dir;
        }

        @Override
        public Object invoke() {
            Path dir = Paths.get((String) cache_dir);
            if (!Files.exists(dir)) {
                return null;
            }
            try (Stream<Path> paths = Files.walk(dir)) {
                // Reverse order puts each child before its parent (dir/a/b, then dir/a, then dir),
                // so every directory is already empty when it is deleted.
                for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            } catch (IOException e) {
                // An IO failure stops the deletion partway and comes out unchecked; entries
                // already deleted stay deleted.
                throw new RuntimeException(e);
            }
            return null;
        }
    }
}
