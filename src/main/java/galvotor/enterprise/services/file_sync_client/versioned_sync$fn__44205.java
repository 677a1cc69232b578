/*
 * Reports the repo states active under a data dir by chaining three vars.
 * build-versioned-dirs-path turns data-dir into the versioned dirs path, and read-version-manifest
 * reads the manifest there. active-versioned-dir-status->repo-states-v2 then converts that
 * manifest into repo states. invoke() binds active-versioned-dirs with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn active-versioned-dirs [data-dir]): The RepoStatesV2 of the versions active in the
 * manifest under data-dir.
 */
public final class versioned_sync$fn__44205 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-versioned-dir-status->repo-states-v2");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-version-manifest");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "build-versioned-dirs-path");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-versioned-dirs");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir])"),
            RT.keyword(null, "doc"), "The RepoStatesV2 of the versions active in the manifest under data-dir.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class active_versioned_dirs extends AFunction {
        public static Object invokeStatic(Object data_dir) {
            // Each var is dereferenced at call time, so rebinding any of them changes what this
            // returns. No step's result is checked, and an exception from any step propagates to
            // the caller.
            return ((IFn) const__0.getRawRoot()).invoke(
                    ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(data_dir)));
        }

        @Override
        public Object invoke(Object data_dir) {
            return invokeStatic(data_dir);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new active_versioned_dirs());
        return const__3;
    }
}
