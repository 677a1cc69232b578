package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.TreeSet;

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

    public static final class updated_status extends AFunction {
        static Object paths(Object status, Keyword staged, Keyword unstaged) {
            TreeSet<String> paths = new TreeSet<>();
            for (ISeq s = RT.seq(RT.get(status, staged)); s != null; s = s.next()) {
                paths.add((String) s.first());
            }
            for (ISeq s = RT.seq(RT.get(status, unstaged)); s != null; s = s.next()) {
                paths.add((String) s.first());
            }
            return PersistentVector.create(new ArrayList<Object>(paths));
        }

        @Override
        public Object invoke(Object working_dir_status) {
            return RT.mapUniqueKeys(const__2, paths(working_dir_status, const__5, const__6),
                    const__3, paths(working_dir_status, const__7, const__8),
                    const__4, paths(working_dir_status, const__9, const__10));
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new updated_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
