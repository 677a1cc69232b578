/*
 * Defines the var latest-commit-info, whose function turns the repository's latest commit into the
 * map produced by file-sync-common's format-commit. It calls latest-commit and skips formatting
 * when that returns nil, so an empty repository yields nil rather than an error inside
 * format-commit.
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
import java.util.Arrays;

/**
 * Defines latest-commit-info (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38662 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "doc"), "The Commit map of the latest commit in repo, or nil.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new latest_commit_info());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The Commit map of the latest commit in repo, or nil.
     */
    public static final class latest_commit_info extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");
        public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "format-commit");

        public static Object invokeStatic(Object repo) {
            Object commit = ((IFn) const__2.getRawRoot()).invoke(repo);
            // The nil check means format-commit is never called with nil; any exception from
            // latest-commit propagates unchanged.
            return commit == null ? null : ((IFn) const__3.getRawRoot()).invoke(commit);
        }

        @Override
        public Object invoke(Object repo) {
            return invokeStatic(repo);
        }
    }
}
