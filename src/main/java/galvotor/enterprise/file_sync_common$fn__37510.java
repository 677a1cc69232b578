package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn bare-repo-path :- File [data-dir repo-id]): where the bare repo of a repo lies,
 * data-dir/<repo-id>.git.
 */
public final class file_sync_common$fn__37510 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id])"),
            RT.keyword(null, "doc"), "The bare repo of repo-id under data-dir: data-dir/<repo-id>.git, a File.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /** data-dir/<repo-id>.git */
    public static final class bare_repo_path extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id) {
            // A keyword id gives its bare name, so :r and "r" map to the same file.
            String id = repo_id instanceof Named ? ((Named) repo_id).getName() : repo_id.toString();
            // The .git suffix keeps the bare repo apart from data-dir/<repo-id>, which holds the
            // submodule bare repos. For example, ("/data", :r) gives /data/r.git. This only builds
            // a File and does not touch the disk.
            return new File(data_dir.toString(), id + ".git");
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id) {
            return invokeStatic(data_dir, repo_id);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new bare_repo_path());
        return const__0;
    }
}
