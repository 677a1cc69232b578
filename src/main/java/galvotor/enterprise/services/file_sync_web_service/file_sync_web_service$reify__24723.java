/*
 * Implements the file sync web service. At init it creates an atom holding an empty vector of ring
 * handlers and mounts one handler at this service's webserver route. That handler tries the
 * registered handlers in order and is wrapped in middleware that logs requests and turns
 * exceptions into JSON error responses. The atom and the route prefix are stored in the service
 * context, and register-ring-handler appends to the atom found there. start removes the atom from
 * the context, so handlers can be added only until start, while the mounted handler keeps its own
 * reference and goes on serving them.
 */
package galvotor.enterprise.services.file_sync_web_service;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.file_sync_web_service.FileSyncWebService;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * FileSyncWebService: serves the ring handlers registered during init under the api-prefix route,
 * wrapped in the error-handling and request-logging middleware.
 */
public final class file_sync_web_service$reify__24723 implements ServiceDefinition, Lifecycle, FileSyncWebService, IObj {
    public static final Keyword const__0 = RT.keyword(null, "FileSyncWebService");
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), RT.keyword(null, "FileSyncWebService"),
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "WebserverService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "WebserverService");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.webserver", "get-route");
    public static final Keyword const__5 = RT.keyword("galvotor.enterprise.services.file-sync-web-service.file-sync-web-service", "file-sync-web-service");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.webserver", "add-ring-handler");
    public static final Var const__7 = RT.var("clojure.core", "atom");
    public static final Keyword const__8 = RT.keyword(null, "api-prefix");
    public static final Keyword const__9 = RT.keyword(null, "ring-handlers");
    public static final Var const__10 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__11 = RT.var("clojure.core", "swap!");
    public static final Var const__12 = RT.var("clojure.core", "conj");
    public static final Var const__13 = RT.var("clojure.core", "deref");
    public static final Keyword const__14 = RT.keyword(null, "uri");
    public static final Keyword const__15 = RT.keyword(null, "context");
    public static final Keyword const__16 = RT.keyword(null, "path-info");
    public static final Keyword const__17 = RT.keyword(null, "status");
    public static final Keyword const__18 = RT.keyword(null, "headers");
    public static final Keyword const__19 = RT.keyword(null, "body");
    public static final Keyword const__20 = RT.keyword(null, "kind");
    public static final Keyword const__21 = RT.keyword(null, "msg");
    public static final Keyword const__22 = RT.keyword(null, "type");
    public static final Keyword const__23 = RT.keyword("schema.core", "error");
    public static final Keyword const__24 = RT.keyword(null, "request-method");
    public static final Var const__25 = RT.var("clojure.data.json", "write-str");
    public static final Var const__26 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__27 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__28 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__29 = RT.keyword(null, "debug");
    public static final Keyword const__30 = RT.keyword(null, "warn");
    public static final Keyword const__31 = RT.keyword(null, "error");
    public static final Var const__32 = RT.var("clojure.core", "dissoc");
    /**
     * Headers used by every JSON error response that jsonResponse builds.
     */
    public static final IPersistentMap const__33 = RT.map("Content-Type", "application/json; charset=utf-8");

    /**
     * Logs under this namespace's name through tools.logging's current logger factory. t is null
     * when no stack trace is wanted.
     */
    static void log(Keyword level, Throwable t, String message) {
        Object logger = ((IFn) const__26.getRawRoot()).invoke(const__27.get(),
                "galvotor.enterprise.services.file-sync-web-service.file-sync-web-service");
        ((IFn) const__28.getRawRoot()).invoke(logger, level, t, message);
    }

    /**
     * Builds a ring response map from the status, the JSON content type header and the body
     * serialized with write-str.
     */
    static Object jsonResponse(long status, Object body) {
        return RT.mapUniqueKeys(const__17, status, const__18, const__33,
                const__19, ((IFn) const__25.getRawRoot()).invoke(body));
    }

    /**
     * The handler mounted at the api-prefix: hands the request, with :context and :path-info set,
     * to each registered handler in turn; the first non-nil response wins, else 404.
     */
    public static final class fn__24710 extends AFunction {
        /**
         * The atom of handlers, also stored in the service context. It is dereferenced on each
         * request, so handlers registered after mounting are still seen.
         */
        final Object ring_handlers;
        /**
         * The route prefix; it is cast to String on each request.
         */
        final Object api_prefix;

        public fn__24710(Object ring_handlers, Object api_prefix) {
            this.ring_handlers = ring_handlers;
            this.api_prefix = api_prefix;
        }

        @Override
        public Object invoke(Object request) {
            String uri = (String) RT.get(request, const__14);
            String prefix = (String) api_prefix;
            // For example, with prefix "/fs" and uri "/fs/v1/commits", path-info is "/v1/commits";
            // a uri outside the prefix is passed whole. A null uri throws NullPointerException
            // here, which the middleware answers with 500.
            String pathInfo = uri.startsWith(prefix) ? uri.substring(prefix.length()) : uri;
            // Any :context or :path-info already on the request is replaced before a handler sees
            // it.
            Object req = RT.assoc(RT.assoc(request, const__15, prefix), const__16, pathInfo);
            // Handlers run in registration order, and a handler passes on a request by returning
            // nil.
            for (ISeq s = RT.seq(((IFn) const__13.getRawRoot()).invoke(ring_handlers)); s != null; s = s.next()) {
                Object response = ((IFn) s.first()).invoke(req);
                if (response != null) {
                    return response;
                }
            }
            // The 404 has a plain-text body and no headers, unlike the JSON errors from the
            // middleware.
            return RT.mapUniqueKeys(const__17, 404L, const__19, "Not found: " + uri);
        }
    }

    /**
     * Error and logging middleware: logs each request, and answers an exception escaping the
     * handler as JSON {kind, msg}: 400 for schema violations and the code's own (:kind) errors,
     * 500 for anything else.
     */
    public static final class fn__24715 extends AFunction {
        /**
         * The handler being wrapped; init passes the dispatcher above.
         */
        final Object handler;

        public fn__24715(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            // Logged at debug level before the handler runs, so the line appears even for requests
            // that then fail.
            log(const__29, null, "Handling request: " + RT.get(request, const__24) + " " + RT.get(request, const__14));
            try {
                return ((IFn) handler).invoke(request);
            } catch (Throwable t) {
                // Only ExceptionInfo carries data. For any other Throwable data is nil, both
                // lookups below yield nil, and the 500 branch is taken.
                Object data = t instanceof ExceptionInfo ? ((ExceptionInfo) t).getData() : null;
                // A schema failure is recognised by :type equal to :schema.core/error. It is
                // checked before :kind, so it is answered as schema-violation even when :kind is
                // also present.
                if (Util.equiv(RT.get(data, const__22), const__23)) {
                    log(const__30, null, "Request refused, body does not match its schema: " + t.getMessage());
                    return jsonResponse(400L, RT.mapUniqueKeys(const__20, "schema-violation", const__21, t.getMessage()));
                }
                // Any other ExceptionInfo whose data has a non-nil :kind gets 400, with that kind
                // sent back unchanged.
                Object kind = RT.get(data, const__20);
                if (kind != null) {
                    Object msg = RT.get(data, const__21);
                    log(const__30, null, "Request failed: " + (msg != null ? msg : t.getMessage()));
                    // The message is :msg from the data, or the exception's own message when :msg
                    // is nil.
                    return jsonResponse(400L, RT.mapUniqueKeys(const__20, kind, const__21, msg != null ? msg : t.getMessage()));
                }
                // Only this branch logs at error level with the throwable, so the stack trace is
                // kept. String.valueOf turns a null message into the text "null".
                log(const__31, t, "Error handling request " + RT.get(request, const__14));
                return jsonResponse(500L, RT.mapUniqueKeys(const__20, "application-error", const__21, String.valueOf(t.getMessage())));
            }
        }
    }

    /**
     * Metadata kept for IObj; withMeta returns a new instance.
     */
    final IPersistentMap __meta;

    public file_sync_web_service$reify__24723(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new file_sync_web_service$reify__24723(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    @Override
    public Object init(Object context) {
        Object webserver = ((IFn) const__2.getRawRoot()).invoke(this, const__3);
        // The route configured for this service's keyword serves both as the mount point and as
        // the prefix stripped to form :path-info.
        Object apiPrefix = ((IFn) const__4.getRawRoot()).invoke(webserver, const__5);
        // A fresh atom holding an empty vector. The same atom is captured by the dispatcher and
        // stored in the context.
        Object ringHandlers = ((IFn) const__7.getRawRoot()).invoke(PersistentVector.EMPTY);
        ((IFn) const__6.getRawRoot()).invoke(webserver, new fn__24715(new fn__24710(ringHandlers, apiPrefix)), apiPrefix);
        // Storing :ring-handlers in the context is how register-ring-handler finds the atom later
        // through service-context.
        return RT.assoc(RT.assoc(context, const__8, apiPrefix), const__9, ringHandlers);
    }

    /** Registration is closed once init is over: the handlers stay mounted, the list is dropped. */
    @Override
    public Object start(Object context) {
        return ((IFn) const__32.getRawRoot()).invoke(context, const__9);
    }

    @Override
    public Object stop(Object context) {
        return context;
    }

    @Override
    public Object register_ring_handler(Object ring_handler) {
        // Reads the atom from the current service context on every call.
        Object ringHandlers = RT.get(((IFn) const__10.getRawRoot()).invoke(this), const__9);
        // Nil means either init has not yet stored the atom or start has already removed it.
        if (ringHandlers == null) {
            throw new IllegalStateException("register-ring-handler may only be called during the init phase of the FileSyncWebService");
        }
        // swap! with conj appends to the vector, so the new handler runs after those registered
        // earlier. A handler registered twice is tried twice.
        return ((IFn) const__11.getRawRoot()).invoke(ringHandlers, const__12.getRawRoot(), ring_handler);
    }
}
