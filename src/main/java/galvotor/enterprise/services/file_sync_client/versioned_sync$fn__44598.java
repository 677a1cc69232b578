/*
 * Defines versioned-repos and binds it to its var. The function walks repos-config entry by entry
 * and keeps, under the same key, each config that versioned-repo? accepts. It returns a new
 * persistent map, and the input is not changed.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.util.Map;

/**
 * (s/defn versioned-repos [repos-config]): The repos of repos-config that the client syncs into
 * versioned dirs: {repo-id repo-config}.
 */
public final class versioned_sync$fn__44598 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repo?");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repos");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repos-config])"),
            RT.keyword(null, "doc"), "The repos of repos-config that the client syncs into versioned dirs: {repo-id repo-config}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_repos extends AFunction {
        public static Object invokeStatic(Object repos_config) {
            // Starting from an empty map makes an empty or null repos-config yield an empty map,
            // not null.
            Object out = clojure.lang.PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repos_config); s != null; s = s.next()) {
                // Each element must be a map entry, so repos-config has to be a map from repo id
                // to config.
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(e.getValue()))) {
                    // Example: for {:a {:versioned-dirs true} :b {}}, only :a is kept, and only
                    // when client-active? holds for its config; :b lacks :versioned-dirs.
                    out = RT.assoc(out, e.getKey(), e.getValue());
                }
            }
            return out;
        }

        @Override
        public Object invoke(Object repos_config) {
            return invokeStatic(repos_config);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new versioned_repos());
        return const__1;
    }
}
