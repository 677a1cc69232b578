/*
 * Recursively deletes a submodule's bare repo with JGit's FileUtils, logs that at info level
 * through clojure.tools.logging, then passes on to delete-submodule-live-dir and returns its
 * result. The log helper resolves its logger by the core namespace's name on every call.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.io.IOException;
import org.eclipse.jgit.util.FileUtils;

/**
 * Deletes the bare repo of the submodule at submodule-path of repo-id, which its parent no
 * longer has, then its live dir.
 */
public final class file_sync_client_core$delete_submodule_git_dir extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "delete-submodule-live-dir");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__4 = RT.keyword(null, "info");

    public static Object invokeStatic(Object repo_id, Object submodule_path, Object submodule_bare_repo, Object submodule_live_dir) throws IOException {
        // RECURSIVE removes the contents too, and SKIP_MISSING makes an already absent directory a
        // no-op rather than an IOException, so a rerun after a partial deletion still proceeds.
        FileUtils.delete(new File(String.valueOf(submodule_bare_repo)), FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
        // Written only after the delete returns; an IOException skips both this line and the
        // live-dir deletion.
        log(const__4, null, "Deleted the bare repo " + submodule_bare_repo + " of the removed submodule " + submodule_path + " of repo " + repo_id);
        // submodule-path stops here; the live-dir function receives repo-id, the bare repo and the
        // live dir.
        return ((IFn) const__0.getRawRoot()).invoke(repo_id, submodule_bare_repo, submodule_live_dir);
    }

    @Override
    public Object invoke(Object repo_id, Object submodule_path, Object submodule_bare_repo, Object submodule_live_dir) {
        try {
            return invokeStatic(repo_id, submodule_path, submodule_bare_repo, submodule_live_dir);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    static void log(Object level, Throwable t, Object msg) {
        // The logger comes from the *logger-factory* value bound at call time, under the core
        // namespace's name.
        Object logger = ((IFn) const__1.getRawRoot()).invoke(const__3.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
        ((IFn) const__2.getRawRoot()).invoke(logger, level, t, msg);
    }
}
