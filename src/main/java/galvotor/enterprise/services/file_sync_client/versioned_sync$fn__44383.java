package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (s/defn versioned-sync-error [repo-id repo-config git-dir cause]): The sync error (ex-info of
 * SyncError) of a versioned sync of the repo that failed with cause.
 */
public final class versioned_sync$fn__44383 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("clojure.core", "ex-info");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-sync");
    public static final Keyword const__4 = RT.keyword(null, "msg");
    public static final Keyword const__5 = RT.keyword(null, "repo-name");
    public static final Keyword const__6 = RT.keyword(null, "repo-path");
    public static final Keyword const__7 = RT.keyword(null, "live-dir");
    public static final Keyword const__8 = RT.keyword(null, "live-dir-diff");
    public static final Keyword const__9 = RT.keyword(null, "cause");
    public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-sync-error");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-id repo-config git-dir cause])"),
            RT.keyword(null, "doc"), "The sync error (ex-info of SyncError) of a versioned sync of the repo that failed with cause.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_sync_error extends AFunction {
        public static Object invokeStatic(Object repo_id, Object repo_config, Object git_dir, Object cause) throws Exception {
            String msg = "Versioned sync of repo " + ((IFn) const__0.getRawRoot()).invoke(repo_id) + " failed: " + ((Throwable) cause).getMessage();
            return ((IFn) const__1.getRawRoot()).invoke(msg, RT.map(const__2, const__3.getRawRoot(), const__4, msg, const__5, ((IFn) const__0.getRawRoot()).invoke(repo_id),
                    const__6, git_dir.toString(), const__7, String.valueOf(RT.get(repo_config, const__7)),
                    const__8, null, const__9, String.valueOf(((Throwable) cause).getMessage())), cause);
        }

        @Override
        public Object invoke(Object repo_id, Object repo_config, Object git_dir, Object cause) {
            try {
                return invokeStatic(repo_id, repo_config, git_dir, cause);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__10.setMeta(meta);
        const__10.bindRoot(new versioned_sync_error());
        return const__10;
    }
}
