/*
 * Compares the canonical forms of live-dir and git-dir and raises a sync error through
 * throw-error! when either contains the other or when live-dir names an existing non-directory.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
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
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "sync-error");

    public static Object invokeStatic(Object live_dir, Object git_dir, Object repo_id) throws Exception {
        // Canonicalising resolves . and .. segments and, where the platform does, symbolic links,
        // so /srv/a/../git and /srv/git compare equal; it can throw IOException, which invoke
        // rethrows unwrapped.
        Path live = new File(live_dir.toString()).getCanonicalFile().toPath();
        Path git = new File(git_dir.toString()).getCanonicalFile().toPath();
        String msg = null;
        // Path.startsWith compares whole name elements, so /srv/gitlive is not inside /srv/git,
        // while equal paths match. The overlap check wins when both problems apply.
        if (live.startsWith(git) || git.startsWith(live)) {
            msg = "Live dir " + live_dir + " overlaps the git dir " + git_dir;
        } else if (Files.exists(live) && !Files.isDirectory(live)) {
            msg = "Live dir " + live_dir + " exists and is not a directory";
        }
        // sync-error receives repo-id, the message with the repository's name appended, git-dir,
        // live-dir and nil.
        if (msg != null) {
            ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(repo_id,
                    msg + " of repository " + ((IFn) const__0.getRawRoot()).invoke(repo_id), git_dir, live_dir, null));
        }
        // Returns nil when both checks pass; validate-repo-for-sync! discards the value anyway.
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
