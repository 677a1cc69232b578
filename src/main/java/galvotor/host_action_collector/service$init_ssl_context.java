package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (init-ssl-context {:keys [ssl-cert ssl-key ssl-ca-cert]}): an SSLContext from the PEM files of
 * the client certificate, its private key and the CA certificate when all three are given, else nil.
 */
public final class service$init_ssl_context extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "ssl-cert");
    public static final Keyword const__1 = RT.keyword(null, "ssl-key");
    public static final Keyword const__2 = RT.keyword(null, "ssl-ca-cert");
    public static final Var const__3 = RT.var("galvotor.http.client.sync", "ssl-context");

    public static Object invokeStatic(Object p__73568) {
        // All three settings must be present. If any one is missing, the result is nil and the
        // service builds its client without TLS instead of failing. For example, a cert and key
        // without a CA cert give nil.
        if (RT.get(p__73568, const__0) == null || RT.get(p__73568, const__1) == null || RT.get(p__73568, const__2) == null) {
            return null;
        }
        return ((IFn) const__3.getRawRoot()).invoke(p__73568);
    }

    @Override
    public Object invoke(Object p__73568) {
        return invokeStatic(p__73568);
    }
}
