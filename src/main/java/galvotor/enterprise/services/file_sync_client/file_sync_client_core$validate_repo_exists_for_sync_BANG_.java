/*
 * Raises a sync error unless the repo's bare git dir is non-empty and the live dir is either
 * missing or a directory; otherwise returns nil. The git dir is checked first, so when both checks
 * fail only the unfetched-repo message is reported.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/**
 * Throws a sync error unless the bare repo at git-dir exists, fetched, and live-dir is a
 * directory or absent, so that the live dir of repo-id can be synced.
 */
public final class file_sync_client_core$validate_repo_exists_for_sync_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "non-empty-dir?");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "sync-error");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");

    public static Object invokeStatic(Object live_dir, Object git_dir, Object repo_id) {
        File live = new File(String.valueOf(live_dir));
        String msg = null;
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(git_dir))) {
            msg = "The repo has not been fetched.";
        } else if (live.exists() && !live.isDirectory()) {
            msg = "The live dir " + live + " is not a directory.";
        }
        // The sync error receives the git dir and the live dir as strings, with nil as its last
        // argument.
        if (msg != null) {
            ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(repo_id, ((IFn) const__3.getRawRoot()).invoke(msg, repo_id, git_dir),
                    String.valueOf(git_dir), live.toString(), null));
        }
        return null;
    }

    @Override
    public Object invoke(Object live_dir, Object git_dir, Object repo_id) {
        return invokeStatic(live_dir, git_dir, repo_id);
    }
}
