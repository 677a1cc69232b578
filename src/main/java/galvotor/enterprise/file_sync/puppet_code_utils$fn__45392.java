/*
 * Defines the var pre-commit-hook-commands, whose function reads the configured hook commands and
 * always returns a vector. Both lookups go through RT.get, which returns null for a missing key or
 * a null map. An absent pe-puppetserver section or setting therefore reaches vec as null and comes
 * back as [].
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
 * (defn pre-commit-hook-commands [config]): the pe-puppetserver.pre-commit-hook-commands setting, or [].
 */
public final class puppet_code_utils$fn__45392 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "pre-commit-hook-commands");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "config")))),
            RT.keyword(null, "doc"), "Returns the commands of the `pe-puppetserver.pre-commit-hook-commands` setting,\n  or an empty vector.",
            RT.keyword(null, "line"), 167, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Keyword const__2 = RT.keyword(null, "pe-puppetserver");
    public static final Keyword const__3 = RT.keyword(null, "pre-commit-hook-commands");
    public static final Var const__4 = RT.var("clojure.core", "vec");

    public static final class pre_commit_hook_commands extends AFunction {
        public static Object invokeStatic(Object config) {
            // Example: a setting given as the list ("a" "b") returns ["a" "b"]. The registering
            // function tests this result with seq to decide whether any hook is added.
            return ((IFn) const__4.getRawRoot()).invoke(RT.get(RT.get(config, const__2), const__3));
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new pre_commit_hook_commands());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
