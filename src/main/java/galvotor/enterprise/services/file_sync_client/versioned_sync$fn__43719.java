/*
 * Defines submodule-version, which builds a submodule's version entry from a repo status. The
 * internal version comes from submodule-latest-internal-commit and the path from submodule-status.
 * Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn submodule-version [submodule-id repo-status]): A submodule's entry of SubmoduleVersions
 * from a repo's latest-commits entry.
 */
public final class versioned_sync$fn__43719 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "internal-version");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-latest-internal-commit");
    public static final Keyword const__2 = RT.keyword(null, "external-version");
    public static final Keyword const__3 = RT.keyword(null, "path");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-status");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-version");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([submodule-id repo-status])"),
            RT.keyword(null, "doc"), "A submodule's entry of SubmoduleVersions from a repo's latest-commits entry.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class submodule_version extends AFunction {
        public static Object invokeStatic(Object submodule_id, Object repo_status) {
            // The map always has exactly these three keys, and external-version is always nil.
            // When submodule-status returns nil, RT.get yields nil, so the path becomes nil rather
            // than throwing.
            return RT.mapUniqueKeys(const__0, ((IFn) const__1.getRawRoot()).invoke(submodule_id, repo_status),
                    const__2, null,
                    const__3, RT.get(((IFn) const__4.getRawRoot()).invoke(submodule_id, repo_status), const__3));
        }

        @Override
        public Object invoke(Object submodule_id, Object repo_status) {
            return invokeStatic(submodule_id, repo_status);
        }
    }

    @Override
    public Object invoke() {
        const__5.setMeta(meta);
        const__5.bindRoot(new submodule_version());
        return const__5;
    }
}
