/*
 * Defines versioned-repo? and binds it to its var. The function returns a Boolean that is true
 * only when the config's :versioned-dirs value is truthy and client-active? is truthy for the same
 * config.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn versioned-repo? [repo-config]): True when the client syncs the repo into versioned dirs.
 */
public final class versioned_sync$fn__44563 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "versioned-dirs");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "client-active?");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repo?");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-config])"),
            RT.keyword(null, "doc"), "True when the client syncs the repo into versioned dirs.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_repo_QMARK_ extends AFunction {
        public static Object invokeStatic(Object repo_config) {
            // && short-circuits, so client-active? is not called when :versioned-dirs is missing,
            // nil or false. A null repo-config gives false, because RT.get on null returns null.
            // Example: {:versioned-dirs true} yields true only if client-active? accepts that map.
            return RT.booleanCast(RT.get(repo_config, const__0)) && RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(repo_config));
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new versioned_repo_QMARK_());
        return const__2;
    }
}
