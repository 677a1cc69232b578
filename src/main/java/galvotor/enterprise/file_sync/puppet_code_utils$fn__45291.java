/*
 * Defines updated-environments, which maps each environment name to the result of
 * environment-status on that environment's entry in the submodules map. Running invokeStatic sets
 * the var's metadata and binds its root.
 */
package galvotor.enterprise.file_sync;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn updated-environments [submodules environments]): each environment to its UpdatedStatus.
 */
public final class puppet_code_utils$fn__45291 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "updated-environments");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "submodules"), Symbol.intern(null, "environments")))),
            RT.keyword(null, "doc"), "Returns a map from each of environments to its UpdatedStatus, read from the\n  submodules status map.",
            RT.keyword(null, "line"), 131, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "environment-status");

    public static final class updated_environments extends AFunction {
        public static Object invokeStatic(Object submodules, Object environments) {
            // The map starts as an empty array map and grows by assoc, which switches to a hash
            // map once it grows large enough. So the key order of the result is not something to
            // rely on.
            Object result = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(environments); s != null; s = s.next()) {
                // An environment listed twice is looked up twice but ends up with a single key.
                // One missing from submodules maps to the all-empty status.
                Object env = s.first();
                // For example, environments [production] with submodules {production {:staging_dir
                // s}} gives {production (updated-status s)}.
                result = RT.assoc(result, env, ((IFn) const__2.getRawRoot()).invoke(RT.get(submodules, env)));
            }
            // Empty or nil environments give an empty map.
            return result;
        }

        @Override
        public Object invoke(Object submodules, Object environments) {
            return invokeStatic(submodules, environments);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new updated_environments());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
