/*
 * Builds the settings map in three steps. The user config goes through munge-user-config and is
 * deep-merged over config-defaults. Next, a cache directory is created and filled in if :cachedir
 * is still unset. Last, the result is passed to schema.core/validate, which returns it as it is or
 * throws.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The code manager settings: the user's (checked by munge-user-config) merged over config-defaults,
 * cachedir defaulting to the data directory's cache dir, validated against ConfigSchema.
 */
public final class config$build_config extends AFunction {
    public static final Var validate = RT.var("schema.core", "validate");
    public static final Var configSchema = RT.var("galvotor.code-manager.config", "ConfigSchema");
    public static final Var configDefaults = RT.var("galvotor.code-manager.config", "config-defaults");
    public static final Var deepMerge = RT.var("galvotor.code-manager.config", "deep-merge");
    public static final Var munge = RT.var("galvotor.code-manager.config", "munge-user-config");
    public static final Var ensureDir = RT.var("galvotor.code-manager.config", "ensure-dir");
    public static final Keyword cachedir = RT.keyword(null, "cachedir");

    public static Object invokeStatic(Object config) {
        // User values win over defaults because the munged config is the overrides argument of
        // deep-merge.
        Object c = ((IFn) deepMerge.getRawRoot()).invoke(configDefaults.getRawRoot(), ((IFn) munge.getRawRoot()).invoke(config));
        // This is checked after the merge, so a cachedir from either the user or the defaults
        // keeps ensure-dir from running. When ensure-dir does run, it creates datadir/cache on
        // disk.
        if (RT.get(c, cachedir) == null) {
            c = RT.assoc(c, cachedir, ((IFn) ensureDir.getRawRoot()).invoke(c, "cache"));
        }
        return ((IFn) validate.getRawRoot()).invoke(configSchema.getRawRoot(), c);
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
