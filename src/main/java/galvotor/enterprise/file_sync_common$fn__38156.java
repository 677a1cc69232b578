/*
 * Defines delete-stale-submodule-repos!. It takes the stale submodule bare repos from
 * stale-submodule-git-dirs and deletes each directory tree bottom-up, logging at info after each
 * one. It returns the list it set out to delete. Invoke installs the metadata and the function on
 * the var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * (s/defn delete-stale-submodule-repos! [data-dir repo-id submodules-dir submodules]): removes
 * the bare repos of deleted submodules.
 */
public final class file_sync_common$fn__38156 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "delete-stale-submodule-repos!");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id submodules-dir submodules])"),
            RT.keyword(null, "doc"), "Deletes the bare repos of repo-id's submodules that are no longer among\n  submodules (see stale-submodule-git-dirs), logging each; returns the deleted\n  directories. Unless :preserve-deleted-submodules is set, run after a commit.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "stale-submodule-git-dirs");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "info");

    /** Deletes each stale bare repo, files first. */
    public static final class delete_stale_submodule_repos_BANG_ extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id, Object submodules_dir, Object submodules) throws IOException {
            // The stale list is computed once, before any deletion, so each deletion does not
            // change what is considered stale.
            Object stale = ((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id, submodules_dir, submodules);
            // One logger serves every message in this call.
            Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.enterprise.file-sync-common");
            for (Object d : (Iterable<?>) stale) {
                // Files.walk includes the directory itself and everything under it. The stream is
                // closed when the block ends.
                try (Stream<Path> paths = Files.walk(((File) d).toPath())) {
                    // In reverse path order a child sorts before its parent, so files and
                    // subdirectories are deleted before the directories that hold them.
                    // Files.delete would throw on a directory that is not yet empty.
                    for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                        // A failed delete throws and stops the whole call. Directories removed
                        // before the failure stay removed, the failing one is not logged, and
                        // later ones are left alone.
                        Files.delete(p);
                    }
                }
                ((IFn) const__5.getRawRoot()).invoke(logger, const__6, null,
                        "Deleted the bare repo of deleted submodule " + d + " of repo " + repo_id);
            }
            // The returned value is the full stale list computed at the start, which matches what
            // was deleted only when no exception was thrown.
            return stale;
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object submodules_dir, Object submodules) {
            try {
                return invokeStatic(data_dir, repo_id, submodules_dir, submodules);
            } catch (IOException e) {
                // The IOException is rethrown unchecked, since invoke cannot declare it.
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new delete_stale_submodule_repos_BANG_());
        return const__0;
    }
}
