/*
 * Defines the var working-tree-iterator, whose function picks the JGit work-tree iterator used
 * when staging. A truthy honor-gitignore returns a plain FileTreeIterator, which applies the
 * repository's ignore rules. Otherwise it returns AllFilesIterator, a FileTreeIterator subclass
 * that reports no entry as ignored at any depth. stage-working-dir! asks for a new iterator for
 * each of its add commands.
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
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.AbstractTreeIterator;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.util.FS;

/**
 * Defines working-tree-iterator (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38829 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "working-tree-iterator");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "honor-gitignore"))})), RT.keyword(null, "doc"), "An iterator over repo's work tree. Unless honor-gitignore, it treats no file as ignored, so\n  that .gitignore'd content is staged and committed too.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new working_tree_iterator());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * An iterator over repo's work tree. Unless honor-gitignore, it treats no file as ignored, so
     * that .gitignore'd content is staged and committed too.
     */
    public static final class working_tree_iterator extends AFunction {
        public static Object invokeStatic(Object repo, Object honor_gitignore) {
            Repository repository = (Repository) repo;
            // booleanCast treats only nil and false as false. So nil selects AllFilesIterator,
            // while any other value, even 0, selects FileTreeIterator.
            return RT.booleanCast(honor_gitignore) ? new FileTreeIterator(repository) : new AllFilesIterator(repository);
        }

        @Override
        public Object invoke(Object repo, Object honor_gitignore) {
            return invokeStatic(repo, honor_gitignore);
        }

        /** A FileTreeIterator, down to every subdirectory, for which no entry is ignored. */
        public static final class AllFilesIterator extends FileTreeIterator {
            public AllFilesIterator(Repository repo) {
                super(repo);
            }

            /**
             * Child constructor used by enterSubtree. It passes the parent iterator, the directory
             * to list and the parent's file-system abstraction.
             */
            AllFilesIterator(AllFilesIterator parent, File root, FS fs) {
                super(parent, root, fs);
            }

            /**
             * Answering false for every entry is what stops .gitignore and exclude rules from
             * filtering anything out.
             */
            @Override
            protected boolean isEntryIgnored(int pathLength) {
                return false;
            }

            /**
             * Without this override, the child iterator for a subdirectory would be a plain
             * FileTreeIterator, and ignore rules would apply again below the top level. The cast
             * holds because FileTreeIterator builds its entries as FileEntry.
             */
            @Override
            protected AbstractTreeIterator enterSubtree() {
                return new AllFilesIterator(this, ((FileTreeIterator.FileEntry) current()).getFile(), fs);
            }
        }
    }
}
