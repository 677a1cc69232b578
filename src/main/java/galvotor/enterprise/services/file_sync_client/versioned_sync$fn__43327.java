/*
 * Defines content-id, a fingerprint of a commit's files that ignores submodule pointers. It walks
 * the commit tree as checkout-tree! does, feeds one text line per non-gitlink entry into a SHA-1
 * digest and returns the 40-character hex name of the result, so two commits with the same files
 * but different submodule commits get the same id.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * (s/defn content-id [git-dir commit-id]): A digest of the files of commit-id outside its
 * submodules: equal for commits that differ only in submodules.
 */
public final class versioned_sync$fn__43327 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "content-id");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([git-dir commit-id])"),
            RT.keyword(null, "doc"), "A digest of the files of commit-id outside its submodules: equal for commits that differ only in submodules.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class content_id extends AFunction {
        public static Object invokeStatic(Object git_dir, Object commit_id) throws Exception {
            // SHA-1 here only condenses the entry list; its 20-byte output is the length
            // ObjectId.fromRaw reads.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            try (Repository repo = (Repository) ((IFn) const__0.getRawRoot()).invoke(git_dir);
                 RevWalk walk = new RevWalk(repo);
                 TreeWalk tree = new TreeWalk(repo)) {
                tree.addTree(walk.parseCommit(repo.resolve(commit_id.toString())).getTree());
                tree.setRecursive(true);
                // TreeWalk visits entries in git's sorted path order, so the same set of files
                // always feeds the digest in the same order and yields the same id.
                while (tree.next()) {
                    if (tree.getFileMode(0) != FileMode.GITLINK) {
                        // Each line is the mode's string form, the path and the blob id, separated
                        // by spaces and ending in a newline; including the mode makes an
                        // executable-bit change alter the id, and the newline keeps one entry's id
                        // from running into the next path.
                        digest.update((tree.getFileMode(0) + " " + tree.getPathString() + " " + tree.getObjectId(0).name() + "\n")
                                .getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            // fromRaw reads the 20 digest bytes as an object id so name() gives 40 lowercase hex
            // characters; a tree with only gitlinks, or none at all, gives the SHA-1 of empty
            // input.
            return ObjectId.fromRaw(digest.digest()).name();
        }

        @Override
        public Object invoke(Object git_dir, Object commit_id) {
            try {
                return invokeStatic(git_dir, commit_id);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new content_id());
        return const__1;
    }
}
