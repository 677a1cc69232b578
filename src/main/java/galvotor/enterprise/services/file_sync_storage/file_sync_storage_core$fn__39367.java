/*
 * Computes a new active-commits map with add-active-commit, a pure update that
 * update-active-commits! runs as the swap function on the cache atom. In the result the repo's
 * :active is the new commit id and the given versions are merged into the repo's :submodules. It
 * writes nothing, so saving is left to the caller.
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
        public static final Var const__4 = RT.var("clojure.core", "distinct");
        public static final Keyword const__5 = RT.keyword(null, "active");
        public static final Var const__6 = RT.var("clojure.core", "concat");
        public static final Var const__7 = RT.var("clojure.core", "merge-with");
        public static final Var const__8 = RT.var("clojure.core", "comp");

        public static Object invokeStatic(Object active_commits, Object repo_id, Object commit_id, Object versions) {
            // A repo not yet recorded gives nil here; assoc on nil creates the map, so its first
            // commit yields {:active id :submodules ...}.
            Object repo = RT.get(active_commits, repo_id);
            // merge-with (comp vec distinct concat) joins the lists of a submodule present on both
            // sides: old [v1] plus new [v2] gives [v1 v2], while old [v1] plus new [v1] stays
            // [v1]. Equality compares whole maps, so the same internal commit with a different
            // external one is kept twice. A submodule on only one side passes through.
            Object submodules = ((IFn) const__7.getRawRoot()).invoke(
                    ((IFn) const__8.getRawRoot()).invoke(const__3.getRawRoot(), const__4.getRawRoot(), const__6.getRawRoot()),
                    RT.get(repo, const__2, PersistentArrayMap.EMPTY), versions);
            // The {} default for :submodules keeps that value a map, empty at least, even when
            // neither side has any; other keys of the repo's record survive.
            return RT.assoc(active_commits, repo_id, RT.assoc(RT.assoc(repo, const__5, commit_id), const__2, submodules));
        }

        @Override
        public Object invoke(Object active_commits, Object repo_id, Object commit_id, Object versions) {
            return invokeStatic(active_commits, repo_id, commit_id, versions);
        }
    }
}
