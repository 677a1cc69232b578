/*
 * Builds HTTP client options from two maps by merging only their three SSL keys, then attaching a
 * fixed headers map.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * HTTP options for the collector: the global SSL files overridden by the service's own, and an
 * Accept header of application/json.
 */
public final class license_client_core$build_http_opts extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Var const__1 = RT.var("clojure.core", "select-keys");
    /**
     * Only these three keys survive from either input; any other keys in global_certs or
     * license_config are dropped.
     */
    public static final IPersistentVector const__2 = RT.vector(RT.keyword(null, "ssl-cert"), RT.keyword(null, "ssl-key"), RT.keyword(null, "ssl-ca-cert"));
    public static final Keyword const__3 = RT.keyword(null, "headers");
    public static final IPersistentMap const__4 = RT.map("accept", "application/json");

    public static Object invokeStatic(Object license_config, Object global_certs) {
        IFn selectKeys = (IFn) const__1.getRawRoot();
        // license_config is merged second, so its values win. For example, global {:ssl-cert a
        // :ssl-key b} and license {:ssl-cert c} give {:ssl-cert c :ssl-key b}. A key missing from
        // both is simply absent.
        Object ssl = ((IFn) const__0.getRawRoot()).invoke(selectKeys.invoke(global_certs, const__2), selectKeys.invoke(license_config, const__2));
        // Sets :headers to exactly the accept map.
        return RT.assoc(ssl, const__3, const__4);
    }

    @Override
    public Object invoke(Object license_config, Object global_certs) {
        return invokeStatic(license_config, global_certs);
    }
}
