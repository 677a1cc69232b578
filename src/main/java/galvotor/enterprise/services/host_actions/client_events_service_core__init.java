/*
 * Defines two vars in the client-events-service-core namespace when the class is initialized:
 * ClientEventConfig, a map schema built from schema.core, and client-event-route, a fixed route
 * string. __init0 resolves the schema.core vars and keywords into constant fields. The static
 * block pushes namespace and loader bindings, and load switches namespace, runs the loading
 * function and binds both vars; the bindings are popped in a finally. ClientEventConfig is bound
 * before client-event-route.
 */
package galvotor.enterprise.services.host_actions;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

public class client_events_service_core__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static Keyword const__10;
    public static Object const__11;
    public static Keyword const__12;
    public static Var const__13;
    public static Keyword const__14;
    public static Var const__15;
    public static Keyword const__16;
    public static Var const__17;
    public static Keyword const__18;
    public static Keyword const__19;
    public static Var const__20;
    public static Var const__21;
    public static AFn const__23;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new client_events_service_core$loading__6814__auto____73619()).invoke();
            if (((Symbol) const__1).equals(const__2)) {
                Var configVar = const__3;
                configVar.setMeta((IPersistentMap) const__9);
                // Schema map: :id must be a java.util.UUID, :type one of "add", "remove", "info"
                // or "action", and :origin a one-element vector of Str, which schema.core reads as
                // a sequence of strings. :target must be a string, the optional :user key a UUID,
                // and :details a map from Any to Any. Each schema var's value is read with
                // getRawRoot at this moment, so rebinding those vars later does not change this
                // map.
                configVar.bindRoot(RT.map(const__10, const__11, const__12, ((IFn) const__13.getRawRoot()).invoke("add", "remove", "info", "action"), const__14, Tuple.create(const__15.getRawRoot()), const__16, const__15.getRawRoot(), ((IFn) const__17.getRawRoot()).invoke(const__18), const__11, const__19, RT.mapUniqueKeys(const__20.getRawRoot(), const__20.getRawRoot())));
                Var routeVar = const__21;
                routeVar.setMeta((IPersistentMap) const__23);
                // The route string is bound as a plain value, with its own source metadata from
                // const__23.
                routeVar.bindRoot("/v1/command/add-events");
            } else {
                // The namespace symbol differs from clojure.core, so this path runs; it executes
                // its setup function in a LockingTransaction before the same two bindings as
                // above.
                LockingTransaction.runInTransaction(new client_events_service_core$fn__73621());
                Var configVar2 = const__3;
                configVar2.setMeta((IPersistentMap) const__9);
                configVar2.bindRoot(RT.map(const__10, const__11, const__12, ((IFn) const__13.getRawRoot()).invoke("add", "remove", "info", "action"), const__14, Tuple.create(const__15.getRawRoot()), const__16, const__15.getRawRoot(), ((IFn) const__17.getRawRoot()).invoke(const__18), const__11, const__19, RT.mapUniqueKeys(const__20.getRawRoot(), const__20.getRawRoot())));
                Var routeVar2 = const__21;
                routeVar2.setMeta((IPersistentMap) const__23);
                routeVar2.bindRoot("/v1/command/add-events");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.host-actions.client-events-service-core");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.host-actions.client-events-service-core", "ClientEventConfig");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/host_actions/client_events_service_core.clj");
        const__10 = (Keyword) RT.keyword(null, "id");
        // The class object itself serves as the schema, so a value matches when it is a UUID
        // instance.
        const__11 = RT.classForName("java.util.UUID");
        const__12 = (Keyword) RT.keyword(null, "type");
        const__13 = (Var) RT.var("schema.core", "enum");
        const__14 = (Keyword) RT.keyword(null, "origin");
        const__15 = (Var) RT.var("schema.core", "Str");
        const__16 = (Keyword) RT.keyword(null, "target");
        // Wrapping :user with optional-key lets a map omit that key while still checking it as a
        // UUID when present.
        const__17 = (Var) RT.var("schema.core", "optional-key");
        const__18 = (Keyword) RT.keyword(null, "user");
        const__19 = (Keyword) RT.keyword(null, "details");
        const__20 = (Var) RT.var("schema.core", "Any");
        const__21 = (Var) RT.var("galvotor.enterprise.services.host-actions.client-events-service-core", "client-event-route");
        const__23 = (AFn) RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/host_actions/client_events_service_core.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.host_actions.client_events_service_core__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
