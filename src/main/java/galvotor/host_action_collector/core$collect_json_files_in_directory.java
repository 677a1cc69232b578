/*
 * Gathers every regular file whose name ends in ".json", at any depth under dir, into a persistent
 * vector sorted by Path's natural order, which compares the paths lexicographically.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * (collect-json-files-in-directory dir): the paths of the .json files anywhere under dir, oldest
 * name first.
 */
public final class core$collect_json_files_in_directory extends AFunction {
    public static Object invokeStatic(Object dir) {
        // Files.walk keeps directory handles open until its stream is closed, hence
        // try-with-resources.
        try (Stream<Path> paths = Files.walk((Path) dir)) {
            return PersistentVector.create(paths
                    .filter(p -> Files.isRegularFile(p) && p.getFileName().toString().endsWith(".json"))
                    .sorted()
                    .collect(Collectors.toList()));
        } catch (Exception e) {
            // A missing dir surfaces here as an unwrapped NoSuchFileException.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object dir) {
        return invokeStatic(dir);
    }
}
