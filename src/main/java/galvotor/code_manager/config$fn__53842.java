/*
 * Installs build-runtime-cfg into its Var with arglists and doc metadata. The nested function
 * narrows the built config to runtime-config-keys and rebuilds :projects by deep-merging the
 * top-level shared r10k settings with the config's own :projects value. It fills :environmentdir
 * from :environments when the top level lacks it, adds the caller's base route and SSL context,
 * and validates the whole map against RuntimeConfigSchema before returning it.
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
 * Defines build-runtime-cfg (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53842 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "build-runtime-cfg");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "base-route"), Symbol.intern(null, "ssl-context"))})), RT.keyword(null, "doc"), "The settings the deploys run with (RuntimeConfigSchema): runtime-config-keys of the built config,\n  projects taking the top-level r10k settings they leave unset.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new build_runtime_cfg());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The settings the deploys run with (RuntimeConfigSchema): runtime-config-keys of the built config,
     * projects taking the top-level r10k settings they leave unset.
     */
    public static final class build_runtime_cfg extends AFunction {
        public static final Var validate = RT.var("schema.core", "validate");
        public static final Var schema = RT.var("galvotor.code-manager.config", "RuntimeConfigSchema");
        public static final Var keys = RT.var("galvotor.code-manager.config", "runtime-config-keys");
        public static final Var deepMerge = RT.var("galvotor.code-manager.config", "deep-merge");
        public static final Var selectKeys = RT.var("clojure.core", "select-keys");
        /**
         * These are the top-level settings copied into :projects. A key that config lacks is left
         * out by select-keys rather than stored as nil.
         */
        public static final Object shared = RT.vector(RT.keyword(null, "cachedir"), RT.keyword(null, "git"), RT.keyword(null, "git-provider"),
                RT.keyword(null, "forge"), RT.keyword(null, "proxy"), RT.keyword(null, "download-pool-size"),
                RT.keyword(null, "purge-levels"), RT.keyword(null, "purge-allowlist"));
        public static final Keyword projects = RT.keyword(null, "projects");
        public static final Keyword environments = RT.keyword(null, "environments");
        public static final Keyword environmentdir = RT.keyword(null, "environmentdir");
        public static final Keyword baseRoute = RT.keyword(null, "base-route");
        public static final Keyword sslContext = RT.keyword(null, "ssl-context");

        public static Object invokeStatic(Object config, Object base_route, Object ssl_context) {
            IFn select = (IFn) selectKeys.getRawRoot();
            // Starts from only the runtime-config-keys entries. Every other key of config is
            // dropped unless a later step puts it back.
            Object r = select.invoke(config, keys.getRawRoot());
            // The :projects value goes second to deep-merge, as in merge-r10k-shared-config, so
            // its own values are kept and the shared ones fill what it leaves unset. The result
            // replaces any :projects the selection above carried.
            r = RT.assoc(r, projects, ((IFn) deepMerge.getRawRoot()).invoke(select.invoke(config, shared), RT.get(config, projects)));
            // A nil :environmentdir counts as unset. In that case the value under :environments
            // takes its place, even if that value is also nil.
            if (RT.get(r, environmentdir) == null) {
                r = RT.assoc(r, environmentdir, RT.get(RT.get(config, environments), environmentdir));
            }
            // These two entries come only from the arguments and override any entries of the same
            // names in config.
            r = RT.assoc(RT.assoc(r, baseRoute, base_route), sslContext, ssl_context);
            // schema.core/validate returns r unchanged when it matches and throws otherwise. A
            // caller therefore never receives a map that fails RuntimeConfigSchema.
            return ((IFn) validate.getRawRoot()).invoke(schema.getRawRoot(), r);
        }

        @Override
        public Object invoke(Object config, Object base_route, Object ssl_context) {
            return invokeStatic(config, base_route, ssl_context);
        }
    }
}
