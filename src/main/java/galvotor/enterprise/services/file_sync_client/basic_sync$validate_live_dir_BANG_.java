package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Throws a sync error (ex-info of SyncError) when live-dir is not a directory it can sync into: an
 * existing file, or a path inside the repo's git dir or holding it.
 */
public final class basic_sync$validate_live_dir_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-sync");
    public static final Keyword const__4 = RT.keyword(null, "msg");
    public static final Keyword const__5 = RT.keyword(null, "repo-name");
    public static final Keyword const__6 = RT.keyword(null, "repo-path");
    public static final Keyword const__7 = RT.keyword(null, "live-dir");
    public static final Keyword const__8 = RT.keyword(null, "live-dir-diff");

    public static Object invokeStatic(Object live_dir, Object git_dir, Object repo_id) throws Exception {
        Path live = new File(live_dir.toString()).getCanonicalFile().toPath();
        Path git = new File(git_dir.toString()).getCanonicalFile().toPath();
        String msg = null;
        if (live.startsWith(git) || git.startsWith(live)) {
            msg = "Live dir " + live_dir + " overlaps the git dir " + git_dir;
        } else if (Files.exists(live) && !Files.isDirectory(live)) {
            msg = "Live dir " + live_dir + " exists and is not a directory";
        }
        if (msg != null) {
            msg = msg + " of repository " + ((IFn) const__0.getRawRoot()).invoke(repo_id);
            throw (Exception) ((IFn) const__1.getRawRoot()).invoke(msg, RT.map(const__2, const__3.getRawRoot(), const__4, msg,
                    const__5, ((IFn) const__0.getRawRoot()).invoke(repo_id), const__6, git_dir.toString(),
                    const__7, live_dir.toString(), const__8, null));
        }
        return null;
    }

    @Override
    public Object invoke(Object live_dir, Object git_dir, Object repo_id) {
        try {
            return invokeStatic(live_dir, git_dir, repo_id);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
