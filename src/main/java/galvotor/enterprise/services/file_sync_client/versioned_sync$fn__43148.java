/*
 * Defines parent-versions-path, which places a repo's versioned parent dirs at
 * <versioned-dirs-path>/<repo-id name>/versions; submodules-versions-path uses a sibling
 * submodules directory under the same repo folder.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn parent-versions-path [versioned-dirs-path repo-id]): The directory of a repo's versioned
 * parent dirs.
 */
public final class versioned_sync$fn__43148 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "name");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-versions-path");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path repo-id])"),
            RT.keyword(null, "doc"), "The directory of a repo's versioned parent dirs.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class parent_versions_path extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object repo_id) {
            // name turns a keyword repo id into its bare text and leaves a string as it is,
            // dropping any namespace: /data/versioned-dirs with :my-repo gives
            // /data/versioned-dirs/my-repo/versions.
            return new File(new File(versioned_dirs_path.toString(), (String) ((IFn) const__0.getRawRoot()).invoke(repo_id)), "versions");
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object repo_id) {
            return invokeStatic(versioned_dirs_path, repo_id);
        }
    }

    @Override
    public Object invoke() {
        // Only after this runs does the Var hold a parent_versions_path instance with its docs
        // attached.
        const__1.setMeta(meta);
        const__1.bindRoot(new parent_versions_path());
        return const__1;
    }
}
