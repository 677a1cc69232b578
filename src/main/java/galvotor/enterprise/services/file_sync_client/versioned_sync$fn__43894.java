/*
 * Defines sync-parent-version!, which decides whether a repo's parent checkout needs a new
 * versioned dir for a commit. It computes the commit's content id from the bare repo and looks up
 * the active dir in the manifest. It reuses that dir when parent-version-changed? says its stored
 * content id still matches. Otherwise it creates a dir named by the commit and records the content
 * id in its metadata. Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn sync-parent-version! [versioned-dirs-path data-dir repo-id commit-id manifest]): Makes a
 * versioned parent dir of commit-id when its content outside submodules changed, else keeps the
 * active one; returns {:dir :name :new?}.
 */
public final class versioned_sync$fn__43894 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "content-id");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-versions-path");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-parent-version");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-version-changed?");
    public static final Keyword const__5 = RT.keyword(null, "dir");
    public static final Keyword const__6 = RT.keyword(null, "name");
    public static final Keyword const__7 = RT.keyword(null, "new?");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "create-versioned-dir!");
    public static final Keyword const__9 = RT.keyword(null, "content-id");
    public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-parent-version!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path data-dir repo-id commit-id manifest])"),
            RT.keyword(null, "doc"), "Makes a versioned parent dir of commit-id when its content outside submodules changed, else\n  keeps the active one; returns {:dir :name :new?}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class sync_parent_version_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object data_dir, Object repo_id, Object commit_id, Object manifest) {
            Object gitDir = ((IFn) const__0.getRawRoot()).invoke(data_dir, repo_id);
            // The content id, not the commit id, is what decides reuse. A new commit that changes
            // only submodule pointers can keep the existing parent dir.
            Object contentId = ((IFn) const__1.getRawRoot()).invoke(gitDir, commit_id);
            File versions = (File) ((IFn) const__2.getRawRoot()).invoke(versioned_dirs_path, repo_id);
            Object active = ((IFn) const__3.getRawRoot()).invoke(manifest, repo_id);
            // In the reuse branch active is never nil, since parent-version-changed? returns true
            // for nil. active.toString() is therefore reached only with a name.
            if (!RT.booleanCast(((IFn) const__4.getRawRoot()).invoke(versions, active, contentId))) {
                // For active c1 with content X and commit c2 also with content X, the result is
                // {:dir .../c1, :name c1, :new? false}.
                return RT.mapUniqueKeys(const__5, new File(versions, active.toString()), const__6, active, const__7, Boolean.FALSE);
            }
            // The content id is stored as metadata so the next call's parent-version-changed? can
            // compare against it. If c2 has content Y, this branch builds c2's dir.
            Object dir = ((IFn) const__8.getRawRoot()).invoke(versions, gitDir, commit_id, RT.map(const__9, contentId));
            // :new? is always true on this branch, and the name is the commit id, matching the dir
            // that create-versioned-dir! was given.
            return RT.mapUniqueKeys(const__5, dir, const__6, commit_id, const__7, Boolean.TRUE);
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object data_dir, Object repo_id, Object commit_id, Object manifest) {
            return invokeStatic(versioned_dirs_path, data_dir, repo_id, commit_id, manifest);
        }
    }

    @Override
    public Object invoke() {
        const__10.setMeta(meta);
        const__10.bindRoot(new sync_parent_version_BANG_());
        return const__10;
    }
}
