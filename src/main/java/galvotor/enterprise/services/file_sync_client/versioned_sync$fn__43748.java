/*
 * Defines sync-submodule-version!, which makes sure a versioned dir exists for the commit a
 * submodule's status names. First it derives the version entry, the commit and the per-submodule
 * versions directory. Then it asks create-versioned-dir! to build the dir from the submodule's
 * bare repo and reports whether the dir was absent beforehand. Invoking the outer function binds
 * the Var and returns it.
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
 * (s/defn sync-submodule-version! [versioned-dirs-path data-dir repo-id submodule-id repo-status]):
 * Makes the versioned dir of a submodule's latest commit from its bare repo when missing; returns
 * {:version :dir :new?}.
 */
public final class versioned_sync$fn__43748 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-version");
    public static final Keyword const__1 = RT.keyword(null, "internal-version");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-versions-path");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final Keyword const__4 = RT.keyword(null, "path");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "create-versioned-dir!");
    public static final Keyword const__6 = RT.keyword(null, "version");
    public static final Keyword const__7 = RT.keyword(null, "dir");
    public static final Keyword const__8 = RT.keyword(null, "new?");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-submodule-version!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dirs-path data-dir repo-id submodule-id repo-status])"),
            RT.keyword(null, "doc"), "Makes the versioned dir of a submodule's latest commit from its bare repo when missing;\n  returns {:version :dir :new?}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class sync_submodule_version_BANG_ extends AFunction {
        public static Object invokeStatic(Object versioned_dirs_path, Object data_dir, Object repo_id, Object submodule_id, Object repo_status) {
            Object version = ((IFn) const__0.getRawRoot()).invoke(submodule_id, repo_status);
            // The dir is named by the internal-version commit, so a nil commit makes the toString
            // below throw.
            Object commit = RT.get(version, const__1);
            File versions = (File) ((IFn) const__2.getRawRoot()).invoke(versioned_dirs_path, repo_id, submodule_id);
            // Freshness must be read before create-versioned-dir! runs, because afterwards the dir
            // exists and the check would always say not new.
            boolean fresh = !new File(versions, commit.toString()).isDirectory();
            // The bare repo is located by the submodule's :path from the version entry, not by its
            // id.
            Object gitDir = ((IFn) const__3.getRawRoot()).invoke(data_dir, repo_id, RT.get(version, const__4));
            // Submodule dirs are created with an empty metadata map, unlike parent dirs, which
            // carry a content-id.
            Object dir = ((IFn) const__5.getRawRoot()).invoke(versions, gitDir, commit, clojure.lang.PersistentArrayMap.EMPTY);
            // The result is {:version entry, :dir what create-versioned-dir! returned, :new? the
            // earlier check}.
            return RT.mapUniqueKeys(const__6, version, const__7, dir, const__8, fresh);
        }

        @Override
        public Object invoke(Object versioned_dirs_path, Object data_dir, Object repo_id, Object submodule_id, Object repo_status) {
            return invokeStatic(versioned_dirs_path, data_dir, repo_id, submodule_id, repo_status);
        }
    }

    @Override
    public Object invoke() {
        const__9.setMeta(meta);
        const__9.bindRoot(new sync_submodule_version_BANG_());
        return const__9;
    }
}
