package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn repo-state :- SingleRepoState ...): a repo's state after a sync.
 */
public final class file_sync_common$fn__37778 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-state");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([status latest-commit] [status latest-commit submodules])"),
            RT.keyword(null, "doc"), "The SingleRepoState of a repo after a sync: its RepoStatus, its latest Commit\n  (or nil) and, when given, the states of its submodules keyed by submodule.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "status");
    /**
     * This key is spelled :latest_commit with an underscore, unlike the hyphenated keys elsewhere,
     * and readers must use the same spelling.
     */
    public static final Keyword const__3 = RT.keyword(null, "latest_commit");
    public static final Keyword const__4 = RT.keyword(null, "submodules");

    /** {:status :latest_commit} with :submodules when given. */
    public static final class repo_state extends AFunction {
        public static Object invokeStatic(Object status, Object latest_commit, Object submodules) {
            // :latest_commit is always present, even when its value is nil.
            Object m = RT.mapUniqueKeys(const__2, status, const__3, latest_commit);
            // Only a null submodules leaves the key out; an empty map is still stored under
            // :submodules.
            return submodules == null ? m : RT.assoc(m, const__4, submodules);
        }

        @Override
        public Object invoke(Object status, Object latest_commit) {
            // The two-argument form is the same as passing nil submodules, so the result has no
            // :submodules key.
            return invokeStatic(status, latest_commit, null);
        }

        @Override
        public Object invoke(Object status, Object latest_commit, Object submodules) {
            return invokeStatic(status, latest_commit, submodules);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new repo_state());
        return const__0;
    }
}
