package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn client-active? :- Bool [repo-config :- GitRepoConfig]): a repo is synced by the client
 * unless :client-active is false.
 */
public final class file_sync_common$fn__37729 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-config])"),
            RT.keyword(null, "doc"), "Whether the client fetches and syncs the repo of repo-config: unless its\n  :client-active is false.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "client-active");

    /** (not (false? (:client-active repo-config))) */
    public static final class client_active_QMARK_ extends AFunction {
        public static Object invokeStatic(Object repo_config) {
            // This is an identity test against Boolean.FALSE, so only false marks the repo
            // inactive. A missing key, nil, a nil repo-config or any other value leaves it active.
            return RT.get(repo_config, const__2) == Boolean.FALSE ? Boolean.FALSE : Boolean.TRUE;
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new client_active_QMARK_());
        return const__0;
    }
}
