/*
 * Builds the function that assembles a new client context map, and installs it as a var's root
 * along with its doc metadata. Each call creates its own mutable parts: atoms, a promise, a sync
 * agent and a fixed thread pool. Only metrics_registry is shared with the caller, and it is handed
 * to create-client-metrics. The HTTP client atom is created once and shared between the context's
 * :http-client-atom entry and the getter built by http-client-getter. The finished map is checked
 * against the ClientContext schema before it is returned.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * The ClientContext of a new client for config (FileSyncConfig): its sync agent,
 * versioned-sync pool, status, callbacks, HTTP client and metrics in
 * metrics-registry.
 */
public final class file_sync_client_core$fn__42566 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "create-client-context");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "metrics-registry"))})), RT.keyword(null, "doc"), "The ClientContext of a new client for config (FileSyncConfig): its sync agent,\n  versioned-sync pool, status, callbacks, HTTP client and metrics in\n  metrics-registry.");
    public static final Var const__2 = RT.var("clojure.core", "promise");
    public static final Var const__3 = RT.var("clojure.core", "agent");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "http-client-getter");
    public static final Var const__5 = RT.var("galvotor.http.client.sync", "ssl-context");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "initial-client-status");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "create-client-metrics");
    public static final Var const__8 = RT.var("schema.core", "validate");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientContext");
    public static final Keyword const__10 = RT.keyword(null, "client");
    public static final Keyword const__11 = RT.keyword(null, "versioned-sync-pool");
    public static final Keyword const__12 = RT.keyword(null, "shutdown-requested?");
    public static final Keyword const__13 = RT.keyword(null, "scheduled-jobs-completed?");
    public static final Keyword const__14 = RT.keyword(null, "http-client-atom");
    public static final Keyword const__15 = RT.keyword(null, "init-functions");
    public static final Keyword const__16 = RT.keyword(null, "sync-agent");
    public static final Keyword const__17 = RT.keyword(null, "status");
    public static final Keyword const__18 = RT.keyword(null, "created");
    public static final Keyword const__19 = RT.keyword(null, "error-mode");
    public static final Keyword const__20 = RT.keyword(null, "continue");
    public static final Keyword const__21 = RT.keyword(null, "get-http-client");
    public static final Keyword const__22 = RT.keyword(null, "scheduled-jobs-state");
    public static final Keyword const__23 = RT.keyword(null, "sync-pool");
    public static final Keyword const__24 = RT.keyword(null, "client-status");
    public static final Keyword const__25 = RT.keyword(null, "sync-functions");
    public static final Keyword const__26 = RT.keyword(null, "event-callbacks");
    public static final Keyword const__27 = RT.keyword(null, "metrics");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new create_client_context());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn create-client-context [config metrics-registry]) */
    public static final class create_client_context extends AFunction {

        /**
         * Only the :client section of config is read here. It supplies the SSL settings for the
         * HTTP client getter and the versioned-sync pool size.
         */
        public static Object invokeStatic(Object config, Object metrics_registry) {
            Object client_config = RT.get(config, const__10);
            // The atom starts empty and is passed both to http-client-getter and into the context
            // under :http-client-atom, so both refer to the same atom.
            Atom http_client = new Atom(null);
            // :versioned-sync-pool sets the thread count of the :sync-pool executor built below.
            Object pool_size = RT.get(client_config, const__11);
            // :scheduled-jobs-state pairs an atom that starts FALSE with a promise that is not yet
            // delivered.
            Object jobs = RT.mapUniqueKeys(const__12, new Atom(Boolean.FALSE), const__13, ((IFn) const__2.getRawRoot()).invoke());
            // The pool size defaults to 1 when unset. Otherwise it goes through RT.intCast, which
            // throws if the value does not fit an int. newFixedThreadPool rejects sizes of zero or
            // less with IllegalArgumentException; for example, 4 gives four threads. The sync
            // agent starts as {:status :created} with :error-mode :continue, so an action that
            // throws does not leave the agent failed, and later sends still run.
            Object context = RT.map(const__14, http_client, const__15, new Atom(PersistentArrayMap.EMPTY),
                    const__16, ((IFn) const__3.getRawRoot()).invoke(RT.mapUniqueKeys(const__17, const__18), const__19, const__20),
                    const__21, ((IFn) const__4.getRawRoot()).invoke(http_client, ((IFn) const__5.getRawRoot()).invoke(client_config)),
                    const__22, jobs,
                    const__23, Executors.newFixedThreadPool(pool_size == null ? 1 : RT.intCast(pool_size)),
                    const__24, new Atom(((IFn) const__6.getRawRoot()).invoke()),
                    const__25, new Atom(PersistentArrayMap.EMPTY), const__26, new Atom(PersistentVector.EMPTY),
                    const__27, ((IFn) const__7.getRawRoot()).invoke(metrics_registry));
            // schema.core validate returns the context if it matches ClientContext and throws
            // otherwise.
            return ((IFn) const__8.getRawRoot()).invoke(const__9.getRawRoot(), context);
        }

        @Override
        public Object invoke(Object config, Object metrics_registry) {
            return invokeStatic(config, metrics_registry);
        }
    }
}
