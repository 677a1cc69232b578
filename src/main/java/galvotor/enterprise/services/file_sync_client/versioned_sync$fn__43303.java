/*
 * Defines checkout-tree!, which writes one commit's files to disk without using a work tree or
 * index. It resolves commit-id, walks that commit's tree recursively with a JGit TreeWalk and
 * writes each blob under target-dir: symlinks become symbolic links, other blobs become files
 * whose executable bit follows the git mode, and gitlinks are skipped. create-versioned-dir! calls
 * it on a hidden temporary dir.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * (s/defn checkout-tree! [git-dir commit-id target-dir]): Writes the files of commit-id in the repo
 * at git-dir into target-dir; submodules (gitlinks) are left out.
 */
public final class versioned_sync$fn__43303 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "checkout-tree!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([git-dir commit-id target-dir])"),
            RT.keyword(null, "doc"), "Writes the files of commit-id in the repo at git-dir into target-dir; submodules (gitlinks) are left out.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class checkout_tree_BANG_ extends AFunction {
        public static Object invokeStatic(Object git_dir, Object commit_id, Object target_dir) throws Exception {
            File target = new File(target_dir.toString());
            // Created up front so an empty tree still leaves target-dir in place and every later
            // parent mkdirs has a base.
            target.mkdirs();
            // Repository, RevWalk and TreeWalk close in reverse order when the block ends, also
            // when an exception escapes; the repository comes from get-repository.
            try (Repository repo = (Repository) ((IFn) const__0.getRawRoot()).invoke(git_dir);
                 RevWalk walk = new RevWalk(repo);
                 TreeWalk tree = new TreeWalk(repo)) {
                // repo.resolve takes any revision string, such as a full id, an abbreviated id or
                // a ref name, and returns null for one it cannot find, in which case parseCommit
                // fails.
                tree.addTree(walk.parseCommit(repo.resolve(commit_id.toString())).getTree());
                // Recursive mode descends into subtrees and reports only leaf entries, so each
                // next() is a file, symlink or gitlink, never a directory.
                tree.setRecursive(true);
                while (tree.next()) {
                    FileMode mode = tree.getFileMode(0);
                    // A gitlink's id names a commit in the submodule's repo rather than a blob, so
                    // there is nothing here to write.
                    if (mode == FileMode.GITLINK) {
                        continue;
                    }
                    File out = new File(target, tree.getPathString());
                    // getPathString uses / separators and may be nested, e.g. src/a/b.txt, so
                    // target/src/a is created before the file is opened.
                    out.getParentFile().mkdirs();
                    ObjectLoader blob = repo.open(tree.getObjectId(0));
                    if (mode == FileMode.SYMLINK) {
                        // A symlink blob holds the link target as text, so a blob reading ../lib
                        // becomes a link to ../lib; createSymbolicLink throws
                        // FileAlreadyExistsException if out already exists.
                        Files.createSymbolicLink(out.toPath(), Paths.get(new String(blob.getBytes(), StandardCharsets.UTF_8)));
                    } else {
                        // FileOutputStream truncates an existing file, so a rerun into the same
                        // dir overwrites regular files in place.
                        try (OutputStream os = new FileOutputStream(out)) {
                            blob.copyTo(os);
                        }
                        // setExecutable(boolean) sets or clears the owner's execute bit only, true
                        // for mode 100755 and false for every other regular file; its boolean
                        // result is ignored.
                        out.setExecutable(mode == FileMode.EXECUTABLE_FILE);
                    }
                }
            }
            return target;
        }

        @Override
        public Object invoke(Object git_dir, Object commit_id, Object target_dir) {
            try {
                return invokeStatic(git_dir, commit_id, target_dir);
            } catch (Exception e) {
                // invoke cannot declare checked exceptions, so sneakyThrow rethrows the original
                // exception unchanged without wrapping it.
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new checkout_tree_BANG_());
        return const__1;
    }
}
