package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Whether commit-one is contained in commit-two: they are equal, or the commits up to
 * commit-two start at commit-one (the deploy commit first, the client's synced commit second).
 */
public final class file_sync$contains_commit_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "get-commits");

    public static Object invokeStatic(Object file_sync, Object repo_id, Object commit_one, Object commit_two) {
        // Equal commits count as contained without a storage lookup, even where get-commits would
        // return nothing for that range.
        if (Util.equiv(commit_one, commit_two)) {
            return Boolean.TRUE;
        }
        Object commits = ((IFn) const__0.getRawRoot()).invoke(file_sync, repo_id, commit_one, commit_two);
        // An empty range counts as not contained; otherwise commit-one must be the first element
        // of the range up to commit-two.
        return RT.count(commits) > 0 && Util.equiv(commit_one, RT.first(commits)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object file_sync, Object repo_id, Object commit_one, Object commit_two) {
        return invokeStatic(file_sync, repo_id, commit_one, commit_two);
    }
}
