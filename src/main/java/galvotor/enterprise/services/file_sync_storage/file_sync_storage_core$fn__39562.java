/*
 * Binds staging-dir-status to a function that asks JGit for the status of a repository's work
 * tree. The walk uses the iterator that working-tree-iterator builds for the honor-gitignore
 * setting. The six path sets of JGit's Status become Clojure sets in a map beside :clean. When
 * excluded-dir is given, that map goes through remove-submodules-from-status with excluded-dir and
 * ".gitmodules". With a nil excluded-dir the map is returned as JGit reported it.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.Set;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

/**
 * Defines staging-dir-status (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39562 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "staging-dir-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "honor-gitignore"), Symbol.intern(null, "excluded-dir"))})), RT.keyword(null, "doc"), "The WorkingDirStatus of repo's work tree against its latest commit, paths under excluded-dir\n  (a submodules-dir, whose content goes to the submodules) and .gitmodules left out.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new staging_dir_status());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The WorkingDirStatus of repo's work tree against its latest commit, paths under excluded-dir
     * (a submodules-dir, whose content goes to the submodules) and .gitmodules left out.
     */
    public static final class staging_dir_status extends AFunction {
        /**
         * Resolved through getRawRoot on each call, so a later rebinding of the var's root is
         * picked up.
         */
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "working-tree-iterator");
        public static final Keyword const__3 = RT.keyword(null, "clean");
        public static final Keyword const__4 = RT.keyword(null, "added");
        public static final Keyword const__5 = RT.keyword(null, "changed");
        public static final Keyword const__6 = RT.keyword(null, "missing");
        public static final Keyword const__7 = RT.keyword(null, "modified");
        public static final Keyword const__8 = RT.keyword(null, "removed");
        public static final Keyword const__9 = RT.keyword(null, "untracked");
        public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-common", "remove-submodules-from-status");

        public static Object invokeStatic(Object repo, Object honor_gitignore, Object excluded_dir) throws Exception {
            // The supplied iterator replaces JGit's default work tree walk, so what counts as
            // ignored depends on working-tree-iterator; repo must be a JGit Repository or the cast
            // throws.
            Status status = Git.wrap((Repository) repo).status()
                    .setWorkingTreeIt((WorkingTreeIterator) ((IFn) const__2.getRawRoot()).invoke(repo, honor_gitignore)).call();
            // The index of each set here fixes its key in the map below: 0 added, 1 changed, 2
            // missing, 3 modified, 4 removed, 5 untracked; reordering one list means reordering
            // the other.
            Object[] sets = {status.getAdded(), status.getChanged(), status.getMissing(), status.getModified(), status.getRemoved(), status.getUntracked()};
            for (int i = 0; i < sets.length; i++) {
                // Each JGit Set is copied into an immutable persistent set; an empty set gives an
                // empty persistent set, never nil.
                sets[i] = PersistentHashSet.create(((Set<?>) sets[i]).toArray());
            }
            // :clean is JGit's verdict over the whole work tree, taken before any paths under
            // excluded-dir or .gitmodules are dropped from the sets.
            Object result = RT.mapUniqueKeys(const__3, status.isClean(), const__4, sets[0], const__5, sets[1], const__6, sets[2],
                    const__7, sets[3], const__8, sets[4], const__9, sets[5]);
            // The .gitmodules that the storage writes into the index never exists in the staging directory.
            return excluded_dir == null ? result
                    : ((IFn) const__10.getRawRoot()).invoke(result, RT.vector(excluded_dir, ".gitmodules"));
        }

        /**
         * Declares no checked exceptions, so any exception from the JGit call is rethrown
         * unchanged through Util.sneakyThrow rather than wrapped.
         */
        @Override
        public Object invoke(Object repo, Object honor_gitignore, Object excluded_dir) {
            try {
                return invokeStatic(repo, honor_gitignore, excluded_dir);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
