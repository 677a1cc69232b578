/*
 * Turns a commit request map into the repos to commit, each as a two-element vector of repo id and
 * submodule ids, which do-commit! walks in order. A :commit-all request covers every key of the
 * configured repos map. Otherwise only the request's single :repo-id is named.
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
 * Defines repos-to-commit (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39924 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repos-to-commit");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repos"), Symbol.intern(null, "commit-request"))})), RT.keyword(null, "doc"), "The repos a commit request asks for, as [repo-id submodule-ids] pairs: every repo for\n  :commit-all, else its :repo-id with its :submodule-id or :submodule-ids (nil for all submodules).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new repos_to_commit());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The repos a commit request asks for, as [repo-id submodule-ids] pairs: every repo for
     * :commit-all, else its :repo-id with its :submodule-id or :submodule-ids (nil for all submodules).
     */
    public static final class repos_to_commit extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "commit-all");
        public static final Keyword const__3 = RT.keyword(null, "submodule-id");
        public static final Keyword const__4 = RT.keyword(null, "submodule-ids");
        public static final Keyword const__5 = RT.keyword(null, "repo-id");
        public static final Var const__6 = RT.var("clojure.core", "mapv");
        public static final Var const__7 = RT.var("clojure.core", "keyword");

        public static Object invokeStatic(Object repos, Object commit_request) {
            IPersistentVector pairs = PersistentVector.EMPTY;
            // A truthy :commit-all wins over any :repo-id or submodule fields. Each repo gets nil
            // submodule ids, and the pair order follows the repos map's key order; an empty repos
            // map gives [].
            if (RT.booleanCast(RT.get(commit_request, const__2))) {
                for (ISeq s = RT.seq(RT.keys(repos)); s != null; s = s.next()) {
                    pairs = pairs.cons(RT.vector(s.first(), null));
                }
                return pairs;
            }
            // :submodule-id takes precedence over :submodule-ids: when both are set, only the
            // single id is used.
            Object one = RT.get(commit_request, const__3);
            Object ids = one != null ? RT.vector(one) : RT.get(commit_request, const__4);
            // An empty or absent list gives nil rather than [], so {:submodule-ids []} means all
            // submodules. Otherwise each id becomes a keyword, e.g. ["a" "b"] -> [:a :b].
            Object submodule_ids = RT.seq(ids) == null ? null : ((IFn) const__6.getRawRoot()).invoke(const__7.getRawRoot(), ids);
            // The repo id is turned into a keyword through its string form, so "r1" -> :r1. The
            // result is a one-element vector such as [[:r1 [:a]]].
            return pairs.cons(RT.vector(RT.keyword(null, String.valueOf(RT.get(commit_request, const__5))), submodule_ids));
        }

        @Override
        public Object invoke(Object repos, Object commit_request) {
            return invokeStatic(repos, commit_request);
        }
    }
}
