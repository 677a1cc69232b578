/*
 * Defines git-dir-lock-paths, which lists candidate Git lock file paths for a git dir without
 * checking whether they exist. The list has seven fixed names with ".lock" appended, then one
 * entry per regular file under refs/, sorted. Invoke installs the metadata and the function on the
 * var.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * (s/defn git-dir-lock-paths :- [Str] [git-dir]): where a Git operation that died midway may have
 * left a lock file in a git dir.
 */
public final class file_sync_common$fn__37951 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "git-dir-lock-paths");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([git-dir])"),
            RT.keyword(null, "doc"), "The paths of the lock files that Git may leave in git-dir, whether or not\n  they exist: those of HEAD, config, the index, packed-refs, shallow,\n  FETCH_HEAD and ORIG_HEAD, and one for each ref under refs/.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /**
     * These names always produce lock paths, whether or not the files or the lock files exist.
     */
    static final String[] NAMES = {"HEAD", "config", "index", "packed-refs", "shallow", "FETCH_HEAD", "ORIG_HEAD"};

    /** The fixed lock files plus one per existing ref. */
    public static final class git_dir_lock_paths extends AFunction {
        public static Object invokeStatic(Object git_dir) throws IOException {
            File dir = new File(git_dir.toString());
            List<Object> paths = new ArrayList<>();
            for (String name : NAMES) {
                // Paths are built on the git_dir string as given, so a relative git dir gives
                // relative lock paths.
                paths.add(new File(dir, name + ".lock").getPath());
            }
            Path refs = dir.toPath().resolve("refs");
            // If there is no refs directory, the result is only the seven fixed paths.
            if (Files.isDirectory(refs)) {
                // try-with-resources closes the directory stream that Files.walk holds open.
                try (Stream<Path> files = Files.walk(refs)) {
                    // Files already ending in ".lock" are skipped so that a leftover lock does not
                    // produce "x.lock.lock". Sorting the path strings gives a stable order. For
                    // example, refs/heads/main yields refs/heads/main.lock.
                    files.filter(Files::isRegularFile).map(Path::toString).filter(p -> !p.endsWith(".lock")).sorted()
                            .forEach(p -> paths.add(p + ".lock"));
                }
            }
            return PersistentVector.create(paths);
        }

        @Override
        public Object invoke(Object git_dir) {
            try {
                return invokeStatic(git_dir);
            } catch (IOException e) {
                // invoke cannot declare IOException, so the exception is rethrown unchecked and
                // unwrapped to the caller.
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new git_dir_lock_paths());
        return const__0;
    }
}
