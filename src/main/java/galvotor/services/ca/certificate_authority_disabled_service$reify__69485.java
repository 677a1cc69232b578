/*
 * Defines the CA service used when the CA is disabled. It declares the :CaService id with empty
 * dependency lists, and init, start and stop each return the context they receive.
 */
package galvotor.services.ca;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * The no-op :CaService for installations without a CA: it depends on nothing and its lifecycle
 * leaves the context unchanged, so services ordered after the CA still load in order.
 */
public final class certificate_authority_disabled_service$reify__69485 implements IObj, ServiceDefinition, Lifecycle {
    public static final Keyword const__0 = RT.keyword(null, "CaService");
    /**
     * mapUniqueKeys assumes the keys are distinct, which holds for these three literal keywords.
     */
    public static final IPersistentMap const__1 = RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), PersistentVector.EMPTY,
            RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);

    final IPersistentMap __meta;

    public certificate_authority_disabled_service$reify__69485(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // Metadata is the only state, so the copy behaves the same as the original.
        return new certificate_authority_disabled_service$reify__69485(meta);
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
        // No keys are added, so anything that reads this service's context finds only what was
        // passed in.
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
