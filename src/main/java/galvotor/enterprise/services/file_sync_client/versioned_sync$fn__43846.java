/*
 * Defines active-parent-version, which looks up a repo's :active entry in a manifest map. Invoking
 * the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn active-parent-version [manifest repo-id]): The name of the repo's active versioned parent
 * dir in manifest, or nil.
 */
public final class versioned_sync$fn__43846 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "active");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-parent-version");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([manifest repo-id])"),
            RT.keyword(null, "doc"), "The name of the repo's active versioned parent dir in manifest, or nil.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class active_parent_version extends AFunction {
        public static Object invokeStatic(Object manifest, Object repo_id) {
            // Both lookups tolerate nil, so a nil manifest or a missing repo gives nil. {"r1"
            // {:active "abc"}} with "r1" gives "abc".
            return RT.get(RT.get(manifest, repo_id), const__0);
        }

        @Override
        public Object invoke(Object manifest, Object repo_id) {
            return invokeStatic(manifest, repo_id);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new active_parent_version());
        return const__1;
    }
}
