/*
 * Reads one file's bytes from the client's local bare Git repository for a repo, or for one of its
 * submodules, using JGit. It first checks the repo configuration, then derives the git directory
 * under the data dir. For a submodule, the directory comes from the submodule path in the last
 * check-in response held in the client-status atom. After the existence check, it resolves the
 * revision, walks that commit's tree to the path and returns the blob's bytes. A revision that
 * resolves to nothing, or a path the tree lacks, ends in throw-error! with a content error.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * The bytes of the file at path in revision (a commit id or ref) of the client's
 * copy of repo-id, or of its submodule submodule-id when not nil; throws a
 * content error when the client has no such file.
 */
public final class file_sync_client_core$fn__42195 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "file-content");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-id"), Symbol.intern(null, "path"), Symbol.intern(null, "revision"))})), RT.keyword(null, "doc"), "The bytes of the file at path in revision (a commit id or ref) of the client's\n  copy of repo-id, or of its submodule submodule-id when not nil; throws a\n  content error when the client has no such file.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-configuration-for-file-content!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-exists-for-file-content!");
    public static final Var const__7 = RT.var("galvotor.enterprise.jgit-utils", "get-repository");
    public static final Var const__8 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__9 = RT.var("galvotor.enterprise.file-sync-errors", "content-error");
    public static final Keyword const__10 = RT.keyword(null, "repos");
    public static final Keyword const__11 = RT.keyword(null, "data-dir");
    public static final Keyword const__12 = RT.keyword(null, "client-status");
    public static final Keyword const__13 = RT.keyword(null, "last_check_in");
    public static final Keyword const__14 = RT.keyword(null, "response");
    public static final Keyword const__15 = RT.keyword(null, "submodules");
    public static final Keyword const__16 = RT.keyword(null, "path");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new file_content());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn file-content [context config repo-id submodule-id path revision]) */
    public static final class file_content extends AFunction {

        public static Object invokeStatic(Object context, Object config, Object repo_id, Object submodule_id, Object path, Object revision) throws Exception {
            ((IFn) const__2.getRawRoot()).invoke(RT.get(config, const__10), repo_id);
            // The data dir comes from :data-dir. git_dir starts as the repo's bare repository path
            // and is replaced only when a submodule id is given.
            Object data_dir = ((IFn) const__3.getRawRoot()).invoke(RT.get(config, const__11));
            Object git_dir = ((IFn) const__4.getRawRoot()).invoke(data_dir, repo_id);
            if (submodule_id != null) {
                // The submodule path is read from the atom's value: :last_check_in, :response,
                // then repo-id, :submodules, submodule-id, :path. The atom is dereferenced once,
                // so every lookup in this call reads the same response.
                Object response = RT.get(RT.get(((Atom) RT.get(context, const__12)).deref(), const__13), const__14);
                Object submodule_path = RT.get(RT.get(RT.get(RT.get(response, repo_id), const__15), submodule_id), const__16);
                // When the response has no path for that submodule, git_dir becomes a
                // missing-submodule File under the data dir. That File is passed on to the
                // existence check below instead of a nil path.
                git_dir = submodule_path == null ? new File(data_dir.toString(), "missing-submodule")
                        : ((IFn) const__5.getRawRoot()).invoke(data_dir, repo_id, submodule_path);
            }
            ((IFn) const__6.getRawRoot()).invoke(git_dir, repo_id, submodule_id, path, revision);
            // Try-with-resources closes both the Repository and the RevWalk, including when
            // throw-error! throws from inside the block.
            try (Repository repo = (Repository) ((IFn) const__7.getRawRoot()).invoke(git_dir); RevWalk walk = new RevWalk(repo)) {
                // resolve takes a commit id or a ref name and returns null when nothing matches. A
                // null id skips the tree walk and leads to the content error.
                ObjectId id = repo.resolve(revision.toString());
                // TreeWalk.forPath returns null when the path is not in the commit's tree. So an
                // unknown revision and a missing path reach the same error branch; for example,
                // asking for "a/b.txt" when the tree only has "a/c.txt" gives null here.
                TreeWalk tree = id == null ? null : TreeWalk.forPath(repo, path.toString(), walk.parseCommit(id).getTree());
                if (tree == null) {
                    // The error carries repo-id, the message, the git dir, the path and the
                    // revision. The submodule id is added, as a string, only when one was given.
                    Object msg = "No file " + path + " in revision " + revision;
                    return ((IFn) const__8.getRawRoot()).invoke(submodule_id == null
                            ? ((IFn) const__9.getRawRoot()).invoke(repo_id, msg, git_dir.toString(), path, revision)
                            : ((IFn) const__9.getRawRoot()).invoke(repo_id, msg, git_dir.toString(), path, revision, submodule_id.toString()));
                }
                // Index 0 is the walk's single tree. getBytes loads the whole blob into memory.
                return repo.open(tree.getObjectId(0)).getBytes();
            }
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object submodule_id, Object path, Object revision) {
            // Checked JGit and IO exceptions are rethrown unwrapped through sneakyThrow, since
            // invoke declares none.
            try {
                return invokeStatic(context, config, repo_id, submodule_id, path, revision);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
