/*
 * Defines the var puppet-code-config, whose function maps a repo config to the PuppetCodeConfig
 * given to hook commands. The staging dir becomes codedir_staging, and the submodules dir,
 * resolved under it, becomes environmentpath_staging. The two-key map is then checked by schema
 * validation, which returns it or throws.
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

import java.io.File;

import java.util.Arrays;

/**
 * (s/defn puppet-code-config :- PuppetCodeConfig [repo-config]): staging codedir and environmentpath for the hook commands.
 */
public final class puppet_code_utils$fn__45357 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-config");
    public static final IPersistentMap const__1 = RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "repo-config")))),
            RT.keyword(null, "doc"), "Builds the PuppetCodeConfig handed to the pre-commit hook commands from the\n  puppet-code repo's config: its staging dir is the codedir, its submodules dir\n  the environmentpath.",
            RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    public static final Keyword const__2 = RT.keyword(null, "staging-dir");
    public static final Keyword const__3 = RT.keyword(null, "submodules-dir");
    public static final Keyword const__4 = RT.keyword(null, "codedir_staging");
    public static final Keyword const__5 = RT.keyword(null, "environmentpath_staging");
    public static final Var const__6 = RT.var("schema.core", "validate");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "PuppetCodeConfig");

    public static final class puppet_code_config extends AFunction {
        public static Object invokeStatic(Object repo_config) {
            // String.valueOf accepts a string or a File, so either form of :staging-dir yields a
            // path string.
            String codedir = String.valueOf(RT.get(repo_config, const__2));
            Object submodulesDir = RT.get(repo_config, const__3);
            // A missing :submodules-dir is passed as an empty child because File(String, String)
            // throws NullPointerException on a null child. Example: codedir "/srv/code" and
            // submodules-dir "envs" give "/srv/code/envs" where the separator is "/".
            String envPath = new File(codedir, submodulesDir == null ? "" : String.valueOf(submodulesDir)).getPath();
            // mapUniqueKeys suits here since the two keys differ. validate against
            // PuppetCodeConfig returns the map or throws before any hook command sees it.
            return ((IFn) const__6.getRawRoot()).invoke(const__7.getRawRoot(),
                    RT.mapUniqueKeys(const__4, codedir, const__5, envPath));
        }

        @Override
        public Object invoke(Object repo_config) {
            return invokeStatic(repo_config);
        }
    }

    public static Object invokeStatic() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new puppet_code_config());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
