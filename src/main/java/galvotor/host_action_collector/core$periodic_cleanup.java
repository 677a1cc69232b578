/*
 * Purges old spool directories. It lists the direct entries of location and keeps the directories
 * that should-purge-directory? judges older than a cutoff 30 days before now. Those go as a set to
 * delete-directories; plain files and nested directories are not examined.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * (periodic-cleanup location): deletes the spool directories under location older than 30 days.
 */
public final class core$periodic_cleanup extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.core", "should-purge-directory?");
    public static final Var const__1 = RT.var("galvotor.host-action-collector.core", "delete-directories");

    public static Object invokeStatic(Object location) {
        // The cutoff is taken once, so every directory is judged against the same instant.
        Instant thirtyDaysAgo = Instant.now().minus(Duration.ofDays(30));
        IFn shouldPurge = (IFn) const__0.getRawRoot();
        try (Stream<Path> entries = Files.list((Path) location)) {
            return ((IFn) const__1.getRawRoot()).invoke(PersistentHashSet.create(entries
                    .filter(p -> Files.isDirectory(p) && RT.booleanCast(shouldPurge.invoke(thirtyDaysAgo, p)))
                    .collect(Collectors.toList())));
        } catch (Exception e) {
            // Failures while listing location or reading a modification time propagate unwrapped.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object location) {
        return invokeStatic(location);
    }
}
