/*
 * Recursively deletes a submodule's live dir with JGit's FileUtils, logs the deletion at info
 * level, and returns the live dir argument.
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
 * Deletes the live dir of a submodule of repo-id that its parent no longer has, logging it.
 */
public final class file_sync_client_core$delete_submodule_live_dir extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__3 = RT.keyword(null, "info");

    public static Object invokeStatic(Object repo_id, Object submodule_bare_repo, Object submodule_live_dir) throws IOException {
        // With SKIP_MISSING, a live dir that never existed or is already gone is not an error;
        // other failures throw IOException, which invoke rethrows unwrapped.
        FileUtils.delete(new File(String.valueOf(submodule_live_dir)), FileUtils.RECURSIVE | FileUtils.SKIP_MISSING);
        // The bare repo argument appears only in this message, where it identifies the submodule.
        log(const__3, null, "Deleted the live dir " + submodule_live_dir + " of the removed submodule " + submodule_bare_repo + " of repo " + repo_id);
        // Returning the argument lets delete-submodule-git-dir, and in turn
        // delete-submodule-ref-in-parent-git-dir, return the removed live dir.
        return submodule_live_dir;
    }

    @Override
    public Object invoke(Object repo_id, Object submodule_bare_repo, Object submodule_live_dir) {
        try {
            return invokeStatic(repo_id, submodule_bare_repo, submodule_live_dir);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    static void log(Object level, Throwable t, Object msg) {
        // The logger is resolved on every call from the current *logger-factory* binding, under
        // the core namespace's name.
        Object logger = ((IFn) const__0.getRawRoot()).invoke(const__2.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
        ((IFn) const__1.getRawRoot()).invoke(logger, level, t, msg);
    }
}
