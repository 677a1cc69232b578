/*
 * Installs build-r10k-git-config. invokeStatic sets the var's metadata, binds its root to a new
 * build_r10k_git_config and returns the var. The function renames the git section's top-level keys
 * with underscore-keys. When :repositories is non-nil, it also renames the keys of each repository
 * map. r10k-settings calls it through the var for the :git section.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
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
 * Defines build-r10k-git-config (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53648 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "build-r10k-git-config");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "git"))})), RT.keyword(null, "doc"), "The git settings (CMGitConfigSchema) as r10k reads them (R10KGitConfigSchema).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new build_r10k_git_config());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The git settings (CMGitConfigSchema) as r10k reads them (R10KGitConfigSchema).
     */
    public static final class build_r10k_git_config extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.config", "underscore-keys");
        public static final Var const__3 = RT.var("clojure.core", "mapv");
        public static final Keyword const__4 = RT.keyword(null, "repositories");

        public static Object invokeStatic(Object git) {
            IFn underscore = (IFn) const__2.getRawRoot();
            // The top-level keys are renamed first. Values are copied, so :repositories still
            // holds the unrenamed repository maps at this point.
            Object result = underscore.invoke(git);
            // The repositories are read from the git map passed in. This works because
            // :repositories has no dash and keeps its name under underscore-keys.
            Object repos = RT.get(git, const__4);
            if (repos != null) {
                // mapv returns a vector, so a list of repositories comes back as a vector.
                // Example: [{:some-key 1}] becomes [{:some_key 1}].
                result = RT.assoc(result, const__4, ((IFn) const__3.getRawRoot()).invoke(underscore, repos));
            }
            return result;
        }

        @Override
        public Object invoke(Object git) {
            return invokeStatic(git);
        }
    }
}
