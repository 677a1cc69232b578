/*
 * Lists the commits of one bare storage repo from start to end, oldest first, each turned into a
 * map by format-commit. It opens the repo through storage-bare-repo and walks history backward
 * from end with a JGit RevWalk until it meets start. The walked commits are prepended one by one,
 * which reverses the walk order. Both the repository and the walk are closed on every exit path,
 * including the unknown-commit error.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Defines get-commits (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40228 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "get-commits");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "start"), Symbol.intern(null, "end"))})), RT.keyword(null, "doc"), "Returns the sequence of commits in the repository specified by repo-id, between two commit IDs,\n  inclusive, ordered chronologically: [start, start+1, ... end-1, end].");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_commits());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Returns the sequence of commits in the repository specified by repo-id, between two commit IDs,
     * inclusive, ordered chronologically: [start, start+1, ... end-1, end].
     */
    public static final class get_commits extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "config");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Var const__4 = RT.var("clojure.core", "name");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-bare-repo");
        public static final Var const__6 = RT.var("clojure.core", "ex-info");
        public static final Keyword const__7 = RT.keyword(null, "repo-id");
        public static final Keyword const__8 = RT.keyword(null, "start");
        public static final Keyword const__9 = RT.keyword(null, "end");
        public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-common", "format-commit");
        public static final Var const__11 = RT.var("clojure.core", "vec");

        public static Object invokeStatic(Object context, Object repo_id, Object start, Object end) throws Exception {
            Object data_dir = RT.get(RT.get(context, const__2), const__3);
            // Normalises the repo id to an unqualified keyword: the string "code" and the keyword
            // :code both become :code, and a namespace on a keyword or symbol is dropped.
            Object id = RT.keyword(null, String.valueOf(((IFn) const__4.getRawRoot()).invoke(repo_id)));
            // Try-with-resources closes the walk first and then the repository, also when an
            // exception leaves the block.
            try (Repository repo = (Repository) ((IFn) const__5.getRawRoot()).invoke(data_dir, id);
                 RevWalk walk = new RevWalk(repo)) {
                // resolve accepts any revision string, such as a full commit ID or a ref name, and
                // returns null when it cannot be resolved. A null argument becomes the text
                // "null".
                ObjectId end_id = repo.resolve(String.valueOf(end));
                ObjectId start_id = repo.resolve(String.valueOf(start));
                // When both commits are unknown, the message names end, because end is tested
                // first.
                if (end_id == null || start_id == null) {
                    throw (RuntimeException) ((IFn) const__6.getRawRoot()).invoke("Unknown commit " + (end_id == null ? end : start) + " in repo " + id,
                            RT.mapUniqueKeys(const__7, id, const__8, start, const__9, end));
                }
                // Only end is marked, so the walk visits end and its ancestors, through every
                // parent of merge commits.
                walk.markStart(walk.parseCommit(end_id));
                ISeq commits = null;
                for (RevCommit commit : walk) {
                    // Prepending reverses the visit order. For a linear history c1 <- c2 <- c3
                    // with start c1 and end c3, the walk visits c3, c2, c1, and the list becomes
                    // (c1 c2 c3).
                    commits = RT.cons(((IFn) const__10.getRawRoot()).invoke(commit), commits);
                    // The commit is added before this test, which makes start inclusive. If start
                    // is never met, the loop runs until the walk is exhausted and returns every
                    // commit reachable from end.
                    if (commit.getId().equals(start_id)) {
                        break;
                    }
                }
                // The vector keeps the oldest-first order. It is never empty here, because end
                // itself is always added first.
                return ((IFn) const__11.getRawRoot()).invoke(commits);
            }
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object start, Object end) {
            try {
                return invokeStatic(context, repo_id, start, end);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
