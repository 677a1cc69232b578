/*
 * Sets up the license-client namespace and defines a protocol of six license-state queries and
 * listener operations, held in the namespace var LicenseClientService. The static initializer
 * first fills every static field through __init0. It then runs load while the current namespace
 * and class loader are pushed as thread bindings. load switches into the namespace and merges the
 * interface, signatures, method map and one builder per method into the protocol var's root. For
 * each signature it interns a method var whose metadata points back at the protocol var, then
 * resets the protocol's methods. All shared state lives in static fields that load only reads, so
 * __init0 has to finish first.
 */
package galvotor.trapperkeeper.services.protocols;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the galvotor.trapperkeeper.services.protocols.license-client namespace.
 * Defines the LicenseClientService protocol and interns its method vars.
 */
public class license_client__init {
    /**
     * Var whose root function switches the current namespace; load calls it first so that every
     * later intern lands in the license-client namespace rather than in the caller's.
     */
    public static Var in_ns;
    /**
     * Namespace symbol, used both as the argument to in-ns and in the check in load that skips the
     * transaction step when the namespace is clojure.core.
     */
    public static AFn clj_name;
    /**
     * Compared with clj_name in load; the two symbols name different namespaces, so for this
     * namespace the comparison is always false and the transaction step always runs.
     */
    public static AFn clojure_core;
    public static Object LicenseClientService;
    public static Var alter_meta_BANG_;
    /**
     * The protocol var itself. alter-meta!, assert-same-protocol, alter-var-root and
     * -reset-methods all receive it, and it is also stored under :var and under each method's
     * :protocol, so every step acts on this single var.
     */
    public static Var var;
    public static Var assoc;
    /**
     * Key that load sets to nil in the protocol var's metadata.
     */
    public static Keyword doc;
    public static Var assert_same_protocol;
    /**
     * Six method symbols, each with its own doc string and argument list as metadata; load hands
     * them to assert-same-protocol before any method var is interned.
     */
    public static ISeq sigs;
    public static Var alter_var_root;
    public static Var merge;
    /**
     * Base of the protocol map: :on holds the interface's binary name as a symbol, :on-interface
     * holds the interface itself; load adds the remaining keys to it with assoc.
     */
    public static AFn on_interface;
    public static Keyword sigs_key;
    /**
     * Keyed by method keyword; each value is the same kind of map as the matching _sig field, with
     * :tag nil, :name, :arglists and :doc.
     */
    public static AFn sigs_map;
    public static Keyword var_key;
    public static Keyword method_map;
    /**
     * Value stored under :method-map in the protocol map.
     */
    public static AFn method_map_value;
    public static Keyword method_builders;
    public static Var intern;
    public static Var _STAR_ns_STAR_;
    public static Var with_meta;
    /**
     * Each _sym field is a bare method symbol carrying doc and arglists metadata, and the _sig
     * field after it is the fuller signature map. In load, the signature map merged with a
     * :protocol entry replaces the symbol's metadata before the symbol is interned.
     */
    public static AFn get_entitlements_sym;
    public static AFn get_entitlements_sig;
    public static Keyword protocol;
    public static AFn deregister_change_listener_sym;
    public static AFn deregister_change_listener_sig;
    public static AFn get_license_validity_sym;
    public static AFn get_license_validity_sig;
    public static AFn get_node_count_sym;
    public static AFn get_node_count_sig;
    public static AFn register_change_listener_sym;
    public static AFn register_change_listener_sig;
    public static AFn get_expiration_date_sym;
    public static AFn get_expiration_date_sig;
    /**
     * Invoked last in load with the protocol var's current root, after alter-var-root has stored
     * the builders there.
     */
    public static Var _reset_methods;
    public static AFn protocol_name;

    static {
        // Runs before anything else, because load dereferences these static fields and would meet
        // nulls if it ran first.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's class loader, so
        // the in-ns call and the intern calls in load change bindings local to this thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.trapperkeeper.services.protocols.license_client__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops those bindings whether load returns or throws, so a failed load still leaves
            // the calling thread's namespace binding as it was before.
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace body in a fixed order: switch namespace, invoke the loading function,
     * record the namespace inside a transaction unless it is clojure.core, invoke the next
     * function object, then define the protocol. Defining the protocol sets the var's :doc to nil,
     * checks the signatures, merges the protocol map into the var's root and resets the methods.
     * Every Throwable leaves through rethrow$ unchanged.
     */
    public static void load() {
        try {
            ((IFn) in_ns.getRawRoot()).invoke(clj_name);
            ((IFn) new license_client$loading__6814__auto____73761()).invoke();
            // The symbol comparison is false for this namespace, so the Callable always runs. It
            // runs inside a software transaction, which may retry it on conflict.
            if (!((Symbol) clj_name).equals(clojure_core)) {
                LockingTransaction.runInTransaction((Callable) new license_client$fn__73763());
            }
            ((IFn) new license_client$fn__73777()).invoke();
            // From here the protocol var is updated in order. First alter-meta! with assoc sets
            // :doc to nil, keeping the key with a nil value. Next assert-same-protocol receives
            // the var and the signatures while no method var has yet been interned. Then
            // alter-var-root merges into the root a map with :on, :on-interface, :sigs, :var,
            // :method-map and :method-builders. Last, -reset-methods receives the merged root,
            // which by then contains the builders.
            Object LicenseClientService = license_client__init.LicenseClientService;
            ((IFn) alter_meta_BANG_.getRawRoot()).invoke(var, assoc.getRawRoot(), doc, null);
            ((IFn) assert_same_protocol).invoke(var, sigs);
            ((IFn) alter_var_root.getRawRoot()).invoke(var, merge.getRawRoot(), ((IFn) assoc.getRawRoot()).invoke(on_interface, sigs_key, sigs_map, var_key, var, method_map, method_map_value, method_builders, RT.map(
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(get_entitlements_sym, ((IFn) merge.getRawRoot()).invoke(get_entitlements_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73780(),
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(deregister_change_listener_sym, ((IFn) merge.getRawRoot()).invoke(deregister_change_listener_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73791(),
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(get_license_validity_sym, ((IFn) merge.getRawRoot()).invoke(get_license_validity_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73804(),
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(get_node_count_sym, ((IFn) merge.getRawRoot()).invoke(get_node_count_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73815(),
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(register_change_listener_sym, ((IFn) merge.getRawRoot()).invoke(register_change_listener_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73826(),
                    ((IFn) intern.getRawRoot()).invoke(_STAR_ns_STAR_.get(), ((IFn) with_meta.getRawRoot()).invoke(get_expiration_date_sym, ((IFn) merge.getRawRoot()).invoke(get_expiration_date_sig, RT.mapUniqueKeys(protocol, var)))), new license_client$fn__73839())));
            ((IFn) _reset_methods.getRawRoot()).invoke(var.getRawRoot());
            AFn protocol_name = license_client__init.protocol_name;
        } catch (Throwable undeclared$) {
            // Checked and unchecked throwables both pass through rethrow$ without a wrapper, so
            // the static initializer sees the original exception object.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Fills each static field that load reads: core vars looked up by namespace and name,
     * keywords, the protocol var, and the literal signature data. None of the looked-up vars is
     * invoked here; only their Var objects are stored.
     */
    public static void __init0() {
        // Stored as a Var rather than its function, and load reads the root at each use, so load
        // calls whatever function the var holds when load runs.
        in_ns = (Var) RT.var("clojure.core", "in-ns");

        clj_name = (AFn) Symbol.intern(null, "galvotor.trapperkeeper.services.protocols.license-client");

        clojure_core = (AFn) Symbol.intern(null, "clojure.core");

        LicenseClientService = RT.classForName("galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService");

        alter_meta_BANG_ = (Var) RT.var("clojure.core", "alter-meta!");

        // Protocol var in the license-client namespace, looked up by namespace and name before
        // load gives its root a value.
        var = (Var) RT.var("galvotor.trapperkeeper.services.protocols.license-client", "LicenseClientService");

        assoc = (Var) RT.var("clojure.core", "assoc");

        // Used with assoc through alter-meta!, so the protocol var's metadata ends up with :doc
        // mapped to nil.
        doc = (Keyword) RT.keyword(null, "doc");

        assert_same_protocol = (Var) RT.var("clojure.core", "assert-same-protocol");

        // Order: get-entitlements, get-node-count, get-license-validity, get-expiration-date,
        // register-change-listener, deregister-change-listener. The four getters take only this;
        // the listener pair take this plus listener-fn or listener-id. Their docs give the
        // fallbacks when no license state is cached: an empty vector, 10, :none and nil.
        sigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "get-entitlements")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), ((IObj) Symbol.intern(null, "get-node-count")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), ((IObj) Symbol.intern(null, "get-license-validity")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), ((IObj) Symbol.intern(null, "get-expiration-date")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), ((IObj) Symbol.intern(null, "register-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))})))), ((IObj) Symbol.intern(null, "deregister-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))}))))}));

        alter_var_root = (Var) RT.var("clojure.core", "alter-var-root");

        merge = (Var) RT.var("clojure.core", "merge");

        // The interface appears twice, once by name as a symbol under :on and once as the value
        // looked up by that same name under :on-interface.
        on_interface = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService"), RT.keyword(null, "on-interface"), RT.classForName("galvotor.trapperkeeper.services.protocols.license_client.LicenseClientService"));

        sigs_key = (Keyword) RT.keyword(null, "sigs");

        // Six entries, one per method keyword. Each entry's :name symbol carries the same doc and
        // arglists as metadata, so every doc string appears both there and under :doc.
        sigs_map = (AFn) RT.map(
                RT.keyword(null, "get-entitlements"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-entitlements")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw."),
                RT.keyword(null, "get-node-count"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-node-count")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw."),
                RT.keyword(null, "get-license-validity"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-license-validity")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw."),
                RT.keyword(null, "get-expiration-date"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-expiration-date")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw."),
                RT.keyword(null, "register-change-listener"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "register-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))})), RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw."),
                RT.keyword(null, "deregister-change-listener"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "deregister-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))})), RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw."));

        // Key under which load stores the protocol var itself in the protocol map.
        var_key = (Keyword) RT.keyword(null, "var");

        method_map = (Keyword) RT.keyword(null, "method-map");

        // Six entries, each method keyword mapped to itself, for example :get-node-count to
        // :get-node-count.
        method_map_value = (AFn) RT.map(RT.keyword(null, "get-entitlements"), RT.keyword(null, "get-entitlements"), RT.keyword(null, "get-expiration-date"), RT.keyword(null, "get-expiration-date"), RT.keyword(null, "register-change-listener"), RT.keyword(null, "register-change-listener"), RT.keyword(null, "deregister-change-listener"), RT.keyword(null, "deregister-change-listener"), RT.keyword(null, "get-node-count"), RT.keyword(null, "get-node-count"), RT.keyword(null, "get-license-validity"), RT.keyword(null, "get-license-validity"));

        // Key for the map built in load that pairs each newly interned method var with the
        // function object written right after it.
        method_builders = (Keyword) RT.keyword(null, "method-builders");

        // Called with the namespace read from the thread binding of *ns*; that binding is pushed
        // by the static initializer and switched by in-ns, so the method vars are created in
        // license-client.
        intern = (Var) RT.var("clojure.core", "intern");

        _STAR_ns_STAR_ = (Var) RT.var("clojure.core", "*ns*");

        // Replaces the doc-and-arglists metadata on each method symbol with the signature map
        // merged with :protocol; intern then carries the symbol's metadata onto the var it
        // creates.
        with_meta = (Var) RT.var("clojure.core", "with-meta");

        // Worked example: in load this symbol's metadata becomes {:tag nil, :name
        // get-entitlements, :arglists ([this]), :doc the entitlements text, :protocol the
        // LicenseClientService var}, and a var get-entitlements carrying that metadata is
        // interned.
        get_entitlements_sym = (AFn) ((IObj) Symbol.intern(null, "get-entitlements")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));

        get_entitlements_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-entitlements")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the seq of entitlement strings from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A vector of entitlement strings (e.g. [\"EDGE\"]).\n       Returns an empty vector if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.");

        // Merged into each method's signature map in load, so every method var's metadata points
        // back to the one protocol var.
        protocol = (Keyword) RT.keyword(null, "protocol");

        // Two-argument method taking this and listener-id; its doc says unknown ids are ignored
        // and nil is returned.
        deregister_change_listener_sym = (AFn) ((IObj) Symbol.intern(null, "deregister-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))}))));

        deregister_change_listener_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "deregister-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-id"))})), RT.keyword(null, "doc"), "Removes a previously registered change listener.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-id - the java.util.UUID returned by a prior call to\n                     register-change-listener. Unknown ids are silently ignored.\n\n     Returns:\n       nil.\n\n     Exceptions:\n       Does not throw.");

        // Single-argument method; its doc gives :valid, :expired, :none or :invalid, taken from
        // the cached state's :type, with :none when nothing is cached.
        get_license_validity_sym = (AFn) ((IObj) Symbol.intern(null, "get-license-validity")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));

        get_license_validity_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-license-validity")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the validity status of the current cached license as a keyword.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       One of :valid, :expired, :none, or :invalid reflecting the :type field of\n       the cached license state. Returns :none if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.");

        // Single-argument method; its doc gives the licensed node count, with 10 when nothing is
        // cached.
        get_node_count_sym = (AFn) ((IObj) Symbol.intern(null, "get-node-count")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));

        get_node_count_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-node-count")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the licensed node count from the current cached license state.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       An integer representing the number of licensed nodes.\n       Returns 10 (the trial license default) if the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.");

        // Two-argument method taking this and a one-arity listener-fn; its doc says the call
        // returns a java.util.UUID for later deregistration, and that exceptions thrown by
        // listeners are caught and logged.
        register_change_listener_sym = (AFn) ((IObj) Symbol.intern(null, "register-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))}))));

        register_change_listener_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "register-change-listener")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "listener-fn"))})), RT.keyword(null, "doc"), "Registers a function to be called whenever the cached license state changes.\n\n     Parameters:\n       this        - the LicenseClientService service instance.\n       listener-fn - a 1-arity function that will be called with the new LicenseState\n                     map whenever the cached license changes. Exceptions thrown by\n                     listener-fn are caught and logged so they cannot disrupt the\n                     refresh cycle.\n\n     Returns:\n       A java.util.UUID that uniquely identifies this registration; pass it to\n       deregister-change-listener to remove the listener.\n\n     Exceptions:\n       Does not throw.");

        // Single-argument method; its doc gives a java.time.Instant, or nil when no state is
        // cached or the cached license has no :end_date.
        get_expiration_date_sym = (AFn) ((IObj) Symbol.intern(null, "get-expiration-date")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));

        get_expiration_date_sig = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "get-expiration-date")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "doc"), "Returns the expiration date of the current cached license.\n\n     Parameters:\n       this - the LicenseClientService service instance.\n\n     Returns:\n       A java.time.Instant representing the license expiration date, or nil if the\n       cached license has no :end_date or the cache has not yet been populated.\n\n     Exceptions:\n       Does not throw.");

        // Looked up like the other core vars; load invokes its root with the protocol var's root
        // only after the merge, because the builders are stored there.
        _reset_methods = (Var) RT.var("clojure.core", "-reset-methods");

        // Protocol name as a symbol without a namespace part.
        protocol_name = (AFn) Symbol.intern(null, "LicenseClientService");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original Throwable propagates as
        // is; the declared RuntimeException return only lets callers write throw, so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
