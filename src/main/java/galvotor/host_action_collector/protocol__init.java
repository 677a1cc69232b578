/*
 * Defines the HostActionSubmission protocol at class initialisation, with one method, submit!,
 * taking this and events. After entering the namespace and running its loading, transaction and
 * setup functions, load clears the protocol var's doc and checks the method signatures. It then
 * merges a protocol description into the var's root and has -reset-methods bind the submit! var.
 * The description ties the var to the HostActionSubmission interface class, which __init0 loads by
 * name, and maps the submit! var to the builder function for its dispatcher.
 */
package galvotor.host_action_collector;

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

public class protocol__init {
    public static Var inNsVar;
    public static AFn protocolNamespaceSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * RT.classForName throws during initialisation if the interface class cannot be found, so that
     * class must be loadable before this one.
     */
    public static Object hostActionSubmissionClass;
    public static Var alterMetaVar;
    public static Var hostActionSubmissionVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    public static ISeq submitSpecList;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    /**
     * Holds :on as the interface's symbol and :on-interface as its Class object.
     */
    public static AFn protocolOnMap;
    public static Keyword sigsKeyword;
    public static AFn submitSigMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    /**
     * Maps the submit! keyword to itself, so the interface method carries the same name as the
     * protocol method.
     */
    public static AFn submitMethodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn submitSymbolWithMeta;
    public static AFn submitMethodMeta;
    public static Keyword protocolKeyword;
    public static Var resetMethodsVar;
    public static AFn hostActionSubmissionSymbol;

    /**
     * The steps depend on their order: each later one reads the protocol var's root or metadata as
     * the earlier ones leave it.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(protocolNamespaceSymbol);
            ((IFn) new protocol$loading__6814__auto____73392()).invoke();
            // The symbols always differ, so the transaction step always runs.
            if (!(((Symbol) protocolNamespaceSymbol)
                    .equals(clojureCoreSymbol))) {
                LockingTransaction.runInTransaction((Callable) new protocol$fn__73394());
            }
            ((IFn) new protocol$fn__73398()).invoke();
            // The statements that follow first assoc :doc nil onto the protocol var's metadata and
            // pass the var with the submit! signature list to assert-same-protocol. Then
            // alter-var-root merges into the root the :on map extended with :sigs, :var,
            // :method-map and :method-builders. That builders map has one key, the var that intern
            // creates for submit! in *ns* with :protocol merged into its metadata, and its value
            // is the builder function.
            Object protocolInterface = hostActionSubmissionClass;
            ((IFn) alterMetaVar.getRawRoot()).invoke(hostActionSubmissionVar, assocVar
                    .getRawRoot(), docKeyword, null);
            ((IFn) assertSameProtocolVar).invoke(hostActionSubmissionVar, submitSpecList);
            ((IFn) alterVarRootVar.getRawRoot()).invoke(hostActionSubmissionVar, mergeVar
                    .getRawRoot(), ((IFn) assocVar.getRawRoot())
                    .invoke(protocolOnMap, sigsKeyword, submitSigMap, varKeyword, hostActionSubmissionVar, methodMapKeyword, submitMethodMap, methodBuildersKeyword, RT.mapUniqueKeys(new Object[]{((IFn) internVar.getRawRoot())
                            .invoke(nsVar.get(), ((IFn) withMetaVar.getRawRoot())
                                    .invoke(submitSymbolWithMeta, ((IFn) mergeVar.getRawRoot()).invoke(submitMethodMeta, RT.mapUniqueKeys(new Object[]{protocolKeyword, hostActionSubmissionVar})))), new protocol$fn__73401()})));
            ((IFn) resetMethodsVar.getRawRoot()).invoke(hostActionSubmissionVar.getRawRoot());
            AFn protocolName = hostActionSubmissionSymbol;
        } catch (Throwable t) {
            // Throwables from any step leave load unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // Fields must be filled before load uses them.
        __init0();
        // The finally block pops these bindings whether or not load succeeds.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.protocol__init")
                .getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        protocolNamespaceSymbol = (AFn) Symbol.intern(null, "galvotor.host-action-collector.protocol");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        hostActionSubmissionClass = RT.classForName("galvotor.host_action_collector.protocol.HostActionSubmission");
        alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
        hostActionSubmissionVar = (Var) RT.var("galvotor.host-action-collector.protocol", "HostActionSubmission");
        assocVar = (Var) RT.var("clojure.core", "assoc");
        docKeyword = (Keyword) RT.keyword(null, "doc");
        assertSameProtocolVar = (Var) RT.var("clojure.core", "assert-same-protocol");
        // The signature list given to assert-same-protocol is one submit! symbol whose metadata
        // has a nil doc and the arglists [this events].
        submitSpecList = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "submit!")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))}))))}));
        alterVarRootVar = (Var) RT.var("clojure.core", "alter-var-root");
        mergeVar = (Var) RT.var("clojure.core", "merge");
        protocolOnMap = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "galvotor.host_action_collector.protocol.HostActionSubmission"), RT.keyword(null, "on-interface"), RT.classForName("galvotor.host_action_collector.protocol.HostActionSubmission"));
        sigsKeyword = (Keyword) RT.keyword(null, "sigs");
        // The :sigs entry keyed by :submit! holds a nil tag and a nil doc, the name symbol and the
        // arglists [this events].
        submitSigMap = (AFn) RT.map(RT.keyword(null, "submit!"), RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "submit!")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))})), RT.keyword(null, "doc"), null));
        varKeyword = (Keyword) RT.keyword(null, "var");
        methodMapKeyword = (Keyword) RT.keyword(null, "method-map");
        submitMethodMap = (AFn) RT.map(RT.keyword(null, "submit!"), RT.keyword(null, "submit!"));
        methodBuildersKeyword = (Keyword) RT.keyword(null, "method-builders");
        internVar = (Var) RT.var("clojure.core", "intern");
        nsVar = (Var) RT.var("clojure.core", "*ns*");
        withMetaVar = (Var) RT.var("clojure.core", "with-meta");
        // The name that intern uses for the submit! var; load merges :protocol into its metadata
        // before interning it.
        submitSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "submit!")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))}))));
        // The base metadata for the submit! var, before load adds :protocol.
        submitMethodMeta = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"), ((IObj) Symbol.intern(null, "submit!")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))})))), RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "events"))})), RT.keyword(null, "doc"), null);
        protocolKeyword = (Keyword) RT.keyword(null, "protocol");
        // -reset-methods reads :method-builders from the protocol map, so load calls it only after
        // the alter-var-root merge has put them there.
        resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
        hostActionSubmissionSymbol = (AFn) Symbol.intern(null, "HostActionSubmission");
    }
}
