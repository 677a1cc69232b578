/*
 * Defines the code manager as a framework service, with seven required dependencies and one
 * optional one. At init it looks up each dependency and wraps their functions in closures and
 * partials bound to the dependency objects. It passes these with the code-manager settings to
 * init-v1-service and merges the returned map into the service context. start leaves the context
 * as is, and stop hands it to stop-v1-service. An instance holds only its metadata, so copies made
 * by withMeta behave alike.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.code_manager.services.CodeManagerV1;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * The code manager service (:CodeManagerV1): init-v1-service on the code-manager settings with
 * its dependencies' functions at init, stop-v1-service at stop.
 */
public final class services$reify__56370 implements ServiceDefinition, Lifecycle, CodeManagerV1, IObj {
    public static final Keyword const__0 = RT.keyword(null, "CodeManagerV1");
    public static final Keyword const__1 = RT.keyword(null, "ConfigService");
    public static final Keyword const__2 = RT.keyword(null, "WebserverService");
    public static final Keyword const__3 = RT.keyword(null, "StatusService");
    public static final Keyword const__4 = RT.keyword(null, "FileSyncStorageService");
    public static final Keyword const__5 = RT.keyword(null, "MetricsService");
    public static final Keyword const__6 = RT.keyword(null, "SchedulerService");
    public static final Keyword const__7 = RT.keyword(null, "RbacConsumerService");
    public static final Keyword const__8 = RT.keyword(null, "ActivityReportingService");
    /**
     * Every service in the dependencies vector is fetched in init with get-service.
     * ActivityReportingService is optional, so init fetches it with maybe-get-service instead.
     */
    public static final IPersistentMap const__9 = RT.map(RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(const__1, const__2, const__3, const__4, const__5, const__6, const__7),
            RT.keyword(null, "optional-dependencies"), RT.vector(const__8));
    public static final Var const__10 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__11 = RT.var("galvotor.trapperkeeper.services", "maybe-get-service");
    public static final Var const__12 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__13 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var const__14 = RT.var("galvotor.trapperkeeper.services.webserver", "add-ring-handler");
    public static final Var const__15 = RT.var("galvotor.trapperkeeper.services.webserver", "get-route");
    public static final Var const__16 = RT.var("galvotor.trapperkeeper.services.status", "register-status");
    public static final Var const__17 = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var const__18 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "status-callback");
    public static final Var const__19 = RT.var("galvotor.code-manager.services", "init-v1-service");
    public static final Var const__20 = RT.var("galvotor.code-manager.services", "stop-v1-service");
    public static final Var const__21 = RT.var("clojure.core", "partial");
    public static final Var const__22 = RT.var("clojure.core", "merge");
    /**
     * Path passed to get-in-config, so only the :code-manager section of the settings reaches
     * init-v1-service.
     */
    public static final Object const__23 = RT.vector(RT.keyword(null, "code-manager"));
    public static final Keyword const__24 = RT.keyword("galvotor.code-manager.services", "code-manager-v1");
    /**
     * Keys of the services map built in init, in order: file sync, activity, RBAC, scheduler.
     */
    public static final Object[] const__25 = {RT.keyword(null, "file-sync"), RT.keyword(null, "activity"), RT.keyword(null, "rbac"), RT.keyword(null, "scheduler")};

    /** The route of this service in the web-router-service settings. */
    public static final class fn__56373 extends AFunction {
        final Object webserver;

        public fn__56373(Object webserver) {
            this.webserver = webserver;
        }

        @Override
        public Object invoke() {
            // Asks the webserver for the route under ::code-manager-v1 each time it is called, not
            // once at init.
            return ((IFn) const__15.getRawRoot()).invoke(webserver, const__24);
        }
    }

    /** The file sync storage service's status at a level. */
    public static final class fn__56375 extends AFunction {
        final Object file_sync;

        public fn__56375(Object file_sync) {
            this.file_sync = file_sync;
        }

        @Override
        public Object invoke(Object level) {
            // Looks up the file sync service's context on every call and passes it with level to
            // status-callback.
            return ((IFn) const__18.getRawRoot()).invoke(((IFn) const__12.getRawRoot()).invoke(file_sync), level);
        }
    }

    final IPersistentMap __meta;

    public services$reify__56370(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // Builds a fresh instance with the given metadata; there is no other state to carry over.
        return new services$reify__56370(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__9;
    }

    Object service(Keyword id) {
        // Fetches a required dependency by its keyword through the framework's get-service.
        return ((IFn) const__10.getRawRoot()).invoke(this, id);
    }

    @Override
    public Object init(Object context) {
        IFn partial = (IFn) const__21.getRawRoot();
        Object webserver = service(const__2);
        Object file_sync = service(const__4);
        // The activity entry comes from maybe-get-service, so it can be nil when that optional
        // service is absent; the other three entries are required dependencies.
        Object services = RT.mapUniqueKeys(const__25[0], file_sync, const__25[1], ((IFn) const__11.getRawRoot()).invoke(this, const__8),
                const__25[2], service(const__7), const__25[3], service(const__6));
        // Arguments in order are this service, its settings, a handler adder bound to the
        // webserver, the route thunk, a status registrar bound to the status service, the file
        // sync status function, the services map and the metrics registry.
        Object ctx = ((IFn) const__19.getRawRoot()).invoke(this,
                ((IFn) const__13.getRawRoot()).invoke(service(const__1), const__23),
                partial.invoke(const__14.getRawRoot(), webserver), new fn__56373(webserver),
                partial.invoke(const__16.getRawRoot(), service(const__3)), new fn__56375(file_sync), services,
                ((IFn) const__17.getRawRoot()).invoke(service(const__5)));
        // With merge, keys in init-v1-service's result replace keys of the same name already in
        // the context.
        return ((IFn) const__22.getRawRoot()).invoke(context, ctx);
    }

    @Override
    public Object start(Object context) {
        // Nothing is started here; all setup happens at init.
        return context;
    }

    @Override
    public Object stop(Object context) {
        // Whatever stop-v1-service returns becomes the service's context.
        return ((IFn) const__20.getRawRoot()).invoke(context);
    }
}
