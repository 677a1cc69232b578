/*
 * Service definition that wires a request handler into the web server. service_map declares the id
 * and three required dependencies. During init, the Webserver, Config and JRubyPuppet services are
 * fetched with get-service. The borrow timeout is read from config, and a fn__69660 closure over
 * the pool and timeout is registered at the route the web server reports for const__8. start and
 * stop pass the context through unchanged.
 */
package galvotor.services.request_handler;

import clojure.lang.AFunction;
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
 * request-handler-service (:RequestHandlerService): serves the master's requests at its route,
 * each handled by an instance borrowed from the JRuby pool (waiting up to
 * jruby-puppet.borrow-timeout ms, else 503) and returned after.
 */
public final class request_handler_service$reify__69657 implements ServiceDefinition, Lifecycle, IObj {
    /**
     * Serves as both the service_def_id and the :service-id in service_map.
     */
    public static final Keyword const__0 = RT.keyword(null, "RequestHandlerService");
    public static final Keyword const__1 = RT.keyword(null, "JRubyPuppetService");
    public static final Keyword const__2 = RT.keyword(null, "WebserverService");
    public static final Keyword const__3 = RT.keyword(null, "ConfigService");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__5 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.webserver", "add-ring-handler");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.webserver", "get-route");
    /**
     * Namespaced key passed to get-route to find where the handler is mounted.
     */
    public static final Keyword const__8 = RT.keyword("galvotor.services.request-handler.request-handler-service", "request-handler-service");
    public static final Keyword const__9 = RT.keyword(null, "jruby-puppet");
    public static final Keyword const__10 = RT.keyword(null, "borrow-timeout");

    /**
     * Metadata of this instance; withMeta creates a new instance rather than changing it.
     */
    final IPersistentMap __meta;

    public request_handler_service$reify__69657(IPersistentMap meta) {
        this.__meta = meta;
    }

    /** The ring handler: borrow, handle-request, return. */
    public static final class fn__69660 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.services.jruby.jruby-puppet-service", "borrow-instance");
        public static final Var const__1 = RT.var("galvotor.services.jruby.jruby-puppet-service", "return-instance");
        public static final Var const__2 = RT.var("galvotor.services.jruby.jruby-puppet-service", "handle-request");

        /**
         * Both fields are captured once in init and shared by every request this handler serves.
         */
        final Object pool;
        final Object timeout;

        public fn__69660(Object pool, Object timeout) {
            this.pool = pool;
            this.timeout = timeout;
        }

        @Override
        public Object invoke(Object request) {
            Object instance = ((IFn) const__0.getRawRoot()).invoke(pool, timeout);
            // A nil borrow result short-circuits before handle-request. With the default timeout,
            // the body reads "No JRuby instance became free within 60000 ms".
            if (instance == null) {
                return RT.map(RT.keyword(null, "status"), 503L, RT.keyword(null, "body"),
                        "No JRuby instance became free within " + timeout + " ms");
            }
            // The finally block returns the instance to the pool even when handle-request throws,
            // so a failing request cannot keep an instance borrowed.
            try {
                return ((IFn) const__2.getRawRoot()).invoke(pool, instance, request);
            } finally {
                ((IFn) const__1.getRawRoot()).invoke(pool, instance);
            }
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new request_handler_service$reify__69657(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // All three dependencies are required and the optional list is empty, so this service
        // needs all three before init can run.
        return RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0, RT.keyword(null, "dependencies"),
                RT.vector(const__1, const__2, const__3), RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        IFn getService = (IFn) const__4.getRawRoot();
        Object webserver = getService.invoke(this, const__2);
        // Reads the config path [:jruby-puppet :borrow-timeout] and falls back to 60000 ms when it
        // is absent.
        Object timeout = ((IFn) const__5.getRawRoot()).invoke(getService.invoke(this, const__3), RT.vector(const__9, const__10), 60000L);
        ((IFn) const__6.getRawRoot()).invoke(webserver, new fn__69660(getService.invoke(this, const__1), timeout),
                ((IFn) const__7.getRawRoot()).invoke(webserver, const__8));
        // init only registers the handler and returns the context it received.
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
