package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn submodules-bare-repos-dir :- File [data-dir repo-id]): the directory of the bare repos
 * of a repo's submodules, data-dir/<repo-id>.
 */
public final class file_sync_common$fn__37534 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "submodules-bare-repos-dir");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([data-dir repo-id])"),
            RT.keyword(null, "doc"), "The directory under data-dir that holds the bare repos of repo-id's\n  submodules: data-dir/<repo-id>, a File.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    /** data-dir/<repo-id> */
    public static final class submodules_bare_repos_dir extends AFunction {
        public static Object invokeStatic(Object data_dir, Object repo_id) {
            // A keyword id gives its bare name, so :r and "r" map to the same directory.
            String id = repo_id instanceof Named ? ((Named) repo_id).getName() : repo_id.toString();
            // There is no .git suffix, so this directory sits beside data-dir/<repo-id>.git rather
            // than inside it. For example, ("/data", :r) gives /data/r. This only builds a File
            // and nothing is created.
            return new File(data_dir.toString(), id);
        }

        @Override
        public Object invoke(Object data_dir, Object repo_id) {
            return invokeStatic(data_dir, repo_id);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new submodules_bare_repos_dir());
        return const__0;
    }
}
