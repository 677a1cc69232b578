package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines add-active-commit (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39367 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "add-active-commit");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "active-commits"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "commit-id"), Symbol.intern(null, "versions"))})), RT.keyword(null, "doc"), "active-commits with commit-id as repo repo-id's active commit, and each submodule version in\n  versions added to that submodule's active versions unless it is there already.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new add_active_commit());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * active-commits with commit-id as repo repo-id's active commit, and each submodule version in
     * versions added to that submodule's active versions unless it is there already.
     */
    public static final class add_active_commit extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "submodules");
        public static final Var const__3 = RT.var("clojure.core", "vec");
        public static final Var const__4 = RT.var("clojure.core", "some");
        public static final Keyword const__5 = RT.keyword(null, "active");

        public static Object invokeStatic(Object active_commits, Object repo_id, Object commit_id, Object versions) {
            Object repo = RT.get(active_commits, repo_id);
            Object submodules = RT.get(repo, const__2, PersistentArrayMap.EMPTY);
            for (ISeq s = RT.seq(versions); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                IPersistentVector active = (IPersistentVector) ((IFn) const__3.getRawRoot()).invoke(RT.get(submodules, e.key()));
                for (ISeq v = RT.seq(e.val()); v != null; v = v.next()) {
                    if (!RT.booleanCast(((IFn) const__4.getRawRoot()).invoke(RT.set(v.first()), active))) {
                        active = active.cons(v.first());
                    }
                }
                submodules = RT.assoc(submodules, e.key(), active);
            }
            repo = RT.assoc(RT.assoc(repo == null ? PersistentArrayMap.EMPTY : repo, const__5, commit_id), const__2, submodules);
            return RT.assoc(active_commits, repo_id, repo);
        }

        @Override
        public Object invoke(Object active_commits, Object repo_id, Object commit_id, Object versions) {
            return invokeStatic(active_commits, repo_id, commit_id, versions);
        }
    }
}
