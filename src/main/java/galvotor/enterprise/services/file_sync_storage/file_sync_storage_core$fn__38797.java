/*
 * Defines the var committed-submodules, whose function lists the gitlink entries in the tree of
 * the latest commit. It fetches the commit through latest-commit and walks its tree recursively.
 * It collects each gitlink entry's name with the hex id of the commit it points to. A repository
 * without commits yields the empty map.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Defines committed-submodules (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38797 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "committed-submodules");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "doc"), "The submodules (gitlinks) in repo's latest commit, as a map of submodule name to commit id.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new committed_submodules());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The submodules (gitlinks) in repo's latest commit, as a map of submodule name to commit id.
     */
    public static final class committed_submodules extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");

        public static Object invokeStatic(Object repo) throws Exception {
            IPersistentMap gitlinks = PersistentArrayMap.EMPTY;
            RevCommit latest = (RevCommit) ((IFn) const__2.getRawRoot()).invoke(repo);
            if (latest == null) {
                return gitlinks;
            }
            try (TreeWalk walk = new TreeWalk((Repository) repo)) {
                walk.addTree(latest.getTree());
                // With recursion on, the walk descends into subtrees itself and next() stops only
                // on non-tree entries, so gitlinks at any depth are seen.
                walk.setRecursive(true);
                while (walk.next()) {
                    // Index 0 is the only tree added. Regular files, symlinks and executables are
                    // skipped.
                    if (walk.getFileMode(0) == FileMode.GITLINK) {
                        // getNameString gives only the last path component, so submodules/foo is
                        // keyed by "foo". If two gitlinks share a last component in different
                        // directories, the map keeps the one met later in the walk. getName
                        // renders the id as 40 hex characters.
                        gitlinks = gitlinks.assoc(walk.getNameString(), walk.getObjectId(0).getName());
                    }
                }
            }
            return gitlinks;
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
