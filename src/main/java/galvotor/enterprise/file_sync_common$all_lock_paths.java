/*
 * Gathers lock-file paths in three steps: walk repos-for-cleaning, ask repo-git-dirs for each
 * repo's git dirs, and collect what git-dir-lock-paths returns for each dir. All paths go into one
 * vector in that order.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The paths of all lock files, existing or not, in the bare repos of repos under data-dir and in
 * those of their submodules.
 */
public final class file_sync_common$all_lock_paths extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repos-for-cleaning");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "repo-git-dirs");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "git-dir-lock-paths");
    public static final Keyword const__3 = RT.keyword(null, "submodules-dir");

    public static Object invokeStatic(Object data_dir, Object repos) {
        Object paths = PersistentVector.EMPTY;
        // Each item must be a map entry. Its key is passed as the repo id, and its value's
        // :submodules-dir is passed along to repo-git-dirs.
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(repos)); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            Object dirs = ((IFn) const__1.getRawRoot()).invoke(data_dir, e.key(), RT.get(e.val(), const__3));
            // Both dirs and each lock-path collection must be non-null Iterables for the enhanced
            // for loops. A path returned twice is added twice, and no repos give [].
            for (Object dir : (Iterable<?>) dirs) {
                for (Object p : (Iterable<?>) ((IFn) const__2.getRawRoot()).invoke(dir)) {
                    paths = RT.conj((PersistentVector) paths, p);
                }
            }
        }
        return paths;
    }

    @Override
    public Object invoke(Object data_dir, Object repos) {
        return invokeStatic(data_dir, repos);
    }
}
