/*
 * build_deploy_data_handler captures environmentdir in a fn__56025 closure. Each request then
 * reads the string key "environment" from :params and picks either the single-environment or the
 * all-environments lookup in galvotor.code-manager.core.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The deploy data handler: r10k's module deploy data of the environment query parameter, or of
 * every environment under environmentdir when none is given.
 */
public final class app$build_deploy_data_handler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "get-deploy-data");
    public static final Var const__1 = RT.var("galvotor.code-manager.core", "get-deploy-data-all-environments");
    public static final Keyword const__2 = RT.keyword(null, "params");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "body");

    /** The deploy data handler. */
    public static final class fn__56025 extends AFunction {
        final Object environmentdir;

        public fn__56025(Object environmentdir) {
            this.environmentdir = environmentdir;
        }

        @Override
        public Object invoke(Object request) {
            Object env = RT.get(RT.get(request, const__2), "environment");
            // A request with ?environment=production calls get-deploy-data with the directory and
            // "production"; with no such parameter the lookup yields nil and every environment is
            // fetched.
            Object data = env == null ? ((IFn) const__1.getRawRoot()).invoke(environmentdir)
                    : ((IFn) const__0.getRawRoot()).invoke(environmentdir, env);
            // Status is always 200; any error from the lookups propagates as a throw.
            return RT.mapUniqueKeys(const__3, 200L, const__4, data);
        }
    }

    public static Object invokeStatic(Object environmentdir) {
        return new fn__56025(environmentdir);
    }

    @Override
    public Object invoke(Object environmentdir) {
        return invokeStatic(environmentdir);
    }
}
