/*
 * Defines versioned-dirs-ttl, which reads how many minutes superseded versioned dirs are kept from
 * a repo config map, defaulting to 30. Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn versioned-dirs-ttl [repo-config]): Minutes a superseded versioned dir of the repo is
 * kept: its versioned-dirs-ttl, 30 by default.
 */
public final class versioned_sync$fn__43623 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "versioned-dirs-ttl");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs-ttl");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-config])"),
            RT.keyword(null, "doc"), "Minutes a superseded versioned dir of the repo is kept: its versioned-dirs-ttl, 30 by default.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_dirs_ttl extends AFunction {
        public static Object invokeStatic(Object repo_config) {
            // The default applies when the key is absent or the config is nil. A key present with
            // a nil value yields nil. {:versioned-dirs-ttl 60} gives 60, and {} gives 30L, a Long
            // so expired?'s longValue works on it.
            return RT.get(repo_config, const__0, 30L);
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new versioned_dirs_ttl());
        return const__1;
    }
}
