/*
 * Defines environment-status, which gets the updated status of one environment by passing the
 * :staging_dir of its submodule status to updated-status. updated-environments calls it once per
 * environment. Running invokeStatic sets the var's metadata and binds its root.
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
 * (s/defn environment-status :- UpdatedStatus [submodule-status]): one environment's files, from its submodule's staging status.
 */
public final class puppet_code_utils$fn__45251 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "environment-status");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "submodule-status")))),
            RT.keyword(null, "doc"), "Returns the UpdatedStatus of one environment from its submodule status; no files\n  when its staging status is not known.",
            RT.keyword(null, "line"), 125, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "updated-status");
    public static final Keyword const__3 = RT.keyword(null, "staging_dir");

    public static final class environment_status extends AFunction {
        public static Object invokeStatic(Object submodule_status) {
            // When the submodule status or its :staging_dir is absent, updated-status receives nil
            // and returns three empty vectors. So an environment whose staging status is unknown
            // reports no deleted, new or updated files.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(submodule_status, const__3));
        }

        @Override
        public Object invoke(Object submodule_status) {
            return invokeStatic(submodule_status);
        }
    }

    /**
     * Metadata goes on before the root is bound, and the var is returned, as a def returns its
     * var.
     */
    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new environment_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
