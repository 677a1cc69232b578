/*
 * Starts the code manager service. On invalid settings it logs the error, serves only the
 * invalid-config app and marks the status as errored. Otherwise it builds the merged config,
 * writes configs, and creates atoms for deploys, file sync clients and latest sync events. These
 * go into a context map that the API app, the status event handler and the workers share. The
 * status callback is registered, the app is served, garbage collection is scheduled, and the
 * status is set to running last.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.net.InetAddress;

/**
 * Builds the service's context from the code-manager settings: the r10k configs written, deploys,
 * status, metrics, worker pool and file sync event loop, the API served under the base route, its
 * status registered and old deploys collected. Invalid settings serve the invalid-config app instead.
 */
public final class services$init_v1_service extends AFunction {
    public static final String CFG = "galvotor.code-manager.config";
    public static final Var const__0 = RT.var(CFG, "detect-errors");
    public static final Var const__1 = RT.var(CFG, "build-config");
    public static final Var const__2 = RT.var(CFG, "build-runtime-cfg");
    public static final Var const__3 = RT.var(CFG, "write-r10k-configs");
    public static final Var const__4 = RT.var(CFG, "deploy-ttl-ms");
    public static final Var const__5 = RT.var("galvotor.code-manager.status", "make-status");
    public static final Var const__6 = RT.var("galvotor.code-manager.status", "update-status!");
    public static final Var const__7 = RT.var("galvotor.code-manager.status", "status");
    public static final Var const__8 = RT.var("galvotor.code-manager.file-sync", "get-client-identifiers");
    public static final Var const__9 = RT.var("galvotor.code-manager.file-sync", "get-status-channel");
    public static final Var const__10 = RT.var("galvotor.code-manager.core", "initialize-metrics");
    public static final Var const__11 = RT.var("galvotor.code-manager.core", "handle-status-events");
    public static final Var const__12 = RT.var("galvotor.code-manager.shell-workers", "init-pool");
    public static final Var const__13 = RT.var("galvotor.code-manager.app", "app");
    public static final Var const__14 = RT.var("galvotor.code-manager.services", "add-invalid-config-app");
    public static final Var const__15 = RT.var("galvotor.code-manager.services", "collect-garbage!");
    public static final Var const__16 = RT.var("galvotor.trapperkeeper.services.scheduler", "interspaced");
    public static final Var const__17 = RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");
    public static final Var const__18 = RT.var("clojure.core", "merge");
    public static final Var const__19 = RT.var("clojure.core", "partial");
    public static final Var const__20 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__21 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__22 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__23 = RT.keyword(null, "error");
    public static final Keyword const__24 = RT.keyword(null, "base-route");
    public static final Keyword const__25 = RT.keyword(null, "file-sync");
    public static final Keyword const__26 = RT.keyword(null, "scheduler");
    public static final Keyword const__27 = RT.keyword(null, "running");
    public static final Keyword const__28 = RT.keyword(null, "analytics-url");
    public static final Keyword const__29 = RT.keyword("galvotor.code-manager.services", "garbage-collection");
    public static final Keyword const__30 = RT.keyword(null, "svc-status");
    public static final Keyword const__31 = RT.keyword(null, "config-error");
    /**
     * invokeStatic pairs these keys with values by index, so reordering the array without changing
     * those indexes would put values under the wrong keys.
     */
    public static final Object[] KEYS = {RT.keyword(null, "config"), RT.keyword(null, "runtime-cfg"), RT.keyword(null, "deploys"),
            const__30, RT.keyword(null, "services"), RT.keyword(null, "file-sync-clients"), RT.keyword(null, "latest-sync-events"),
            RT.keyword(null, "metrics"), RT.keyword(null, "shell-workers"), RT.keyword(null, "status-channel"),
            RT.keyword(null, "checkin-requirements"), RT.keyword(null, "file-sync-status-fn")};

    /** Serves a handler under the base route. */
    public static final class fn__56301 extends AFunction {
        final Object add_ring_handler;
        final Object route;

        /**
         * Captures the handler adder and the route, so add-invalid-config-app can serve its app
         * through a one-argument function.
         */
        public fn__56301(Object add_ring_handler, Object route) {
            this.add_ring_handler = add_ring_handler;
            this.route = route;
        }

        @Override
        public Object invoke(Object handler) {
            return ((IFn) add_ring_handler).invoke(handler, route);
        }
    }

    /** Collects the deploys older than the deploy-ttl. */
    public static final class fn__56303 extends AFunction {
        final Object deploys;
        final Object ttl;

        public fn__56303(Object deploys, Object ttl) {
            this.deploys = deploys;
            this.ttl = ttl;
        }

        @Override
        public Object invoke() {
            // The collect-garbage! var is read at each scheduled run; the atom and ttl are fixed
            // when the job is created.
            return ((IFn) const__15.getRawRoot()).invoke(deploys, ttl);
        }
    }

    public static Object invokeStatic(Object base_service, Object config, Object add_ring_handler, Object get_route,
                                      Object register_status, Object get_file_sync_status, Object services, Object metrics_registry) throws Exception {
        Object route = ((IFn) get_route).invoke();
        // The status object exists before validation because both branches update it and return
        // it.
        Object svc_status = ((IFn) const__5.getRawRoot()).invoke();
        Object error = ((IFn) const__0.getRawRoot()).invoke(config);
        // On invalid settings nothing else is built, so the returned map holds only :svc-status
        // and :config-error, not the context keys.
        if (error != null) {
            Object logger = ((IFn) const__20.getRawRoot()).invoke(const__21.get(), "galvotor.code-manager.services");
            ((IFn) const__22.getRawRoot()).invoke(logger, const__23, null, "Invalid code manager settings: " + error);
            ((IFn) const__14.getRawRoot()).invoke(new fn__56301(add_ring_handler, route), error);
            ((IFn) const__6.getRawRoot()).invoke(svc_status, const__23);
            return RT.mapUniqueKeys(const__30, svc_status, const__31, error);
        }
        Object built = ((IFn) const__1.getRawRoot()).invoke(config);
        // A :base-route in the built config takes precedence; the route from get-route is only the
        // default.
        Object base_route = RT.get(built, const__24, route);
        Object runtime = ((IFn) const__2.getRawRoot()).invoke(built, base_route, null);
        // merge lets runtime values win over built values on shared keys.
        Object cfg = ((IFn) const__18.getRawRoot()).invoke(built, runtime);
        ((IFn) const__3.getRawRoot()).invoke(cfg);
        Object file_sync = RT.get(services, const__25);
        Object deploys = new Atom(PersistentArrayMap.EMPTY);
        // The client set starts from the identifiers file sync reports now; RT.seq turns an empty
        // or nil result into an empty set.
        Object clients = new Atom(PersistentHashSet.create(RT.seq(((IFn) const__8.getRawRoot()).invoke(file_sync))));
        // getLocalHost can throw UnknownHostException, which propagates; metrics receive the atoms
        // themselves rather than their current values.
        Object metrics = ((IFn) const__10.getRawRoot()).invoke(metrics_registry, InetAddress.getLocalHost().getHostName(), deploys, clients);
        // Checkin requirements take :analytics-url from the raw settings, not the built config,
        // and the worker pool is built from the merged config.
        Object context = RT.mapUniqueKeys(KEYS[0], cfg, KEYS[1], runtime, KEYS[2], deploys, KEYS[3], svc_status, KEYS[4], services,
                KEYS[5], clients, KEYS[6], new Atom(PersistentArrayMap.EMPTY), KEYS[7], metrics,
                KEYS[8], ((IFn) const__12.getRawRoot()).invoke(cfg), KEYS[9], ((IFn) const__9.getRawRoot()).invoke(file_sync),
                KEYS[10], RT.mapUniqueKeys(const__28, RT.get(config, const__28)), KEYS[11], get_file_sync_status);
        // The status callback fixes the status object, the file sync status function and the
        // metrics as the first arguments of status.
        Object status_fn = ((IFn) const__19.getRawRoot()).invoke(const__7.getRawRoot(), svc_status, get_file_sync_status, metrics);
        ((IFn) register_status).invoke("code-manager-service", ((IFn) const__17.getRawRoot()).invoke("galvotor", "code-manager"), 1L, status_fn);
        ((IFn) add_ring_handler).invoke(((IFn) const__13.getRawRoot()).invoke(context, status_fn), base_route);
        ((IFn) const__11.getRawRoot()).invoke(context);
        ((IFn) const__16.getRawRoot()).invoke(RT.get(services, const__26), 60000L,
                new fn__56303(deploys, ((IFn) const__4.getRawRoot()).invoke(cfg)), const__29);
        ((IFn) const__6.getRawRoot()).invoke(svc_status, const__27);
        return context;
    }

    @Override
    public Object invoke(Object base_service, Object config, Object add_ring_handler, Object get_route,
                         Object register_status, Object get_file_sync_status, Object services, Object metrics_registry) {
        // sneakyThrow rethrows the checked exceptions of invokeStatic unchanged, so callers see
        // the original type.
        try {
            return invokeStatic(base_service, config, add_ring_handler, get_route, register_status, get_file_sync_status, services, metrics_registry);
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        }
    }
}
