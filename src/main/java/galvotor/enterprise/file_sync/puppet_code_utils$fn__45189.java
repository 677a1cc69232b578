/*
 * Defines codedir-status, which computes the updated status of a working directory and removes
 * every path under the environments directory from its three path lists. It calls updated-status
 * and remove-if-starts-with, both resolved through their vars at call time. Running invokeStatic
 * sets the var's metadata and binds its root.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn codedir-status :- UpdatedStatus [working-dir-status environments-dir]): the codedir's own files, without the environments.
 */
public final class puppet_code_utils$fn__45189 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "codedir-status");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "working-dir-status"), Symbol.intern(null, "environments-dir")))),
            RT.keyword(null, "doc"), "Returns the UpdatedStatus of the codedir's own files: those under environments-dir\n  belong to the environments and are left out.",
            RT.keyword(null, "line"), 66, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "updated-status");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "remove-if-starts-with");
    /**
     * These are the three keys that updated-status produces, and each one's paths are filtered
     * with the same prefix.
     */
    public static final Keyword[] const__4 = {RT.keyword(null, "deleted_files"), RT.keyword(null, "new_files"), RT.keyword(null, "updated_files")};

    public static final class codedir_status extends AFunction {
        public static Object invokeStatic(Object working_dir_status, Object environments_dir) {
            Object status = ((IFn) const__2.getRawRoot()).invoke(working_dir_status);
            // With no environments directory, nothing is filtered and the plain updated status is
            // returned.
            if (environments_dir == null) {
                return status;
            }
            // Trailing slashes are stripped and exactly one is added, so environments and
            // environments/// both become environments/. Because of the slash, a sibling such as
            // environments-old does not start with the prefix.
            String prefix = String.valueOf(environments_dir).replaceAll("/+$", "") + "/";
            for (Keyword k : const__4) {
                // Each key's list is replaced by whatever remove-if-starts-with returns for that
                // list and the prefix.
                status = RT.assoc(status, k, ((IFn) const__3.getRawRoot()).invoke(RT.get(status, k), prefix));
            }
            return status;
        }

        @Override
        public Object invoke(Object working_dir_status, Object environments_dir) {
            return invokeStatic(working_dir_status, environments_dir);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new codedir_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
