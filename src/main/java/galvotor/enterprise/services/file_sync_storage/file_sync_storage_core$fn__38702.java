/*
 * Defines the var total-commits, whose function counts the commits reachable from the head of
 * main-ref. It obtains the head through latest-commit, starts a RevWalk there and counts what the
 * walk yields. A repository with no commits gives 0.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Defines total-commits (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38702 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "total-commits");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "doc"), "The number of commits reachable from main-ref in repo.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new total_commits());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The number of commits reachable from main-ref in repo.
     */
    public static final class total_commits extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");

        public static Object invokeStatic(Object repo) throws Exception {
            Object latest = ((IFn) const__2.getRawRoot()).invoke(repo);
            long count = 0;
            if (latest != null) {
                try (RevWalk walk = new RevWalk((Repository) repo)) {
                    // The commit from latest-commit belongs to another walk that is already
                    // closed. It is therefore re-parsed by id in this walk before being marked as
                    // the start, because markStart needs a commit of the same walk.
                    walk.markStart(walk.parseCommit((RevCommit) latest));
                    // RevWalk yields each reachable commit once, including both sides of merges.
                    // For example, commit A, then B and C each on top of A, then merge M of B and
                    // C, counts 4.
                    for (RevCommit ignored : walk) {
                        count++;
                    }
                }
            }
            // The long count is boxed to a Long for the caller.
            return count;
        }

        @Override
        public Object invoke(Object repo) {
            try {
                return invokeStatic(repo);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
