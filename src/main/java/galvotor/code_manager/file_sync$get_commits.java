/*
 * Turns the commit records that the storage's get-commits returns for repo-id between start and
 * end into a vector of their :commit values.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Get a list of commit shas via get-commits: those of repo-id from start to end, oldest first.
 */
public final class file_sync$get_commits extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "mapv");
    public static final Keyword const__1 = RT.keyword(null, "commit");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "get-commits");

    public static Object invokeStatic(Object file_sync, Object repo_id, Object start, Object end) {
        // Using the :commit keyword as the function keeps both order and length; e.g. ({:commit
        // "a"} {:commit "b"}) gives ["a" "b"], and a record with no :commit leaves nil in its
        // slot.
        return ((IFn) const__0.getRawRoot()).invoke(const__1, ((IFn) const__2.getRawRoot()).invoke(file_sync, repo_id, start, end));
    }

    @Override
    public Object invoke(Object file_sync, Object repo_id, Object start, Object end) {
        return invokeStatic(file_sync, repo_id, start, end);
    }
}
