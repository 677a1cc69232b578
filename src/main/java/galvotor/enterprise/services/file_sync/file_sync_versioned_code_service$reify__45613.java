/*
 * Implements the service-definition and lifecycle interfaces with a stateless object whose id
 * keyword and service map are static constants, so every instance reports the same definition. The
 * map names FileSyncWebService as the one required dependency. Only init does work: it resolves
 * that web service through get-service and registers on it the handler that documentation-route
 * returns. Start and stop pass the context through unchanged.
 */
package galvotor.enterprise.services.file_sync;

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
 * FileSyncVersionedCodeService: registers the documentation route with FileSyncWebService at init.
 */
public final class file_sync_versioned_code_service$reify__45613 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "FileSyncVersionedCodeService");
    /**
     * Service map: the id, the dependency that get-service must resolve in init, and an empty
     * optional-dependency vector.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "FileSyncWebService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "FileSyncWebService");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.protocols.file-sync-web-service", "register-ring-handler");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service", "documentation-route");

    final IPersistentMap __meta;

    public file_sync_versioned_code_service$reify__45613(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    /**
     * Returns a new instance rather than changing this one; metadata is the only per-instance
     * state, so the copy behaves the same.
     */
    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new file_sync_versioned_code_service$reify__45613(meta);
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
        // get-service is called with this object and the dependency keyword, and
        // documentation-route is called anew on each init.
        Object webService = ((IFn) const__2.getRawRoot()).invoke(this, const__3);
        ((IFn) const__4.getRawRoot()).invoke(webService, ((IFn) const__5.getRawRoot()).invoke());
        // The context is returned as received, so init adds nothing to what start sees.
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
