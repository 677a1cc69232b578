/*
 * Defines the file sync client as a framework service that needs the config, status, metrics and
 * file sync web services. init reads the :file-sync config and builds a client context from it and
 * the metrics registry, then initializes that context. It also registers a force-sync HTTP handler
 * and a status callback, and merges the context into the service context it returns. start and
 * stop pass the service context to the core's start and stop functions, and start reads the config
 * again. The handler holds the service and fetches its context on each request, while the status
 * callback keeps the context built at init.
 */
package galvotor.enterprise.services.file_sync_client;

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
 * FileSyncClientService: makes and initializes the client context at init, registers its status
 * callback and its force-sync endpoint, runs the periodic sync from start and stops it at stop.
 */
public final class file_sync_client_service$reify__44860 implements ServiceDefinition, Lifecycle, IObj {
    public static final String CORE = "galvotor.enterprise.services.file-sync-client.file-sync-client-core";
    public static final Keyword const__0 = RT.keyword(null, "FileSyncClientService");
    /**
     * The service map names the service id and its four required dependencies; the list of
     * optional dependencies is empty.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "StatusService"),
                    RT.keyword(null, "MetricsService"), RT.keyword(null, "FileSyncWebService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "ConfigService");
    public static final Keyword const__4 = RT.keyword(null, "StatusService");
    public static final Keyword const__5 = RT.keyword(null, "MetricsService");
    public static final Keyword const__6 = RT.keyword(null, "FileSyncWebService");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Object const__8 = RT.vector(RT.keyword(null, "file-sync"));
    public static final Var const__9 = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var const__10 = RT.var(CORE, "create-client-context");
    public static final Var const__11 = RT.var(CORE, "init-client-service!");
    public static final Var const__12 = RT.var("galvotor.enterprise.services.protocols.file-sync-web-service", "register-ring-handler");
    public static final Var const__13 = RT.var("galvotor.trapperkeeper.services.status", "register-status");
    public static final Var const__14 = RT.var("galvotor.enterprise.file-sync-common", "artifact-version");
    public static final Var const__15 = RT.var(CORE, "status-callback");
    public static final Var const__16 = RT.var("clojure.core", "merge");
    public static final Var const__17 = RT.var(CORE, "start-client-service!");
    public static final Var const__18 = RT.var(CORE, "stop-client-service!");
    public static final Var const__19 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__20 = RT.var(CORE, "force-sync!");
    public static final Var const__21 = RT.var("galvotor.enterprise.file-sync-common", "force-sync-sub-path");
    public static final Keyword const__22 = RT.keyword(null, "request-method");
    public static final Keyword const__23 = RT.keyword(null, "post");
    public static final Keyword const__24 = RT.keyword(null, "uri");
    public static final Keyword const__25 = RT.keyword(null, "status");
    public static final Keyword const__26 = RT.keyword(null, "headers");
    public static final Keyword const__27 = RT.keyword(null, "body");
    public static final Var const__28 = RT.var("clojure.data.json", "write-str");

    /** The status callback registered with the status service. */
    public static final class fn__44863 extends AFunction {
        /**
         * ctx is the context returned by init-client-service!, and config is the :file-sync map;
         * both are fixed at init.
         */
        final Object ctx;
        final Object config;

        public fn__44863(Object ctx, Object config) {
            this.ctx = ctx;
            this.config = config;
        }

        @Override
        public Object invoke(Object level) {
            // The level given by the status service is passed, with ctx and config, to the core's
            // status-callback.
            return ((IFn) const__15.getRawRoot()).invoke(ctx, config, level);
        }
    }

    /** POST to the force-sync sub-path: syncs now and answers the sync agent's new state as JSON. */
    public static final class fn__44866 extends AFunction {
        final Object svc;
        final Object config;

        public fn__44866(Object svc, Object config) {
            this.svc = svc;
            this.config = config;
        }

        @Override
        public Object invoke(Object request) {
            String uri = (String) RT.get(request, const__24);
            // A request that is not a POST, has no uri, or has a uri not ending with the
            // force-sync sub-path gets nil instead of a response; a GET to that path, for example,
            // returns nil.
            if (RT.get(request, const__22) != const__23 || uri == null || !uri.endsWith((String) const__21.getRawRoot())) {
                return null;
            }
            // The service context is fetched when the request arrives rather than captured, so the
            // handler sees the context as it is now, not as it was during init.
            Object state = ((IFn) const__20.getRawRoot()).invoke(((IFn) const__19.getRawRoot()).invoke(svc), config);
            // The state returned by force-sync! becomes the JSON body of a 200 response.
            return RT.mapUniqueKeys(const__25, 200L, const__26, RT.map("Content-Type", "application/json"),
                    const__27, ((IFn) const__28.getRawRoot()).invoke(state));
        }
    }

    final IPersistentMap __meta;

    public file_sync_client_service$reify__44860(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // withMeta returns a new instance that carries only the new metadata, since the instance
        // has no other state.
        return new file_sync_client_service$reify__44860(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    Object service(Keyword id) {
        return ((IFn) const__2.getRawRoot()).invoke(this, id);
    }

    Object config() {
        // The config is read from the config service at [:file-sync] on every call, so init and
        // start each fetch it separately.
        return ((IFn) const__7.getRawRoot()).invoke(service(const__3), const__8);
    }

    @Override
    public Object init(Object context) {
        Object config = config();
        Object registry = ((IFn) const__9.getRawRoot()).invoke(service(const__5));
        // The context is created from config and the registry, then passed with config to
        // init-client-service!, whose result becomes ctx.
        Object ctx = ((IFn) const__11.getRawRoot()).invoke(((IFn) const__10.getRawRoot()).invoke(config, registry), config);
        ((IFn) const__12.getRawRoot()).invoke(service(const__6), new fn__44866(this, config));
        ((IFn) const__13.getRawRoot()).invoke(service(const__4), "file-sync-client-service", const__14.getRawRoot(), 1L, new fn__44863(ctx, config));
        // merge keeps the keys the framework put into context, and ctx's keys win wherever the two
        // share a key.
        return ((IFn) const__16.getRawRoot()).invoke(context, ctx);
    }

    @Override
    public Object start(Object context) {
        return ((IFn) const__17.getRawRoot()).invoke(context, config());
    }

    @Override
    public Object stop(Object context) {
        return ((IFn) const__18.getRawRoot()).invoke(context);
    }
}
