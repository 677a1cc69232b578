/*
 * Implements ExtendedConfigService as a service definition and lifecycle that depends on
 * ConfigService and LicenseClientService. init reads the config and stores in it, under
 * :entitlements, an atom of the formatted entitlements. init also registers a listener that resets
 * that atom on each license change, and keeps the config as :config and the listener id as
 * :listener-id in the context. stop deregisters the listener by that id, and get_in_config reads
 * paths of the stored config from the service context, so it relies on init having run.
 */
package galvotor.enterprise.services.config;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.enterprise.services.protocols.extended_config.ExtendedConfigService;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * ExtendedConfigService: the ConfigService settings with an :entitlements atom that a
 * LicenseClientService change listener keeps current.
 */
public final class license_aware_config_service$reify__73713 implements ServiceDefinition, Lifecycle, ExtendedConfigService, IObj {
    public static final Keyword const__0 = RT.keyword(null, "ExtendedConfigService");
    /**
     * The service map declares the id and two required dependencies, with no optional ones.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "service-id"), RT.keyword(null, "ExtendedConfigService"),
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService"), RT.keyword(null, "LicenseClientService")),
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__3 = RT.keyword(null, "ConfigService");
    public static final Keyword const__4 = RT.keyword(null, "LicenseClientService");
    public static final Var const__5 = RT.var("galvotor.trapperkeeper.services.config", "get-config");
    public static final Var const__6 = RT.var("clojure.core", "atom");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.config.license-aware-config-service", "format-entitlements");
    public static final Var const__8 = RT.var("galvotor.trapperkeeper.services.protocols.license-client", "get-entitlements");
    public static final Var const__9 = RT.var("galvotor.trapperkeeper.services.protocols.license-client", "register-change-listener");
    public static final Keyword const__10 = RT.keyword(null, "config");
    public static final Keyword const__11 = RT.keyword(null, "entitlements");
    public static final Keyword const__12 = RT.keyword(null, "listener-id");
    public static final Var const__13 = RT.var("galvotor.trapperkeeper.services.protocols.license-client", "deregister-change-listener");
    public static final Var const__14 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__15 = RT.var("clojure.core", "get-in");
    public static final Var const__16 = RT.var("clojure.core", "reset!");

    /**
     * The change listener: puts the new licence state's entitlements into the atom.
     */
    public static final class fn__73716 extends AFunction {
        /**
         * This is the atom created in init, captured so that the listener updates the same atom
         * the stored config holds.
         */
        final Object entitlements;

        public fn__73716(Object entitlements) {
            this.entitlements = entitlements;
        }

        @Override
        public Object invoke(Object state) {
            // Reads :entitlements from the new license state, formats them, and puts the result in
            // with reset!. Readers of the config then see the new map through the atom without the
            // config being rebuilt.
            return ((IFn) const__16.getRawRoot()).invoke(entitlements,
                    ((IFn) const__7.getRawRoot()).invoke(RT.get(state, const__11)));
        }
    }

    /**
     * Instance metadata. withMeta returns a new instance instead of changing this one.
     */
    final IPersistentMap __meta;

    public license_aware_config_service$reify__73713(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new license_aware_config_service$reify__73713(meta);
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
        IFn getService = (IFn) const__2.getRawRoot();
        // Both dependencies are looked up on this service through get-service.
        Object licenseClient = getService.invoke(this, const__4);
        Object config = ((IFn) const__5.getRawRoot()).invoke(getService.invoke(this, const__3));
        // The atom starts from the entitlements the license client reports right now, so the map
        // is filled before any change arrives.
        Object entitlements = ((IFn) const__6.getRawRoot()).invoke(
                ((IFn) const__7.getRawRoot()).invoke(((IFn) const__8.getRawRoot()).invoke(licenseClient)));
        // The listener is registered only once the atom exists. Its id goes into the context so
        // that stop can remove the same listener.
        Object listenerId = ((IFn) const__9.getRawRoot()).invoke(licenseClient, new fn__73716(entitlements));
        // For example, config {:a 1} and listener id L give a context holding :config {:a 1
        // :entitlements <atom>} and :listener-id L.
        return RT.assoc(RT.assoc(context, const__10, RT.assoc(config, const__11, entitlements)), const__12, listenerId);
    }

    @Override
    public Object start(Object context) {
        // Nothing happens at start, since all state is set up in init.
        return context;
    }

    @Override
    public Object stop(Object context) {
        // Deregisters with the id that init stored, then returns the context unchanged.
        Object licenseClient = ((IFn) const__2.getRawRoot()).invoke(this, const__4);
        ((IFn) const__13.getRawRoot()).invoke(licenseClient, RT.get(context, const__12));
        return context;
    }

    @Override
    public Object get_in_config(Object ks) {
        // Looks up ks in the :config held in this service's context. For example, [:entitlements]
        // returns the atom itself, not the map inside it.
        return ((IFn) const__15.getRawRoot()).invoke(RT.get(((IFn) const__14.getRawRoot()).invoke(this), const__10), ks);
    }
}
