/*
 * Loads the Clojure namespace galvotor.rbac-client.protocols.activity when this class is
 * initialized, and defines the ActivityReportingService protocol in it. The static block fills
 * every static field through __init0. It then runs load under pushed namespace and loader
 * bindings, and pops those bindings afterwards. load switches to the namespace and runs the helper
 * function objects. It then attaches the protocol's doc string, checks the method signature,
 * merges the protocol map into the protocol var's root and finally calls -reset-methods. The
 * static fields are written by __init0 and read by load, so __init0 must run first.
 */
package galvotor.rbac_client.protocols;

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
 * Static initializer for the namespace galvotor.rbac-client.protocols.activity. It registers the
 * ActivityReportingService protocol, whose single method is report-activity! with arguments [this
 * event-bundle], and attaches its documentation.
 */
public class activity__init {
    /**
     * Var for clojure.core/in-ns; load calls its root with nsSymbol to make the namespace current
     * before anything is defined, which the later intern call depends on.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * The interface class, resolved by name in __init0 and held as a plain Object.
     */
    public static Object protocolClass;
    public static Var alterMetaVar;
    /**
     * Var named ActivityReportingService in the target namespace; load sets its :doc metadata and
     * merges the full protocol map into its root value.
     */
    public static Var protocolVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    /**
     * One-element list holding the method symbol with its :doc and :arglists metadata; load hands
     * it to assert-same-protocol together with the protocol var.
     */
    public static ISeq methodSigs;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    /**
     * Base of the protocol map with :on, :on-interface and :doc; load assoc's :sigs, :var,
     * :method-map and :method-builders onto it before merging.
     */
    public static AFn protocolMeta;
    public static Keyword sigsKeyword;
    /**
     * Signature map keyed by method keyword, stored under :sigs in the protocol map.
     */
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    /**
     * Maps each protocol method keyword to the interface method name; the single entry maps
     * :report-activity! to itself because both names are the same.
     */
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var currentNsVar;
    public static Var withMetaVar;
    /**
     * Method symbol whose metadata load replaces through with-meta. As a result, only
     * methodBuilderMap plus :protocol reaches the interned method var, not the metadata set on
     * this symbol.
     */
    public static AFn methodSymbolWithMeta;
    /**
     * Metadata for the method var (:tag, :name, :arglists, :doc); load merges {:protocol
     * protocolVar} into it before interning.
     */
    public static AFn methodBuilderMap;
    public static Keyword protocolKeyword;
    /**
     * Var for -reset-methods, called last in load, after the merge has put :method-builders into
     * the protocol var's root.
     */
    public static Var resetMethodsVar;
    public static AFn protocolNameSymbol;

    static {
        // Must come first: load dereferences these static fields, which stay null until __init0
        // assigns them.
        __init0();
        // Pushes thread bindings for the current namespace and for a loader taken from this
        // class's own class loader. The push is undone by the pop in the finally block below.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.rbac_client.protocols.activity__init")
                .getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the bindings pushed above do not outlive class
            // initialization on this thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines the protocol through calls on clojure.core var roots in a fixed order: namespace
     * switch, helper functions, doc metadata, signature check, root merge, then method reset. Any
     * throwable from these steps leaves through rethrow unchanged.
     */
    public static void load()
    {
        // Order matters here. in-ns must run before intern, because intern reads *ns*. The merge
        // must finish before -reset-methods, because -reset-methods reads :method-builders from
        // the protocol var's root value. The :method-builders map has one entry: the interned
        // report-activity! var maps to the activity$fn__53019 object.
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new activity$loading__6814__auto____53010()).invoke();
            // The two symbols set in __init0 name different namespaces, so this check passes and
            // the transaction runs when this namespace loads. It would be skipped only if the
            // namespace being loaded were clojure.core itself.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                // runInTransaction runs the callable inside an STM transaction, which may retry it
                // on conflict.
                LockingTransaction.runInTransaction((Callable)new activity$fn__53012());
            }
            ((IFn)new activity$fn__53016()).invoke();
            Object protocolInterface = protocolClass;
            ((IFn)alterMetaVar.getRawRoot()).invoke(protocolVar, assocVar.getRawRoot(), docKeyword, "Single-method protocol for asynchronously reporting an event bundle to\n  a remote activity service.\n\n  `report-activity!` enqueues the bundle for delivery on a background worker\n  and returns `nil` without waiting for the HTTP round-trip. Callers must not\n  rely on a return value or on the bundle being delivered before the call\n  returns.");
            ((IFn)assertSameProtocolVar).invoke(protocolVar, methodSigs);
            ((IFn)alterVarRootVar.getRawRoot()).invoke(protocolVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(protocolMeta, sigsKeyword, sigsMap, varKeyword, protocolVar, methodMapKeyword, methodMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)internVar.getRawRoot()).invoke(currentNsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(methodSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(methodBuilderMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))), new activity$fn__53019())));
            ((IFn)resetMethodsVar.getRawRoot()).invoke(protocolVar.getRawRoot());
            AFn protocolName = protocolNameSymbol;
        } catch (Throwable undeclared) {
            // load declares no checked exceptions, and rethrow lets any throwable escape as is.
            // The throw keyword only satisfies Java's rule that the block must end abruptly, since
            // rethrow never returns normally.
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Assigns every static field exactly once. It only resolves or interns vars, loads the
     * interface class and builds constant symbols, keywords and maps. The protocol itself is
     * defined later, by load.
     */
    public static void __init0() {
        // RT.var returns the var for the given namespace and name, creating the namespace and var
        // if they are absent.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // The namespace name uses a hyphen where the class names below use an underscore.
        nsSymbol = (AFn)Symbol.intern(null, "galvotor.rbac-client.protocols.activity");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        protocolClass = RT.classForName("galvotor.rbac_client.protocols.activity.ActivityReportingService");
        alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
        // Interning the var here, before load runs, means alter-meta! and alter-var-root in load
        // always find an existing var.
        protocolVar = (Var)RT.var("galvotor.rbac-client.protocols.activity", "ActivityReportingService");
        assocVar = (Var)RT.var("clojure.core", "assoc");
        docKeyword = (Keyword)RT.keyword(null, "doc");
        assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
        // The symbol carries :doc and :arglists ([this event-bundle]). The same doc string and
        // arglist recur in sigsMap, methodSymbolWithMeta and methodBuilderMap, so a change to the
        // method's doc or arguments has to be repeated in each.
        methodSigs = (ISeq)PersistentList.create(Arrays.asList(new Object[] { ((IObj)Symbol.intern(null, "report-activity!")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })) })) }));
        alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        // The :doc value here equals the string that load attaches as var metadata; keep the two
        // identical.
        protocolMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "on"), Symbol.intern(null, "galvotor.rbac_client.protocols.activity.ActivityReportingService"), RT.keyword(null, "on-interface"), RT.classForName("galvotor.rbac_client.protocols.activity.ActivityReportingService"), RT.keyword(null, "doc"), "Single-method protocol for asynchronously reporting an event bundle to\n  a remote activity service.\n\n  `report-activity!` enqueues the bundle for delivery on a background worker\n  and returns `nil` without waiting for the HTTP round-trip. Callers must not\n  rely on a return value or on the bundle being delivered before the call\n  returns." });
        sigsKeyword = (Keyword)RT.keyword(null, "sigs");
        // The single entry for :report-activity! holds :tag nil, :name (the symbol carrying
        // metadata), :arglists and :doc, each repeated in methodBuilderMap.
        sigsMap = (AFn)RT.map(new Object[] { RT.keyword(null, "report-activity!"), RT.map(new Object[] { RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "report-activity!")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })) })), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })), RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100." }) });
        varKeyword = (Keyword)RT.keyword(null, "var");
        methodMapKeyword = (Keyword)RT.keyword(null, "method-map");
        // Key and value are the same keyword, so the method is looked up on the interface under
        // the protocol method's own name.
        methodMap = (AFn)RT.map(new Object[] { RT.keyword(null, "report-activity!"), RT.keyword(null, "report-activity!") });
        methodBuildersKeyword = (Keyword)RT.keyword(null, "method-builders");
        internVar = (Var)RT.var("clojure.core", "intern");
        // load reads this var with get, so it sees the thread binding that in-ns just set rather
        // than the root value.
        currentNsVar = (Var)RT.var("clojure.core", "*ns*");
        withMetaVar = (Var)RT.var("clojure.core", "with-meta");
        // Only the symbol's name matters after load calls with-meta, because with-meta replaces
        // this metadata wholesale.
        methodSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "report-activity!")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })) }));
        // After load merges in :protocol, this map becomes the metadata of the interned
        // report-activity! var, since intern copies a symbol's metadata onto the var.
        methodBuilderMap = (AFn)RT.map(new Object[] { RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "report-activity!")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })) })), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "event-bundle")) })), RT.keyword(null, "doc"), "Enqueue `event-bundle` for delivery to the activity service. Always\n    returns `nil`.\n\n    Delivery semantics:\n\n    * `:service_commit_time` is stamped on the bundle's `:commit` map at\n      enqueue time if it isn't already set, so it records when the calling\n      service generated the event rather than when the worker delivers it.\n\n    * Bundles for the same `(service, subject, object(s))` triple that sit\n      in the queue together may be coalesced by the worker into a single\n      HTTP POST whose `:events` vector is the concatenation of each source\n      bundle's events. The coalesced bundle's `:service_commit_time` is\n      taken from the earliest source.\n\n    * If the bounded queue is full, the call blocks for a short configurable\n      timeout, then drops the event and logs a warning. The caller is not\n      blocked beyond that window.\n\n    Configuration (all under `:activity-consumer` in the service config):\n\n    * `:queue-size` \u2014 bounded queue capacity. Default 1000.\n    * `:offer-timeout-ms` \u2014 how long `report-activity!` waits for queue\n      space before dropping. Default 100.\n    * `:drain-timeout-ms` \u2014 how long `stop` waits for the worker to flush\n      queued events before closing the http client. Default 5000.\n    * `:max-batch-size` \u2014 upper bound on the number of source bundles the\n      worker drains from the queue per iteration. Each coalesced POST's\n      `:events` vector is the concatenation of every grouped source\n      bundle's `:events`, so a coalesced POST can carry more individual\n      events than `:max-batch-size` if any source bundle itself contains\n      multiple events. Default 100." });
        protocolKeyword = (Keyword)RT.keyword(null, "protocol");
        // -reset-methods calls each builder in :method-builders and binds the matching var's root
        // to whatever the builder returns.
        resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
        protocolNameSymbol = (AFn)Symbol.intern(null, "ActivityReportingService");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with no
        // conversion or wrapping.
        throw (T) thrown;
    }
}
