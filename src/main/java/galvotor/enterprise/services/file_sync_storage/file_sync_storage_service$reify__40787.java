/*
 * Implements the file sync storage service for the service framework: its id, its dependency map,
 * its lifecycle and the FileSyncStorageService protocol. init reads the :file-sync config and the
 * metrics registry, and builds the storage context with initialize-storage-service!. It then
 * registers the core's ring handler with FileSyncWebService, mounts a jgit servlet for the data
 * directory on the webserver, and registers a status callback. Finally it merges the storage
 * context into the service context. start adds a pre-commit hook using the full config, and stop
 * passes the context to stop-storage-service!. Each protocol method reads the service context at
 * call time and passes it, followed by the method's own arguments, to the matching core function.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * FileSyncStorageService: sets up the storage (data dir, bare repos, commit context) at init, serves
 * its HTTP API through FileSyncWebService, the bare repos over git smart HTTP, and its status; the
 * protocol methods run the storage core on the service context.
 */
public final class file_sync_storage_service$reify__40787 implements ServiceDefinition, Lifecycle, FileSyncStorageService, IObj {
    public static final String CORE = "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core";
    public static final Keyword const__0 = RT.keyword(null, "FileSyncStorageService");
    /**
     * init and start look services up by these five ids through get-service, so each one they use
     * must stay listed as a dependency.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), RT.keyword(null, "FileSyncStorageService"),
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "WebserverService"),
                    RT.keyword(null, "FileSyncWebService"), RT.keyword(null, "StatusService"), RT.keyword(null, "MetricsService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "ConfigService");
    public static final Keyword const__4 = RT.keyword(null, "WebserverService");
    public static final Keyword const__5 = RT.keyword(null, "FileSyncWebService");
    public static final Keyword const__6 = RT.keyword(null, "StatusService");
    public static final Keyword const__7 = RT.keyword(null, "MetricsService");
    public static final Var const__8 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    /**
     * Path for get-in-config: only the :file-sync section of the configuration reaches
     * initialize-storage-service!.
     */
    public static final Object const__9 = RT.vector(RT.keyword(null, "file-sync"));
    public static final Var const__10 = RT.var("galvotor.trapperkeeper.services.metrics", "get-metrics-registry");
    public static final Var const__11 = RT.var(CORE, "initialize-storage-service!");
    public static final Var const__12 = RT.var("galvotor.trapperkeeper.services", "request-shutdown");
    public static final Var const__13 = RT.var("galvotor.enterprise.services.protocols.file-sync-web-service", "register-ring-handler");
    public static final Var const__14 = RT.var(CORE, "ring-handler");
    public static final Var const__15 = RT.var(CORE, "jgit-servlet");
    public static final Keyword const__16 = RT.keyword(null, "config");
    public static final Keyword const__17 = RT.keyword(null, "data-dir");
    public static final Var const__18 = RT.var("galvotor.trapperkeeper.services.webserver", "add-servlet-handler");
    public static final Var const__19 = RT.var("galvotor.trapperkeeper.services.webserver", "get-route");
    /**
     * Namespaced keyword under which get-route finds the webserver route where the git servlet is
     * mounted.
     */
    public static final Keyword const__20 = RT.keyword("galvotor.enterprise.services.file-sync-storage.file-sync-storage-service", "file-sync-storage-service");
    public static final Var const__21 = RT.var("galvotor.trapperkeeper.services.status", "register-status");
    public static final Var const__22 = RT.var("galvotor.enterprise.file-sync-common", "artifact-version");
    public static final Var const__23 = RT.var(CORE, "status-callback");
    public static final Var const__24 = RT.var("clojure.core", "merge");
    public static final Var const__25 = RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "add-puppet-code-pre-commit-hook!");
    public static final Var const__26 = RT.var("galvotor.trapperkeeper.services.config", "get-config");
    public static final Var const__27 = RT.var(CORE, "stop-storage-service!");
    public static final Var const__28 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__29 = RT.var(CORE, "commit-content!");
    public static final Var const__30 = RT.var(CORE, "get-commits");
    public static final Var const__31 = RT.var(CORE, "get-client-identifiers");
    public static final Var const__32 = RT.var(CORE, "client-status-channel!");
    public static final Var const__33 = RT.var(CORE, "add-pre-commit-hook!");
    public static final Var const__34 = RT.var(CORE, "delete-active-commit!");
    public static final Var const__35 = RT.var(CORE, "delete-all-active-commits!");
    public static final Var const__36 = RT.var("clojure.core", "partial");

    /**
     * Metadata kept for IObj. withMeta builds a new instance rather than changing this one.
     */
    final IPersistentMap __meta;

    public file_sync_storage_service$reify__40787(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new file_sync_storage_service$reify__40787(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    /**
     * Fetches another service by id through get-service on this service.
     */
    Object service(Keyword id) {
        return ((IFn) const__2.getRawRoot()).invoke(this, id);
    }

    /**
     * Reads the service context on every call. The protocol methods rely on init having merged the
     * storage context into it.
     */
    Object ctx() {
        return ((IFn) const__28.getRawRoot()).invoke(this);
    }

    @Override
    public Object init(Object context) {
        Object config = ((IFn) const__8.getRawRoot()).invoke(service(const__3), const__9);
        Object registry = ((IFn) const__10.getRawRoot()).invoke(service(const__7));
        // The third argument is request-shutdown partially applied to this service, so the core
        // can ask the framework to shut down without holding a reference to the service.
        Object ctx = ((IFn) const__11.getRawRoot()).invoke(config, registry, ((IFn) const__36.getRawRoot()).invoke(const__12, this));
        ((IFn) const__13.getRawRoot()).invoke(service(const__5), ((IFn) const__14.getRawRoot()).invoke(ctx));
        Object webserver = service(const__4);
        // The data directory is read from the :config map inside the storage context, so
        // initialize-storage-service! must return a map with :config and :data-dir.
        Object servlet = ((IFn) const__15.getRawRoot()).invoke(RT.get(RT.get(ctx, const__16), const__17));
        ((IFn) const__18.getRawRoot()).invoke(webserver, servlet, ((IFn) const__19.getRawRoot()).invoke(webserver, const__20));
        ((IFn) const__21.getRawRoot()).invoke(service(const__6), "file-sync-storage-service", const__22.getRawRoot(), 1L, ((IFn) const__36.getRawRoot()).invoke(const__23, ctx));
        // merge puts the storage context's keys into the service context that service-context
        // returns later. Where the two maps share a key, the value from ctx wins.
        return ((IFn) const__24.getRawRoot()).invoke(context, ctx);
    }

    @Override
    public Object start(Object context) {
        ((IFn) const__25.getRawRoot()).invoke(this, ((IFn) const__26.getRawRoot()).invoke(service(const__3)));
        return context;
    }

    @Override
    public Object stop(Object context) {
        ((IFn) const__27.getRawRoot()).invoke(context);
        return context;
    }

    @Override
    public Object commit_content_BANG_() {
        // With no request, commit-content! is called with the context alone.
        return ((IFn) const__29.getRawRoot()).invoke(ctx());
    }

    @Override
    public Object commit_content_BANG_(Object commit_request) {
        return ((IFn) const__29.getRawRoot()).invoke(ctx(), commit_request);
    }

    @Override
    public Object get_commits(Object repo_id, Object start, Object end) {
        // repo_id, start and end are passed through unchanged; get-commits alone gives them
        // meaning.
        return ((IFn) const__30.getRawRoot()).invoke(ctx(), repo_id, start, end);
    }

    @Override
    public Object get_client_identifiers() {
        return ((IFn) const__31.getRawRoot()).invoke(ctx());
    }

    @Override
    public Object client_status_channel(Object id) {
        return ((IFn) const__32.getRawRoot()).invoke(ctx(), id);
    }

    @Override
    public Object client_status_channel(Object id, Object buffer_size) {
        // buffer_size is passed as an extra argument; the one-argument form calls
        // client-status-channel! without it.
        return ((IFn) const__32.getRawRoot()).invoke(ctx(), id, buffer_size);
    }

    @Override
    public Object add_pre_commit_hook(Object f, Object repo_id) {
        // The hook function comes before the repo id, both here and in the call to
        // add-pre-commit-hook!.
        return ((IFn) const__33.getRawRoot()).invoke(ctx(), f, repo_id);
    }

    @Override
    public Object delete_active_commit(Object repo_id, Object submodule_id, Object external_commit) {
        return ((IFn) const__34.getRawRoot()).invoke(ctx(), repo_id, submodule_id, external_commit);
    }

    @Override
    public Object delete_all_active_commits(Object repo_id, Object submodule_id) {
        // Same as delete-active-commit except that no external commit is passed.
        return ((IFn) const__35.getRawRoot()).invoke(ctx(), repo_id, submodule_id);
    }
}
