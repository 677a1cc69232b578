package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn submodule-bare-repo-path :- File [data-dir repo-id submodule-path]): where the bare
 * repo of a submodule lies, data-dir/<repo-id>/<submodule-path>.git.
 */
public final class file_sync_common$fn__37559 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id submodule-path])"),
            RT.keyword(null, "doc"), "The bare repo of the submodule at submodule-path of repo-id:\n  data-dir/<repo-id>/<submodule-path>.git, a File.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodules-bare-repos-dir");

    /** data-dir/<repo-id>/<submodule-path>.git */
    public static final class submodule_bare_repo_path extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id, Object submodule_path) {
            // This goes through submodules-bare-repos-dir, read at each call, so submodule repos
            // share its layout. Slashes in submodule-path become nested directories: ("/data", :r,
            // "modules/a") gives /data/r/modules/a.git. The cast requires that function to return
            // a File.
            return new File((File) ((IFn) const__2.getRawRoot()).invoke(data_dir, repo_id), submodule_path + ".git");
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id, Object submodule_path) {
            return invokeStatic(data_dir, repo_id, submodule_path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodule_bare_repo_path());
        return const__0;
    }
}
