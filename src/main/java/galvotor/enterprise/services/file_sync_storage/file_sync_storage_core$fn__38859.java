/*
 * Defines the var stage-working-dir!, whose function brings repo's index in line with its work
 * tree using two JGit add commands. The first adds new and modified files under ".". The second,
 * in update mode, visits only paths already tracked and removes those missing from the work tree.
 * Both take an iterator from working-tree-iterator, so honor-gitignore decides for both whether
 * ignored files are considered.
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
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

/**
 * Defines stage-working-dir! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38859 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "stage-working-dir!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "honor-gitignore"))})), RT.keyword(null, "doc"), "Stages everything in repo's work tree into its index: new and changed files are added, removed\n  files are removed (git add --all).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new stage_working_dir_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Stages everything in repo's work tree into its index: new and changed files are added, removed
     * files are removed (git add --all).
     */
    public static final class stage_working_dir_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "working-tree-iterator");

        public static Object invokeStatic(Object repo, Object honor_gitignore) throws Exception {
            Git git = Git.wrap((Repository) repo);
            // The pattern "." matches the whole work tree. This pass on its own never drops an
            // index entry whose file was deleted.
            git.add().addFilepattern(".").setWorkingTreeIterator((WorkingTreeIterator) ((IFn) const__2.getRawRoot()).invoke(repo, honor_gitignore)).call();
            // Iterators keep their walk position, so this command gets its own. Because it runs
            // after the first pass, it removes deleted tracked files without touching the ones
            // just added.
            git.add().addFilepattern(".").setUpdate(true).setWorkingTreeIterator((WorkingTreeIterator) ((IFn) const__2.getRawRoot()).invoke(repo, honor_gitignore)).call();
            // Returns nil; the staged result exists only in the repository's index.
            return null;
        }

        @Override
        public Object invoke(Object repo, Object honor_gitignore) {
            try {
                return invokeStatic(repo, honor_gitignore);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
