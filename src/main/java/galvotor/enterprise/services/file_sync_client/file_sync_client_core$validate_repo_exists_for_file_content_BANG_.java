/*
 * Checks that git-dir is a non-empty directory before file content is read from it, raises a
 * content error if it is not, and returns nil when the check passes. Both the message and the
 * error depend on submodule-id. With no submodule, the message ends after "repo." and
 * content-error gets five arguments. With a submodule, the message names it and its id goes in as
 * a sixth argument.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a content error unless the client has the bare repo at git-dir (of repo-id or its
 * submodule submodule-id), from which the file at path of revision is read.
 */
public final class file_sync_client_core$validate_repo_exists_for_file_content_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "non-empty-dir?");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "content-error");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");

    public static Object invokeStatic(Object git_dir, Object repo_id, Object submodule_id, Object path, Object revision) {
        // non-empty-dir? also fails when git-dir does not exist or is a plain file, since
        // File.list then returns null.
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(git_dir))) {
            Object msg = ((IFn) const__1.getRawRoot()).invoke("The client has no copy of the repo" + (submodule_id == null ? "." : " of submodule " + submodule_id + "."), repo_id, git_dir);
            Object error = submodule_id == null
                    ? ((IFn) const__2.getRawRoot()).invoke(repo_id, msg, String.valueOf(git_dir), path, revision)
                    : ((IFn) const__2.getRawRoot()).invoke(repo_id, msg, String.valueOf(git_dir), path, revision, submodule_id.toString());
            ((IFn) const__3.getRawRoot()).invoke(error);
        }
        return null;
    }

    @Override
    public Object invoke(Object git_dir, Object repo_id, Object submodule_id, Object path, Object revision) {
        return invokeStatic(git_dir, repo_id, submodule_id, path, revision);
    }
}
