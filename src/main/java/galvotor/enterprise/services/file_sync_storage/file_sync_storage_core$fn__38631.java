/*
 * Defines the var latest-commit, whose function resolves the string held by main-ref in a JGit
 * repository and parses the commit it points to. A missing ref, as in a repository with no
 * commits, gives nil instead of an exception. latest-commit-info, total-commits and
 * committed-submodules all build on this result.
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
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Defines latest-commit (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38631 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "doc"), "The RevCommit at main-ref in repo, or nil when nothing has been committed yet.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new latest_commit());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The RevCommit at main-ref in repo, or nil when nothing has been committed yet.
     */
    public static final class latest_commit extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "main-ref");

        public static Object invokeStatic(Object repo) throws Exception {
            Repository repository = (Repository) repo;
            // main-ref's root must be a String. resolve returns null when the ref does not exist
            // yet.
            ObjectId id = repository.resolve((String) const__2.getRawRoot());
            if (id == null) {
                return null;
            }
            // The walk is closed right after parsing. parseCommit has already loaded the commit's
            // headers, so its tree id and parent ids can still be read from the returned
            // RevCommit.
            try (RevWalk walk = new RevWalk(repository)) {
                return walk.parseCommit(id);
            }
        }

        @Override
        public Object invoke(Object repo) {
            // Checked exceptions from resolve or parseCommit pass through sneakyThrow unwrapped.
            try {
                return invokeStatic(repo);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
