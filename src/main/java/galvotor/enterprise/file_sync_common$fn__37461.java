package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn repo-url :- Str [server-repo-url repo-id]): the Git URL of a repo on the storage
 * server, server-repo-url/repo-id.
 */
public final class file_sync_common$fn__37461 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-url");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([server-repo-url repo-id])"),
            RT.keyword(null, "doc"), "The URL at which the storage server serves the repo repo-id.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /** Joins the repo URL and the repo id. */
    public static final class repo_url extends AFunction {
        public static Object invokeStatic(Object server_repo_url, Object repo_id) {
            String base = server_repo_url.toString();
            // A keyword id gives its bare name, with the colon and namespace dropped, so :r and
            // "r" are treated alike. Other values use toString.
            String id = repo_id instanceof Named ? ((Named) repo_id).getName() : repo_id.toString();
            return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/" + id;
        }

        @Override
        public Object invoke(Object server_repo_url, Object repo_id) {
            return invokeStatic(server_repo_url, repo_id);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new repo_url());
        return const__0;
    }
}
