/*
 * Sorts the submodule ids of a repo-status and splits them against the ids of the latest commit;
 * submodule-summary is bound to this function. An id absent from committed-submodules is new, and
 * a committed id whose staging status is not clean is modified. A committed id no longer in the
 * status is deleted, and every current id goes in the all list. Example: submodules :a (not clean)
 * and :b, with committed (:a :c), give all [:a :b], new [:b], deleted [:c], modified [:a].
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines submodule-summary (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39719 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-summary");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-status"), Symbol.intern(null, "committed-submodules"))})), RT.keyword(null, "doc"), "The SubmoduleSummary of a repo-status: all its submodules, those new or deleted since the latest\n  commit (whose submodule ids are committed-submodules), and those whose staging directory changed.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new submodule_summary());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The SubmoduleSummary of a repo-status: all its submodules, those new or deleted since the latest
     * commit (whose submodule ids are committed-submodules), and those whose staging directory changed.
     */
    public static final class submodule_summary extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "submodules");
        public static final Var const__3 = RT.var("clojure.core", "sort");
        public static final Var const__4 = RT.var("clojure.core", "some");
        public static final Keyword const__5 = RT.keyword(null, "staging_dir");
        public static final Keyword const__6 = RT.keyword(null, "clean");
        public static final Keyword const__7 = RT.keyword(null, "all-submodules");
        public static final Keyword const__8 = RT.keyword(null, "new-submodules");
        public static final Keyword const__9 = RT.keyword(null, "deleted-submodules");
        public static final Keyword const__10 = RT.keyword(null, "modified-submodules");

        /**
         * Membership is tested by equality, so committed ids must have the same type as the keys
         * of :submodules.
         */
        public static Object invokeStatic(Object repo_status, Object committed_submodules) {
            Object submodules = RT.get(repo_status, const__2);
            // cons on a vector appends, so each vector keeps the order its ids were visited in.
            IPersistentVector all = PersistentVector.EMPTY, added = PersistentVector.EMPTY, deleted = PersistentVector.EMPTY, modified = PersistentVector.EMPTY;
            // Sorting makes the lists deterministic and requires the ids to be mutually
            // comparable; a missing :submodules sorts to an empty sequence.
            for (ISeq s = RT.seq(((IFn) const__3.getRawRoot()).invoke(RT.keys(submodules))); s != null; s = s.next()) {
                Object id = s.first();
                all = all.cons(id);
                // some with a one-element set as predicate scans committed_submodules for id, a
                // linear search for each submodule.
                if (!RT.booleanCast(((IFn) const__4.getRawRoot()).invoke(RT.set(id), committed_submodules))) {
                    added = added.cons(id);
                } else if (RT.get(RT.get(RT.get(submodules, id), const__5), const__6) == Boolean.FALSE) {
                    // Reached only for committed ids. The identity test against Boolean.FALSE
                    // means a missing :staging_dir, as when status was computed without staging,
                    // gives nil and never marks a submodule modified.
                    modified = modified.cons(id);
                }
            }
            // Deleted ids follow the order of committed_submodules, not sorted order, and an id
            // listed twice there is added twice.
            for (ISeq s = RT.seq(committed_submodules); s != null; s = s.next()) {
                if (!RT.booleanCast(RT.contains(submodules, s.first()))) {
                    deleted = deleted.cons(s.first());
                }
            }
            return RT.mapUniqueKeys(const__7, all, const__8, added, const__9, deleted, const__10, modified);
        }

        @Override
        public Object invoke(Object repo_status, Object committed_submodules) {
            return invokeStatic(repo_status, committed_submodules);
        }
    }
}
