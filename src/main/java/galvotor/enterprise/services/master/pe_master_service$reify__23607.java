/*
 * Defines the PEMasterService service, which depends on MasterService and HostActionSubmission. In
 * init, submit! is partially applied to the HostActionSubmission service, and that function is
 * passed to create-registration-function. The function this returns is registered with
 * MasterService through register-action-collector. start and stop return the context unchanged.
 */
package galvotor.enterprise.services.master;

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
 * pe-master-service (:PEMasterService): registers with the master the function that hands each
 * action it takes on a host to HostActionSubmission.
 */
public final class pe_master_service$reify__23607 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "PEMasterService");
    public static final Keyword const__1 = RT.keyword(null, "MasterService");
    public static final Keyword const__2 = RT.keyword(null, "HostActionSubmission");
    public static final Keyword const__3 = RT.keyword(null, "service-id");
    public static final Keyword const__4 = RT.keyword(null, "dependencies");
    public static final Keyword const__5 = RT.keyword(null, "optional-dependencies");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__7 = RT.var("galvotor.services.master.master-service", "register-action-collector");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.master.action-collector", "create-registration-function");
    public static final Var const__9 = RT.var("clojure.core", "partial");
    public static final Var const__10 = RT.var("galvotor.host-action-collector.protocol", "submit!");

    /**
     * withMeta creates a new instance instead of changing this one, so this field never changes
     * after construction.
     */
    final IPersistentMap __meta;

    public pe_master_service$reify__23607(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new pe_master_service$reify__23607(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // Both services appear as dependencies, and the list of optional dependencies is empty.
        return RT.mapUniqueKeys(const__3, const__0, const__4, RT.vector(const__1, const__2),
                const__5, PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        // partial fixes the HostActionSubmission service as submit!'s first argument. submit then
        // takes only the events, which the registration function passes as a one-element vector
        // holding one event per action.
        Object submit = ((IFn) const__9.getRawRoot()).invoke(const__10.getRawRoot(), ((IFn) const__6.getRawRoot()).invoke(this, const__2));
        ((IFn) const__7.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(this, const__1),
                ((IFn) const__8.getRawRoot()).invoke(submit));
        // The lookups and the registration run in init, and the context comes back unchanged.
        return context;
    }

    @Override
    public Object start(Object context) {
        // There is nothing to start or stop, so both methods pass the context through.
        return context;
    }

    @Override
    public Object stop(Object context) {
        return context;
    }
}
