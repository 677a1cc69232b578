/*
 * Points the client repo's synced-commit branch at latest-commit-id and returns that id, or rolls
 * the branch back and raises a fetch error. The commit must already be in the object database
 * before a forced ref update moves the branch. On any failure, a second forced update restores
 * initial-commit-id, or deletes the branch when that id is nil. The error carries the repo id, a
 * message with repo info, the repo path and the original exception.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.IOException;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.Repository;

/**
 * Updates a branch of the client repo with the most recent commits from the server's git repo.
 * If the update fails, attempts to reset client dir state and throws a fetch error, so that
 * the sync can be attempted again on the next poll interval.
 */
public final class file_sync_client_core$update_synced_commit_branch_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "fetch-error");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "synced-commit-branch-name");

    /**
     * NEW, FORCED, FAST_FORWARD and NO_CHANGE count as success; results such as LOCK_FAILURE or
     * REJECTED make the update throw and start the rollback.
     */
    static boolean updated(RefUpdate.Result result) {
        return result == RefUpdate.Result.NEW || result == RefUpdate.Result.FORCED
                || result == RefUpdate.Result.FAST_FORWARD || result == RefUpdate.Result.NO_CHANGE;
    }

    public static Object invokeStatic(Object repo, Object repo_id, Object repo_path, Object initial_commit_id, Object latest_commit_id) {
        Repository r = (Repository) repo;
        // The branch name is read from the var on each call and prefixed with refs/heads/.
        String ref = Constants.R_HEADS + const__3.getRawRoot();
        try {
            ObjectId latest = ObjectId.fromString(latest_commit_id.toString());
            // Checking first keeps the ref from being pointed at an object that the fetch did not
            // bring in.
            if (!r.getObjectDatabase().has(latest)) {
                throw new IOException("Commit " + latest_commit_id + " is missing after the fetch");
            }
            RefUpdate update = r.updateRef(ref);
            update.setNewObjectId(latest);
            // Forcing lets the branch move even when the new commit does not descend from the
            // branch's current commit.
            update.setForceUpdate(true);
            RefUpdate.Result result = update.update();
            if (!updated(result)) {
                throw new IOException("Updating " + ref + " to " + latest_commit_id + " failed: " + result);
            }
            return latest_commit_id;
        } catch (Exception e) {
            try {
                RefUpdate reset = r.updateRef(ref);
                reset.setForceUpdate(true);
                if (initial_commit_id == null) {
                    reset.delete();
                } else {
                    reset.setNewObjectId(ObjectId.fromString(initial_commit_id.toString()));
                    reset.update();
                }
            } catch (Exception reset_failure) {
                // A rollback failure is attached as a suppressed exception of the first one, so
                // the error raised below carries both.
                e.addSuppressed(reset_failure);
            }
            return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(repo_id, ((IFn) const__2.getRawRoot()).invoke(
                    "Unable to update the " + ref + " branch to the latest commit.", repo_id, repo_path), repo_path.toString(), e));
        }
    }

    @Override
    public Object invoke(Object repo, Object repo_id, Object repo_path, Object initial_commit_id, Object latest_commit_id) {
        return invokeStatic(repo, repo_id, repo_path, initial_commit_id, latest_commit_id);
    }
}
