/*
 * Defines versioned-sync-error and binds it to its var. The function builds a message from the
 * repo id's name and the cause's message. It returns, without throwing, an ex-info holding that
 * message, the data from sync-error and the original cause.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn versioned-sync-error [repo-id repo-config git-dir cause]): The sync error (ex-info of
 * SyncError) of a versioned sync of the repo that failed with cause.
 */
public final class versioned_sync$fn__44383 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("clojure.core", "ex-info");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "sync-error");
    public static final Keyword const__3 = RT.keyword(null, "live-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-sync-error");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-id repo-config git-dir cause])"),
            RT.keyword(null, "doc"), "The sync error (ex-info of SyncError) of a versioned sync of the repo that failed with cause.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_sync_error extends AFunction {
        public static Object invokeStatic(Object repo_id, Object repo_config, Object git_dir, Object cause) {
            // name requires repo-id to be a keyword, symbol or string, and cause must be a
            // Throwable. Example: repo :docs with cause message "disk full" gives "Versioned sync
            // of repo docs failed: disk full"; a null cause message appears as "null".
            String msg = "Versioned sync of repo " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " failed: " + ((Throwable) cause).getMessage();
            // sync-error receives the repo id, the same message, git-dir, the :live-dir config as
            // a string, a null fifth argument and the cause message as a string. String.valueOf
            // turns a missing value into the text "null" rather than passing null.
            return ((IFn) const__1.getRawRoot()).invoke(msg, ((IFn) const__2.getRawRoot()).invoke(repo_id, msg, git_dir,
                    String.valueOf(RT.get(repo_config, const__3)), null, String.valueOf(((Throwable) cause).getMessage())), cause);
        }

        @Override
        public Object invoke(Object repo_id, Object repo_config, Object git_dir, Object cause) {
            return invokeStatic(repo_id, repo_config, git_dir, cause);
        }
    }

    @Override
    public Object invoke() {
        const__4.setMeta(meta);
        const__4.bindRoot(new versioned_sync_error());
        return const__4;
    }
}
