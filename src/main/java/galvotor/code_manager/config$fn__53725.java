/*
 * Installs build-r10k-env-config. invokeStatic sets the var's metadata, binds its root to a new
 * build_r10k_env_config and returns the var. The function builds two layers: a global one from the
 * top-level settings, with exclude_spec on by default, and an environment one from :environments.
 * In the environment layer, build-r10k-sources renames the keys of each source and
 * add-source-config gives each one basedir and invalid_branches. merge-r10k-shared-config joins
 * the two layers, and schema.core/validate returns the result or throws.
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
 * Defines build-r10k-env-config (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53725 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "build-r10k-env-config");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "environments")), RT.keyword(null, "as"), Symbol.intern(null, "conf")))})), RT.keyword(null, "doc"), "The r10k config (R10KConfig) for environment deploys: the sources deploy into environmentdir.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new build_r10k_env_config());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The r10k config (R10KConfig) for environment deploys: the sources deploy into environmentdir.
     */
    public static final class build_r10k_env_config extends AFunction {
        public static final Var validate = RT.var("schema.core", "validate");
        public static final Var r10kConfig = RT.var("galvotor.code-manager.config", "R10KConfig");
        public static final Var deepMerge = RT.var("galvotor.code-manager.config", "deep-merge");
        public static final Var r10kSettings = RT.var("galvotor.code-manager.config", "r10k-settings");
        public static final Var mergeShared = RT.var("galvotor.code-manager.config", "merge-r10k-shared-config");
        public static final Var addSourceConfig = RT.var("galvotor.code-manager.config", "add-source-config");
        public static final Var buildSources = RT.var("galvotor.code-manager.config", "build-r10k-sources");
        public static final Keyword environments = RT.keyword(null, "environments");
        public static final Keyword environmentdir = RT.keyword(null, "environmentdir");
        public static final Keyword invalidBranches = RT.keyword(null, "invalid-branches");
        public static final Keyword sources = RT.keyword(null, "sources");
        public static final Object excludeSpecDefault = RT.map(RT.keyword(null, "deploy"), RT.map(RT.keyword(null, "exclude_spec"), Boolean.TRUE));

        public static Object invokeStatic(Object conf) {
            // A config without :environments gives nil here. Every lookup on nil then yields nil,
            // so the top-level values are used.
            Object envs = RT.get(conf, environments);
            IFn settings = (IFn) r10kSettings.getRawRoot();
            // exclude_spec true is the base of deep-merge, so a top-level exclude-spec setting
            // replaces it in the global layer.
            Object global = ((IFn) deepMerge.getRawRoot()).invoke(excludeSpecDefault, settings.invoke(conf));
            // invalid-branches and sources from :environments take precedence. The top-level value
            // is used only when the environments value is nil.
            Object ib = RT.get(envs, invalidBranches);
            Object srcs = RT.get(envs, sources);
            // Each source's basedir is environmentdir, so every source deploys into that one
            // directory unless it sets its own basedir. Example: environmentdir "/e" and sources
            // {:main {:remote "r"}} give {:main {:remote "r" :basedir "/e" :invalid_branches ib}}.
            Object env = RT.assoc(settings.invoke(envs), sources, ((IFn) addSourceConfig.getRawRoot()).invoke(
                    RT.get(envs, environmentdir), ib != null ? ib : RT.get(conf, invalidBranches),
                    ((IFn) buildSources.getRawRoot()).invoke(srcs != null ? srcs : RT.get(conf, sources))));
            return ((IFn) validate.getRawRoot()).invoke(r10kConfig.getRawRoot(), ((IFn) mergeShared.getRawRoot()).invoke(env, global));
        }

        @Override
        public Object invoke(Object conf) {
            return invokeStatic(conf);
        }
    }
}
