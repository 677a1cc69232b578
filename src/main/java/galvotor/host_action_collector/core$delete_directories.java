/*
 * Deletes whole directory trees, one per element of the collection: each tree is walked, its paths
 * sorted in reverse, and each path removed. An IOException for one directory is logged at warn and
 * the loop goes on to the next, so a failure can leave that tree partly deleted. The result is
 * nil.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * (delete-directories set-of-directories): deletes each directory with all it holds, logging the
 * ones that can't be deleted.
 */
public final class core$delete_directories extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object set_of_directories) {
        for (ISeq s = RT.seq(set_of_directories); s != null; s = s.next()) {
            try {
                List<Path> contents;
                try (Stream<Path> paths = Files.walk((Path) s.first())) {
                    // Reverse order puts "/spool/a/x.json" before "/spool/a", so contents go
                    // before their directory, which could not be deleted while non-empty.
                    // Collecting into a list first ends the walk before anything is removed.
                    contents = paths.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                }
                for (Path p : contents) {
                    // deleteIfExists skips entries already gone instead of failing.
                    Files.deleteIfExists(p);
                }
            } catch (IOException e) {
                // The logger is looked up under this namespace's name only when a failure occurs.
                Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.host-action-collector.core");
                ((IFn) const__2.getRawRoot()).invoke(logger, const__3, e, "Could not delete the spool directory " + s.first());
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object set_of_directories) {
        return invokeStatic(set_of_directories);
    }
}
