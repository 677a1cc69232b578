/*
 * Defines the CA reverse proxy as a service that depends on the webserver and config services,
 * with no optional dependencies. init reads the reverse-proxy-ca config section and builds the
 * handler from it with ca-proxy-handler. It then registers that handler on the webserver at the
 * route the webserver reports for this service's namespaced keyword. start and stop return the
 * context unchanged.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * reverse-proxy-ca-service (:ReverseProxyCAService): serves ca-proxy-handler, built from the
 * reverse-proxy-ca settings, at this service's route.
 */
public final class reverse_proxy_ca_service$reify__27496 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "ReverseProxyCAService");
    public static final Keyword const__1 = RT.keyword(null, "WebserverService");
    public static final Keyword const__2 = RT.keyword(null, "ConfigService");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var const__5 = RT.var("galvotor.trapperkeeper.services.webserver", "add-ring-handler");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.webserver", "get-route");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "ca-proxy-handler");
    public static final Keyword const__8 = RT.keyword(null, "reverse-proxy-ca");
    /**
     * A namespace-qualified keyword passed to get-route, so the route is looked up under this
     * service's own key rather than a plain one.
     */
    public static final Keyword const__9 = RT.keyword("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service", "reverse-proxy-ca-service");

    /**
     * Metadata; withMeta yields a fresh instance holding the new map.
     */
    final IPersistentMap __meta;

    public reverse_proxy_ca_service$reify__27496(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new reverse_proxy_ca_service$reify__27496(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0, RT.keyword(null, "dependencies"),
                RT.vector(const__1, const__2), RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        IFn getService = (IFn) const__3.getRawRoot();
        Object webserver = getService.invoke(this, const__1);
        // get-in-config takes a key path; the one-element vector [:reverse-proxy-ca] selects that
        // top-level section, and the result goes as-is to ca-proxy-handler.
        Object config = ((IFn) const__4.getRawRoot()).invoke(getService.invoke(this, const__2), RT.vector(const__8));
        Object handler = ((IFn) const__7.getRawRoot()).invoke(config);
        ((IFn) const__5.getRawRoot()).invoke(webserver, handler, ((IFn) const__6.getRawRoot()).invoke(webserver, const__9));
        // init adds nothing to the context.
        return context;
    }

    @Override
    public Object start(Object context) {
        return context;
    }

    @Override
    public Object stop(Object context) {
        return context;
    }
}
