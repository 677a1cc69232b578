/*
 * Binds latest-commits-entry in its namespace and defines what it computes. The outer function's
 * invoke attaches the arglists and doc metadata and binds the var's root to a new
 * latest_commits_entry, so lookups of that var reach this code only after that call has run. The
 * inner function gets the repo's newest commit from latest-commit and reports its id under
 * :commit. It adds :submodules only when there is a commit and the config names a submodules dir.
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
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Defines latest-commits-entry (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39223 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commits-entry");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-config"))})), RT.keyword(null, "doc"), "What the latest-commits endpoint answers for one repo (LatestCommitOrErrorV1): the id of its\n  latest commit and, for a repo with submodules, each submodule's commit id and path.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Returns the var itself, which is what defining a var yields in Clojure.
        v.bindRoot(new latest_commits_entry());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * What the latest-commits endpoint answers for one repo (LatestCommitOrErrorV1): the id of its
     * latest commit and, for a repo with submodules, each submodule's commit id and path.
     */
    public static final class latest_commits_entry extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commit");
        public static final Keyword const__3 = RT.keyword(null, "commit");
        public static final Keyword const__4 = RT.keyword(null, "submodules-dir");
        public static final Keyword const__5 = RT.keyword(null, "submodules");
        public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "submodules-latest-commits");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "committed-submodules");

        public static Object invokeStatic(Object repo, Object repo_config) {
            // The root is read on every call, so a later rebinding of latest-commit is seen here;
            // its result must be a RevCommit or nil, or the cast throws.
            RevCommit latest = (RevCommit) ((IFn) const__2.getRawRoot()).invoke(repo);
            // getName gives the commit id as 40 hex characters; with no commit the entry is
            // {:commit nil} rather than an error.
            Object entry = RT.mapUniqueKeys(const__3, latest == null ? null : latest.getName());
            Object submodules_dir = RT.get(repo_config, const__4);
            // Both tests matter: without a commit :submodules is left out even when a submodules
            // dir is configured, and a repo config lacking :submodules-dir never gets the key.
            if (latest != null && submodules_dir != null) {
                entry = RT.assoc(entry, const__5, ((IFn) const__6.getRawRoot()).invoke(submodules_dir, ((IFn) const__7.getRawRoot()).invoke(repo)));
            }
            return entry;
        }

        @Override
        public Object invoke(Object repo, Object repo_config) {
            return invokeStatic(repo, repo_config);
        }
    }
}
