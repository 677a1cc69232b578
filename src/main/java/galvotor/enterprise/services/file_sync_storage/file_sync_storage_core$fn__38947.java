/*
 * Installs write-commit! as the root of its var and holds its implementation, which writes one
 * commit into a JGit repository and moves main-ref to it. It reads the current head through
 * latest-commit, writes the on-disk index out as a tree, and stops early when that tree equals the
 * head's. Otherwise it builds the commit, inserts and flushes it, and moves the ref with a
 * compare-and-set on the old head. If another writer moves the ref at the same time, the update
 * fails instead of overwriting it.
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
import java.io.IOException;
import java.util.Arrays;
import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Defines write-commit! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38947 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-commit!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "commit-info"), Symbol.intern(null, "discard-history"))})), RT.keyword(null, "doc"), "Commits repo's index at main-ref with commit-info's message and identity, and returns the commit.\n  When the tree is the same as the latest commit's, that commit is returned and nothing is written.\n  With discard-history the new commit has no parent.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new write_commit_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits repo's index at main-ref with commit-info's message and identity, and returns the commit.
     * When the tree is the same as the latest commit's, that commit is returned and nothing is written.
     * With discard-history the new commit has no parent.
     */
    public static final class write_commit_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");
        public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "identity->person-ident");
        public static final Keyword const__4 = RT.keyword(null, "identity");
        public static final Keyword const__5 = RT.keyword(null, "message");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "main-ref");

        /**
         * parent is the head as latest-commit reports it. A nil parent is treated as an empty
         * repository, both for the parent link and for the expected old value of the ref below.
         */
        public static Object invokeStatic(Object repo, Object commit_info, Object discard_history) throws Exception {
            Repository repository = (Repository) repo;
            RevCommit parent = (RevCommit) ((IFn) const__2.getRawRoot()).invoke(repo);
            DirCache index = repository.readDirCache();
            try (ObjectInserter inserter = repository.newObjectInserter(); RevWalk walk = new RevWalk(repository)) {
                ObjectId tree = index.writeTree(inserter);
                // Comparing tree ids makes a commit of unchanged content a no-op. The caller gets
                // the existing head back, the ref does not move, and no empty commit enters the
                // history.
                if (parent != null && parent.getTree().getId().equals(tree)) {
                    return parent;
                }
                CommitBuilder commit = new CommitBuilder();
                commit.setTreeId(tree);
                // booleanCast treats only nil and false as false, so any other discard-history
                // value starts a root commit even when a head exists.
                if (parent != null && !RT.booleanCast(discard_history)) {
                    commit.setParentId(parent);
                }
                PersonIdent who = (PersonIdent) ((IFn) const__3.getRawRoot()).invoke(RT.get(commit_info, const__4));
                commit.setAuthor(who);
                commit.setCommitter(who);
                commit.setMessage((String) RT.get(commit_info, const__5));
                ObjectId id = inserter.insert(commit);
                // Flushing before the ref update makes the commit and its tree readable once the
                // ref points at them.
                inserter.flush();
                RefUpdate update = repository.updateRef((String) const__6.getRawRoot());
                update.setNewObjectId(id);
                // Using the zero id as the expected value requires the ref to be absent. A
                // mismatch with the actual ref yields LOCK_FAILURE, which the check below turns
                // into an IOException.
                update.setExpectedOldObjectId(parent != null ? parent : ObjectId.zeroId());
                // forceUpdate is needed because a discard-history commit does not descend from the
                // old head. For example, moving from head P to a parentless commit C reports
                // FORCED, which is accepted.
                RefUpdate.Result result = update.forceUpdate();
                if (result != RefUpdate.Result.NEW && result != RefUpdate.Result.FORCED && result != RefUpdate.Result.FAST_FORWARD) {
                    throw new IOException("Unable to update " + const__6.getRawRoot() + " in " + repository.getDirectory() + ": " + result);
                }
                return walk.parseCommit(id);
            }
        }

        @Override
        public Object invoke(Object repo, Object commit_info, Object discard_history) {
            try {
                return invokeStatic(repo, commit_info, discard_history);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
