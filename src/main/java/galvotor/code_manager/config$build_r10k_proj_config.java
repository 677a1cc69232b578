/*
 * Turns the code manager settings into the r10k config for project deploys. The top-level settings
 * become the global layer, with exclude_spec on by default. The :projects section becomes the
 * project layer. merge-r10k-shared-config joins the two layers, and schema.core/validate checks
 * the result against R10KConfig, throwing if it does not match.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The r10k config (R10KConfig) shared by project deploys; each project's source is added by core.
 */
public final class config$build_r10k_proj_config extends AFunction {
    public static final Var validate = RT.var("schema.core", "validate");
    public static final Var r10kConfig = RT.var("galvotor.code-manager.config", "R10KConfig");
    public static final Var deepMerge = RT.var("galvotor.code-manager.config", "deep-merge");
    public static final Var r10kSettings = RT.var("galvotor.code-manager.config", "r10k-settings");
    public static final Var mergeShared = RT.var("galvotor.code-manager.config", "merge-r10k-shared-config");
    public static final Keyword projects = RT.keyword(null, "projects");
    /**
     * Starts the global layer with exclude_spec set to true. It is the base of deep-merge, so an
     * exclude-spec from the settings replaces it.
     */
    public static final Object excludeSpecDefault = RT.map(RT.keyword(null, "deploy"), RT.map(RT.keyword(null, "exclude_spec"), Boolean.TRUE));

    public static Object invokeStatic(Object conf) {
        IFn settings = (IFn) r10kSettings.getRawRoot();
        Object global = ((IFn) deepMerge.getRawRoot()).invoke(excludeSpecDefault, settings.invoke(conf));
        // A config with no :projects passes a nil section to r10k-settings. select-keys on nil
        // yields an empty map and every later lookup finds nothing, so the project layer is then
        // {}.
        Object proj = settings.invoke(RT.get(conf, projects));
        return ((IFn) validate.getRawRoot()).invoke(r10kConfig.getRawRoot(), ((IFn) mergeShared.getRawRoot()).invoke(proj, global));
    }

    @Override
    public Object invoke(Object conf) {
        return invokeStatic(conf);
    }
}
