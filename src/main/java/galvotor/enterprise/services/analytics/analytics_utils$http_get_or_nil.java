/*
 * Performs a GET through http-error-as-nil and keeps only the body. The query parameters are added
 * to the SSL options map under :query-params, and a failed or non-2xx request yields nil because
 * looking up :body in nil gives nil.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * GETs url with ssl-opts and query-params; the body of a 2xx answer, else nil (http-error-as-nil).
 */
public final class analytics_utils$http_get_or_nil extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-error-as-nil");
    public static final Var const__1 = RT.var("galvotor.http.client.sync", "get");
    public static final Keyword const__2 = RT.keyword(null, "query-params");
    public static final Keyword const__3 = RT.keyword(null, "body");

    public static Object invokeStatic(Object url, Object ssl_opts, Object query_params) {
        // A nil ssl_opts is replaced by an empty map, so assoc still produces an options map to
        // hand to the request.
        Object opts = RT.assoc(ssl_opts == null ? PersistentArrayMap.EMPTY : ssl_opts, const__2, query_params);
        return RT.get(((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), url, opts), const__3);
    }

    public static Object invokeStatic(Object url, Object ssl_opts) {
        // The two-argument form sets the query parameters to an empty map.
        return invokeStatic(url, ssl_opts, PersistentArrayMap.EMPTY);
    }

    @Override
    public Object invoke(Object url, Object ssl_opts) {
        return invokeStatic(url, ssl_opts);
    }

    @Override
    public Object invoke(Object url, Object ssl_opts, Object query_params) {
        return invokeStatic(url, ssl_opts, query_params);
    }
}
