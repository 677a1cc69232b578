package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn submodule-url :- Str [server-repo-url repo-id submodule-path]): the Git URL of a
 * submodule's repo on the storage server, server-repo-url/repo-id/submodule-path (its bare repo
 * lies at the same place under the data dir).
 */
public final class file_sync_common$fn__37486 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodule-url");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([server-repo-url repo-id submodule-path])"),
            RT.keyword(null, "doc"), "The URL at which the storage server serves the submodule at submodule-path\n  of the repo repo-id.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "repo-url");

    /** Appends the submodule path to the repo's URL. */
    public static final class submodule_url extends AFunction {
        public static Object invokeStatic(Object server_repo_url, Object repo_id, Object submodule_path) {
            return ((IFn) const__2.getRawRoot()).invoke(server_repo_url, repo_id) + "/" + submodule_path;
        }

        @Override
        public Object invoke(Object server_repo_url, Object repo_id, Object submodule_path) {
            return invokeStatic(server_repo_url, repo_id, submodule_path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodule_url());
        return const__0;
    }
}
