/*
 * Binds repo-latest-commit, which picks one repo's entry out of the latest-commits map. The lookup
 * uses repo-id as the map key. A missing entry, or an entry with an :error value, leads to a fetch
 * error built from the repo name, a message and repo-path; otherwise the entry is returned
 * unchanged.
 */
package galvotor.enterprise.services.file_sync_client;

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
 * The storage server's latest commit entry of repo-id ({:commit :submodules}), or a
 * fetch error when the server named none or answered an error for it.
 */
public final class file_sync_client_core$fn__41300 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repo-latest-commit");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "latest-commits"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-path"))})), RT.keyword(null, "doc"), "The storage server's latest commit entry of repo-id ({:commit :submodules}), or a\n  fetch error when the server named none or answered an error for it.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "fetch-error");
    public static final Keyword const__4 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new repo_latest_commit());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn repo-latest-commit [latest-commits repo-id repo-path]) */
    public static final class repo_latest_commit extends AFunction {

        public static Object invokeStatic(Object latest_commits, Object repo_id, Object repo_path) {
            // latest-commits is keyed by repo-id keywords. A nil from RT.get covers both an absent
            // key and a key whose value is nil.
            Object entry = RT.get(latest_commits, repo_id);
            // repo-id must be a Keyword or the cast throws. getName drops the colon and any
            // namespace, so :site-content gives "site-content".
            String name = ((Keyword) repo_id).getName();
            if (entry == null) {
                // Whatever throw-error! returns is returned as is. repo-path is turned into a
                // string for the error, so it must be non-nil.
                return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(name,
                        "The file sync storage server has no repo " + name, repo_path.toString()));
            }
            // Any non-nil :error value, such as a message string, counts as a failure, and its
            // string form is appended to the message.
            if (RT.get(entry, const__4) != null) {
                return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(name,
                        "The file sync storage server could not give the latest commit: " + RT.get(entry, const__4), repo_path.toString()));
            }
            return entry;
        }

        @Override
        public Object invoke(Object latest_commits, Object repo_id, Object repo_path) {
            return invokeStatic(latest_commits, repo_id, repo_path);
        }
    }
}
