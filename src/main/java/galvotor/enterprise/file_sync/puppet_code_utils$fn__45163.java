/*
 * Defines updated-status, which folds a working-directory status into three sorted path vectors.
 * Each output key merges two status categories: deleted_files from removed and missing, new_files
 * from added and untracked, and updated_files from changed and modified. As a result, staged and
 * unstaged changes land together. Running invokeStatic sets the var's metadata and binds its root
 * to a new updated_status, so it must run before callers resolve the var.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn updated-status :- UpdatedStatus [working-dir-status]): new, deleted and changed files of a WorkingDirStatus, sorted.
 */
public final class puppet_code_utils$fn__45163 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "updated-status");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "working-dir-status")))),
            RT.keyword(null, "doc"), "Returns the UpdatedStatus of a WorkingDirStatus: the files that are new, deleted\n  and changed, whether or not they are staged yet.",
            RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Keyword const__2 = RT.keyword(null, "deleted_files");
    public static final Keyword const__3 = RT.keyword(null, "new_files");
    public static final Keyword const__4 = RT.keyword(null, "updated_files");
    public static final Keyword const__5 = RT.keyword(null, "removed");
    public static final Keyword const__6 = RT.keyword(null, "missing");
    public static final Keyword const__7 = RT.keyword(null, "added");
    public static final Keyword const__8 = RT.keyword(null, "untracked");
    public static final Keyword const__9 = RT.keyword(null, "changed");
    public static final Keyword const__10 = RT.keyword(null, "modified");
    public static final Var const__11 = RT.var("clojure.core", "vec");
    public static final Var const__12 = RT.var("clojure.core", "sort");
    public static final Var const__13 = RT.var("clojure.core", "distinct");
    public static final Var const__14 = RT.var("clojure.core", "concat");

    /**
     * This class is the function the var is bound to. Its static methods do the work, and invoke
     * only forwards to them.
     */
    public static final class updated_status extends AFunction {
        /** (vec (sort (distinct (concat (staged status) (unstaged status))))) */
        static Object paths(Object status, Keyword staged, Keyword unstaged) {
            // RT.get returns nil for an absent category, and concat treats nil as empty. So a
            // status lacking missing still yields the removed paths.
            Object paths = ((IFn) const__14.getRawRoot()).invoke(RT.get(status, staged), RT.get(status, unstaged));
            // distinct drops a path listed in both categories, and sort orders by natural string
            // comparison. For example, removed [b a] with missing [a] gives [a b].
            return ((IFn) const__11.getRawRoot()).invoke(((IFn) const__12.getRawRoot()).invoke(((IFn) const__13.getRawRoot()).invoke(paths)));
        }

        public static Object invokeStatic(Object working_dir_status) {
            // The three keys are distinct keywords, so mapUniqueKeys builds the map without
            // duplicate checks. An empty status gives three empty vectors.
            return RT.mapUniqueKeys(const__2, paths(working_dir_status, const__5, const__6),
                    const__3, paths(working_dir_status, const__7, const__8),
                    const__4, paths(working_dir_status, const__9, const__10));
        }

        @Override
        public Object invoke(Object working_dir_status) {
            return invokeStatic(working_dir_status);
        }
    }

    public static Object invokeStatic() {
        // Metadata is set before the root is bound, and the var itself is returned, as a def
        // returns its var.
        const__0.setMeta(const__1);
        const__0.bindRoot(new updated_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
