/*
 * Implements the licence client service. service_def_id and service_map identify it as
 * LicenseClientService, depending on ConfigService and SchedulerService. init reads and validates
 * the :license-client config, builds HTTP options from it and the global certs, and merges the
 * initial context into the lifecycle context. start schedules refresh-license! on that context at
 * a fixed interval under job-group-id, and stop cancels those jobs. The protocol getters read the
 * :license-cache atom through service-context, and the listener methods edit the :listeners atom
 * that refresh-license! notifies.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;
import galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService;

import java.util.UUID;

/**
 * LicenseClientService: caches the licence fetched from the host-action collector, refreshes it on
 * the scheduler, and answers the protocol from the cache (the trial licence until one is cached).
 */
public final class license_client_service$reify__73926 implements ServiceDefinition, Lifecycle, LicenseClientService, IObj {
    public static final Keyword const__0 = RT.keyword(null, "LicenseClientService");
    /**
     * Declares the service id and the two required dependencies; there are no optional ones.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), RT.keyword(null, "LicenseClientService"),
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "SchedulerService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "ConfigService");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    /**
     * The config path of the licence settings.
     */
    public static final Object const__5 = RT.vector(RT.keyword(null, "license-client"));
    public static final Var const__6 = RT.var("schema.core", "validate");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "LicenseConfig");
    /**
     * The config path of the certificates passed to build-http-opts.
     */
    public static final Object const__8 = RT.vector(RT.keyword(null, "global"), RT.keyword(null, "certs"));
    public static final Var const__9 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "build-http-opts");
    public static final Var const__10 = RT.var("clojure.core", "merge");
    public static final Var const__11 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "create-initial-context");
    public static final Keyword const__12 = RT.keyword(null, "SchedulerService");
    public static final Keyword const__13 = RT.keyword(null, "license-config");
    public static final Keyword const__14 = RT.keyword(null, "refresh-interval-seconds");
    public static final Var const__15 = RT.var("galvotor.trapperkeeper.services.scheduler", "interspaced");
    public static final Var const__16 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-service", "job-group-id");
    public static final Var const__17 = RT.var("galvotor.trapperkeeper.services.scheduler", "stop-jobs");
    public static final Var const__18 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Keyword const__19 = RT.keyword(null, "license-cache");
    public static final Var const__20 = RT.var("clojure.core", "deref");
    public static final Var const__21 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "trial-license");
    public static final Keyword const__22 = RT.keyword(null, "entitlements");
    public static final Keyword const__23 = RT.keyword(null, "node_count");
    public static final Keyword const__24 = RT.keyword(null, "type");
    public static final Keyword const__25 = RT.keyword(null, "end_date");
    public static final Keyword const__26 = RT.keyword(null, "listeners");
    public static final Var const__27 = RT.var("clojure.core", "swap!");
    public static final Var const__28 = RT.var("clojure.core", "assoc");
    public static final Var const__29 = RT.var("clojure.core", "dissoc");
    public static final Var const__30 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "refresh-license!");
    public static final Var const__31 = RT.var("clojure.core", "partial");

    /**
     * Metadata for IObj. withMeta returns a new instance instead of changing this one.
     */
    final IPersistentMap __meta;

    public license_client_service$reify__73926(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new license_client_service$reify__73926(meta);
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
        // ConfigService is looked up by the same keyword that const__1 lists among the
        // dependencies.
        Object config = ((IFn) const__2.getRawRoot()).invoke(this, const__3);
        IFn getInConfig = (IFn) const__4.getRawRoot();
        Object licenseConfig = getInConfig.invoke(config, const__5);
        ((IFn) const__6.getRawRoot()).invoke(const__7.getRawRoot(), licenseConfig);
        // Certificates default to an empty map when [:global :certs] is absent. build-http-opts
        // combines them with the licence config.
        Object httpOpts = ((IFn) const__9.getRawRoot()).invoke(licenseConfig, getInConfig.invoke(config, const__8, RT.map()));
        // merge keeps the existing context keys, but keys returned by create-initial-context win
        // on a collision.
        return ((IFn) const__10.getRawRoot()).invoke(context, ((IFn) const__11.getRawRoot()).invoke(licenseConfig, httpOpts));
    }

    @Override
    public Object start(Object context) {
        Object scheduler = ((IFn) const__2.getRawRoot()).invoke(this, const__12);
        // The interval defaults to 3600 seconds when the licence config lacks
        // :refresh-interval-seconds, and is multiplied to milliseconds, e.g. 3600 × 1000 =
        // 3600000. partial binds refresh-license! to this start context, so every run updates the
        // atoms held in it.
        Object seconds = RT.get(RT.get(context, const__13), const__14, 3600L);
        ((IFn) const__15.getRawRoot()).invoke(scheduler, Numbers.multiply(seconds, 1000L), ((IFn) const__31.getRawRoot()).invoke(const__30, context), const__16.getRawRoot());
        return context;
    }

    @Override
    public Object stop(Object context) {
        // Stops the jobs scheduled under job-group-id, which is where start put the refresh job.
        // The context is returned unchanged.
        Object scheduler = ((IFn) const__2.getRawRoot()).invoke(this, const__12);
        ((IFn) const__17.getRawRoot()).invoke(scheduler, const__16.getRawRoot());
        return context;
    }

    /** The cached licence state, or the trial licence while nothing is cached. */
    Object state() {
        Object context = ((IFn) const__18.getRawRoot()).invoke(this);
        // The cache is read through the context the framework holds for this service, not through
        // one captured at start.
        Object cached = ((IFn) const__20.getRawRoot()).invoke(RT.get(context, const__19));
        // Only nil falls back to the trial licence. Any non-nil cached value, even an empty map,
        // is returned as is.
        return cached != null ? cached : const__21.getRawRoot();
    }

    @Override
    public Object get_entitlements() {
        // A missing :entitlements key gives an empty vector instead of nil.
        return RT.get(state(), const__22, PersistentVector.EMPTY);
    }

    @Override
    public Object get_node_count() {
        return RT.get(state(), const__23);
    }

    @Override
    public Object get_license_validity() {
        // The :type value is cast to String and interned as an unqualified keyword, e.g. "x"
        // becomes :x.
        return RT.keyword(null, (String) RT.get(state(), const__24));
    }

    @Override
    public Object get_expiration_date() {
        return RT.get(state(), const__25);
    }

    @Override
    public Object register_change_listener(Object listener_fn) {
        // A random UUID serves as the handle. It is returned to the caller and is the key
        // deregister_change_listener removes.
        UUID id = UUID.randomUUID();
        // swap! with assoc adds the function under that id in the :listeners atom. Registering the
        // same function twice gives two entries with different ids.
        Object listeners = RT.get(((IFn) const__18.getRawRoot()).invoke(this), const__26);
        ((IFn) const__27.getRawRoot()).invoke(listeners, const__28.getRawRoot(), id, listener_fn);
        return id;
    }

    @Override
    public Object deregister_change_listener(Object listener_id) {
        // swap! with dissoc removes the id. An unknown or already removed id leaves the map
        // unchanged, and the method always returns nil.
        Object listeners = RT.get(((IFn) const__18.getRawRoot()).invoke(this), const__26);
        ((IFn) const__27.getRawRoot()).invoke(listeners, const__29.getRawRoot(), listener_id);
        return null;
    }
}
