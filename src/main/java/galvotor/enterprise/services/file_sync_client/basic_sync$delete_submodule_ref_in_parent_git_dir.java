/*
 * Works on a JGit Repository: the config change is written to disk before any files are touched,
 * and the result is whatever delete-submodule-git-dir returns.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

/**
 * Removes a deleted submodule from its parent repo: its section in the parent's git config, then
 * its bare repo and live dir (file-sync-client-core's delete-submodule-git-dir).
 */
public final class basic_sync$delete_submodule_ref_in_parent_git_dir extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "delete-submodule-git-dir");

    public static Object invokeStatic(Object repo, Object repo_id, Object path, Object submodule_bare_repo, Object submodule_live_dir) throws Exception {
        StoredConfig config = ((Repository) repo).getConfig();
        // The subsection name is the submodule path as a string, the same key set-submodule-urls!
        // writes under.
        config.unsetSection("submodule", path.toString());
        // Saving first means a failed save throws before anything is deleted, while a failed
        // deletion leaves the section already gone.
        config.save();
        return ((IFn) const__0.getRawRoot()).invoke(repo_id, path, submodule_bare_repo, submodule_live_dir);
    }

    @Override
    public Object invoke(Object repo, Object repo_id, Object path, Object submodule_bare_repo, Object submodule_live_dir) {
        try {
            return invokeStatic(repo, repo_id, path, submodule_bare_repo, submodule_live_dir);
        } catch (Exception e) {
            // Checked exceptions from save or the deletion are rethrown unwrapped, since invoke
            // cannot declare them.
            throw Util.sneakyThrow(e);
        }
    }
}
