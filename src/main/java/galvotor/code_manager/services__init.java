/*
 * Loads the galvotor.code-manager.services namespace and sets up its CodeManagerV1 protocol before
 * binding the service functions. The static initializer fills every static field through __init0,
 * pushes namespace and loader bindings, runs load and pops them afterwards. load attaches a
 * docstring to the protocol Var, merges the protocol description map into its root and resets the
 * protocol's methods. It then binds four helper functions with their metadata and finally binds
 * code-manager-v1 to a reified object. The protocol map is in place before any later step runs.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Namespace loader for galvotor.code-manager.services. It defines the CodeManagerV1 protocol and
 * binds the service helper functions and the code-manager-v1 value.
 */
public class services__init
{
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Holds the CodeManagerV1 interface class; RT.classForName in __init0 loads it, so a missing
     * interface stops class initialization before load runs.
     */
    public static Object codeManagerV1Class;
    /**
     * The clojure.core Vars here are dereferenced with getRawRoot at call time, which takes the
     * root value and ignores any thread-local binding.
     */
    public static Var alterMetaVar;
    public static Var codeManagerV1Var;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    /**
     * Base protocol map: :on names the interface, :on-interface holds its Class and :doc repeats
     * the docstring; load adds the remaining protocol keys to a copy of it.
     */
    public static AFn protocolMeta;
    public static Keyword sigsKeyword;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static Keyword methodBuildersKeyword;
    public static Var resetMethodsVar;
    public static AFn codeManagerV1Symbol;
    public static Var addInvalidConfigAppVar;
    public static AFn addInvalidConfigAppMeta;
    public static Var initV1ServiceVar;
    public static AFn initV1ServiceMeta;
    public static Var stopV1ServiceVar;
    public static AFn stopV1ServiceMeta;
    public static Var getGarbageIdsVar;
    public static AFn getGarbageIdsMeta;
    public static Var codeManagerV1FnVar;
    public static AFn codeManagerV1FnMeta;
    
    public static void load() {
        try {
            ((IFn)services__init.inNs.getRawRoot()).invoke((Object)services__init.nsSymbol);
            ((IFn)new services$loading__6814__auto____56087()).invoke();
            if (!((Symbol)services__init.nsSymbol).equals(services__init.clojureCoreSymbol)) {
                // The namespace symbol is galvotor.code-manager.services, never equal to
                // clojure.core, so this transaction always runs with these constants.
                LockingTransaction.runInTransaction((Callable)new services$fn__56295());
            }
            ((IFn)new services$fn__56297()).invoke();
            final Object codeManagerV1Class = services__init.codeManagerV1Class;
            ((IFn)services__init.alterMetaVar.getRawRoot()).invoke((Object)services__init.codeManagerV1Var, (Object)services__init.assocVar.getRawRoot(), (Object)services__init.docKeyword, (Object)"Create a protocol so it's easier to access code-manager's context from trapperkeeper");
            ((IFn)services__init.alterVarRootVar.getRawRoot()).invoke((Object)services__init.codeManagerV1Var, (Object)services__init.mergeVar.getRawRoot(), ((IFn)services__init.assocVar.getRawRoot()).invoke((Object)services__init.protocolMeta, (Object)services__init.sigsKeyword, (Object)null, (Object)services__init.varKeyword, (Object)services__init.codeManagerV1Var, (Object)services__init.methodMapKeyword, (Object)PersistentArrayMap.EMPTY, (Object)services__init.methodBuildersKeyword, (Object)PersistentArrayMap.EMPTY));
            ((IFn)services__init.resetMethodsVar.getRawRoot()).invoke(services__init.codeManagerV1Var.getRawRoot());
            final AFn codeManagerV1Symbol = services__init.codeManagerV1Symbol;
            final Var addInvalidConfigAppVar = services__init.addInvalidConfigAppVar;
            addInvalidConfigAppVar.setMeta((IPersistentMap)services__init.addInvalidConfigAppMeta);
            addInvalidConfigAppVar.bindRoot(new services$add_invalid_config_app());
            final Var initV1ServiceVar = services__init.initV1ServiceVar;
            initV1ServiceVar.setMeta((IPersistentMap)services__init.initV1ServiceMeta);
            initV1ServiceVar.bindRoot(new services$init_v1_service());
            final Var stopV1ServiceVar = services__init.stopV1ServiceVar;
            stopV1ServiceVar.setMeta((IPersistentMap)services__init.stopV1ServiceMeta);
            stopV1ServiceVar.bindRoot(new services$stop_v1_service());
            final Var getGarbageIdsVar = services__init.getGarbageIdsVar;
            getGarbageIdsVar.setMeta((IPersistentMap)services__init.getGarbageIdsMeta);
            getGarbageIdsVar.bindRoot(new services$get_garbage_ids());
            ((IFn)new services$fn__56345()).invoke();
            final Var codeManagerV1FnVar = services__init.codeManagerV1FnVar;
            codeManagerV1FnVar.setMeta((IPersistentMap)services__init.codeManagerV1FnMeta);
            // The reify instance is created once with null metadata and becomes the single root
            // value shared by every reader of code-manager-v1.
            codeManagerV1FnVar.bindRoot(new services$reify__56370(null));
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public static void __init0() {
        services__init.inNs = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern((String)null, "galvotor.code-manager.services");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        services__init.codeManagerV1Class = RT.classForName("galvotor.code_manager.services.CodeManagerV1");
        services__init.alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
        services__init.codeManagerV1Var = (Var)RT.var("galvotor.code-manager.services", "CodeManagerV1");
        services__init.assocVar = (Var)RT.var("clojure.core", "assoc");
        services__init.docKeyword = (Keyword)RT.keyword((String)null, "doc");
        services__init.alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
        services__init.mergeVar = (Var)RT.var("clojure.core", "merge");
        protocolMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "on"), Symbol.intern((String)null, "galvotor.code_manager.services.CodeManagerV1"), RT.keyword((String)null, "on-interface"), RT.classForName("galvotor.code_manager.services.CodeManagerV1"), RT.keyword((String)null, "doc"), "Create a protocol so it's easier to access code-manager's context from trapperkeeper" });
        services__init.sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
        services__init.varKeyword = (Keyword)RT.keyword((String)null, "var");
        services__init.methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
        services__init.methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
        // -reset-methods is held as a Var, so load calls whatever root it has at that moment.
        services__init.resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
        codeManagerV1Symbol = (AFn)Symbol.intern((String)null, "CodeManagerV1");
        services__init.addInvalidConfigAppVar = (Var)RT.var("galvotor.code-manager.services", "add-invalid-config-app");
        addInvalidConfigAppMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "add-app"), Symbol.intern((String)null, "error")))), RT.keyword((String)null, "line"), 24, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/services.clj" });
        services__init.initV1ServiceVar = (Var)RT.var("galvotor.code-manager.services", "init-v1-service");
        // This arglist is one vector of eight parameters, so init-v1-service has a single arity
        // taking them in this order.
        initV1ServiceMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] { Symbol.intern((String)null, "base-service"), Symbol.intern((String)null, "config"), Symbol.intern((String)null, "add-ring-handler"), Symbol.intern((String)null, "get-route"), Symbol.intern((String)null, "register-status"), Symbol.intern((String)null, "get-file-sync-status"), Symbol.intern((String)null, "services"), Symbol.intern((String)null, "metrics-registry") }))), RT.keyword((String)null, "line"), 33, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/services.clj" });
        services__init.stopV1ServiceVar = (Var)RT.var("galvotor.code-manager.services", "stop-v1-service");
        // The single parameter is destructured: :keys pulls shell-workers, svc-status, deploys and
        // config out of the map, and :as keeps the whole map as context.
        stopV1ServiceMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[] { RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "shell-workers"), Symbol.intern((String)null, "svc-status"), Symbol.intern((String)null, "deploys"), Symbol.intern((String)null, "config")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "context") })))), RT.keyword((String)null, "line"), 87, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/services.clj" });
        services__init.getGarbageIdsVar = (Var)RT.var("galvotor.code-manager.services", "get-garbage-ids");
        getGarbageIdsMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "deploys"), Symbol.intern((String)null, "deploy-ttl-ms")))), RT.keyword((String)null, "doc"), "Given a deploys map and a time-to-live, returns a list of deploys that are\n  finished and older than the ttl.", RT.keyword((String)null, "line"), 97, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/services.clj" });
        services__init.codeManagerV1FnVar = (Var)RT.var("galvotor.code-manager.services", "code-manager-v1");
        // code-manager-v1 carries only position metadata and no :arglists; its root is the reified
        // object, not a function.
        codeManagerV1FnMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "line"), 118, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/services.clj" });
    }
    
    static {
        // __init0 must finish first, since load dereferences the Vars, keywords and maps it
        // stores.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.services__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Popping in finally keeps the pushed namespace and loader bindings from lingering on
            // the thread when load throws.
            Var.popThreadBindings();
        }
    }
    
    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so callers receive the same Throwable object that load
        // caught.
        throw (T) thrown;
    }
}
