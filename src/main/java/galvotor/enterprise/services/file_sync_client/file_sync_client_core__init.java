/*
 * Defines a Clojure namespace whose vars hold schema.core descriptions of client context, events,
 * activities, metrics, status and agent state, plus a set of function objects. The static
 * initializer runs __init0, __init1 and __init2 to intern vars, keywords, classes and metadata
 * maps into static fields. It then pushes namespace and class-loader thread bindings, runs load()
 * and pops those bindings even when load() throws. load() switches into the namespace, gives each
 * var its metadata and then its root, and builds later schemas from the roots of vars bound
 * earlier, so the order of its steps is part of its contract.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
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
 * Loading this class defines the Clojure namespace
 * galvotor.enterprise.services.file-sync-client.file-sync-client-core. The static fields hold
 * the vars, keywords, classes and metadata maps that load() needs. They are filled once, before
 * load() runs, so the namespace body never has to look them up again by name.
 */
public class file_sync_client_core__init {
    /**
     * Root of clojure.core/in-ns. load() invokes it with nsSymbol so that the steps run afterward
     * see this namespace as the current one.
     */
    public static Var inNsVar;
    /**
     * Interned symbol naming this namespace. It is passed to in-ns and compared with
     * clojureCoreSymbol in load(). Symbols compare by namespace and name, so the comparison does
     * not depend on object identity.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var scheduledJobsStateVar;
    /**
     * Each ...Meta map belongs to the Var declared just above it. setMeta attaches it before that
     * var's root is bound. It carries source-position entries and, for some vars, a :doc string,
     * and for functions an :arglists entry.
     */
    public static AFn scheduledJobsStateMeta;
    /**
     * Atom used as a schema. In schema.core a class validates any instance of it, so ClientContext
     * keys typed with this accept any atom, whatever value it holds.
     */
    public static Object atomClass;
    /**
     * Two-key map schema. :shutdown-requested? must be an Atom, while :scheduled-jobs-completed?
     * only has to implement IDeref, so an atom, promise, delay or future would all pass for it.
     */
    public static AFn scheduledJobsStateSchema;
    public static Var clientMetricsVar;
    public static AFn clientMetricsMeta;
    /**
     * Ten timer keys, each requiring a com.codahale.metrics.Timer instance. ClientStatusMetricsV1
     * reports an average time for each of the same ten activities.
     */
    public static AFn clientMetricsSchema;
    public static Var clientContextVar;
    public static AFn clientContextMeta;
    /**
     * Keywords are interned, so RT.keyword returns the same object for the same name. Lookups with
     * these fields therefore match keywords written elsewhere with the same spelling.
     */
    public static Keyword httpClientAtomKey;
    public static Keyword initFunctionsKey;
    public static Keyword syncAgentKey;
    /**
     * Agent, IFn and ExecutorService serve as ClientContext value schemas through instance checks.
     * For example, any ExecutorService implementation satisfies :sync-pool, not only one
     * particular pool type.
     */
    public static Object agentClass;
    public static Keyword getHttpClientKey;
    public static Object iFnClass;
    public static Keyword scheduledJobsStateKey;
    public static Keyword syncPoolKey;
    public static Object executorServiceClass;
    public static Keyword clientStatusKey;
    public static Keyword syncFunctionsKey;
    /**
     * schema.core/optional-key wraps a key so that a map may leave it out. It is applied to
     * :started? in ClientContext and to :schedule-next-run? in both non-created AgentState
     * branches.
     */
    public static Var optionalKeyVar;
    public static Keyword startedKey;
    public static Object booleanClass;
    public static Keyword eventCallbacksKey;
    public static Keyword metricsKey;
    public static Var nonFatalSyncErrorVar;
    public static AFn nonFatalSyncErrorMeta;
    /**
     * schema.core/conditional takes predicate/schema pairs and validates a value against the
     * schema of the first predicate that returns truthy. Placing elseKey as the final predicate
     * makes that last branch match everything else.
     */
    public static Var conditionalVar;
    /**
     * Resolved eagerly in __init0, so JGit has to be loadable by this class's loader at that
     * point; otherwise class initialization fails before load() runs.
     */
    public static Object jgitInternalExceptionClass;
    public static Object gitApiExceptionClass;
    public static Keyword elseKey;
    /**
     * Var from another namespace. This class reads its root but never binds it, so FileSyncError
     * must already be bound when load() builds NonFatalSyncError and AgentState. Otherwise the
     * unbound placeholder ends up inside those schemas.
     */
    public static Var fileSyncErrorVar;
    public static Var clientEventCloneBeginVar;
    public static AFn clientEventCloneBeginMeta;
    /**
     * The six event keywords are qualified with this namespace. A plain :clone-begin is a
     * different keyword and fails the ClientEvent enum.
     */
    public static Keyword cloneBeginKey;
    public static Var clientEventCloneEndVar;
    public static AFn clientEventCloneEndMeta;
    public static Keyword cloneEndKey;
    public static Var clientEventFetchBeginVar;
    public static AFn clientEventFetchBeginMeta;
    public static Keyword fetchBeginKey;
    public static Var clientEventFetchEndVar;
    public static AFn clientEventFetchEndMeta;
    public static Keyword fetchEndKey;
    public static Var clientEventSyncBeginVar;
    public static AFn clientEventSyncBeginMeta;
    public static Keyword syncBeginKey;
    public static Var clientEventSyncEndVar;
    public static AFn clientEventSyncEndMeta;
    public static Keyword syncEndKey;
    public static Var clientEventVar;
    public static AFn clientEventMeta;
    public static Var enumVar;
    public static Var clientEventCallbacksVar;
    public static AFn clientEventCallbacksMeta;
    /**
     * One-element vector [IFn]. In schema.core this describes a sequence of any length, including
     * empty, in which every element is a function.
     */
    public static AFn clientEventCallbacksSchema;
    public static Var clientActivityIdleVar;
    public static AFn clientActivityIdleMeta;
    public static Var clientActivityCloneInProgressVar;
    public static AFn clientActivityCloneInProgressMeta;
    public static Var clientActivityFetchInProgressVar;
    public static AFn clientActivityFetchInProgressMeta;
    public static Var clientActivitySyncInProgressVar;
    public static AFn clientActivitySyncInProgressMeta;
    public static Var clientActivityV1Var;
    public static AFn clientActivityV1Meta;
    public static Var clientStatusMetricsV1Var;
    public static AFn clientStatusMetricsV1Meta;
    public static Keyword averageBeginSyncCallbackTimeKey;
    /**
     * Num accepts any number, while Int accepts only integral values. The metrics schema types
     * averages with Num and counts with Int. For example, an average of 2 passes, but a count of
     * 2.5 fails.
     */
    public static Var numVar;
    public static Keyword averageCloneTimeKey;
    public static Keyword averageLiveDirUpdateTimeKey;
    public static Keyword averageVersionedSyncPrepTimeKey;
    public static Keyword averageSyncCleanCheckTimeKey;
    public static Keyword numClonesKey;
    public static Var intVar;
    public static Keyword averageVersionedSyncCleanupTimeKey;
    public static Keyword averageClientStatusUpdateTimeKey;
    public static Keyword averageFetchTimeKey;
    public static Keyword averageEndSyncCallbackTimeKey;
    public static Keyword averageSyncTimeKey;
    public static Keyword numSyncsKey;
    public static Keyword numSyncCleanChecksKey;
    public static Keyword numFetchesKey;
    public static Var clientStatusV1Var;
    public static AFn clientStatusV1Meta;
    /**
     * Status schema keys are spelled with underscores, unlike the hyphenated context keys.
     * :last_check_in and :last-check-in are distinct keywords, so code producing status maps must
     * use the underscore forms.
     */
    public static Keyword lastCheckInKey;
    /**
     * schema.core/maybe accepts either nil or a value that matches the wrapped schema.
     */
    public static Var maybeVar;
    public static Keyword timestampKey;
    public static Var strVar;
    public static Keyword responseKey;
    public static Var latestCommitsResponseBodyV1Var;
    public static Keyword lastSuccessfulSyncTimeKey;
    public static Keyword lastSyncKey;
    public static Var clientSyncStatusV1Var;
    public static Keyword lastActiveCommitsResponseKey;
    public static Var activeCommitsResponseBodyVar;
    public static Keyword currentActivityKey;
    public static Keyword stateKey;
    public static Var stateVar;
    public static Keyword reposKey;
    public static Var repoStatesVar;
    public static Keyword activeCommitsReposKey;
    public static Var repoStatesV2Var;
    public static Var clientConfigInfoVar;
    public static AFn clientConfigInfoMeta;
    public static Keyword dataDirKey;
    public static Var gitReposConfigVar;
    public static Var clientStatusResponseV1Var;
    public static AFn clientStatusResponseV1Meta;
    public static Var mergeVar;
    public static Var statusCallbackResponseVar;
    public static Keyword statusKey;
    public static Var assocVar;
    public static Var assocInVar;
    public static Var dissocVar;
    /**
     * Key path [:experimental :metrics] passed to assoc-in. assoc-in creates the intermediate
     * :experimental map when it is absent.
     */
    public static AFn experimentalMetricsTuple;
    public static Keyword configKey;
    public static Var agentStateVar;
    public static AFn agentStateMeta;
    /**
     * schema.core/eq matches only a value equal to its argument. It pins :status to :failed or
     * :created in AgentState.
     */
    public static Var eqVar;
    public static Keyword failedKey;
    public static Keyword errorKey;
    public static Keyword scheduleNextRunKey;
    public static Keyword createdKey;
    public static Keyword successfulKey;
    public static Keyword partialSuccessKey;
    public static Var repoCallbacksVar;
    public static AFn repoCallbacksMeta;
    public static Var keywordVar;
    public static Var parentLiveDirStatusVar;
    public static AFn parentLiveDirStatusMeta;
    public static Var workingDirStatusVar;
    public static Keyword submodulesKey;
    public static Var submodulesLatestCommitsV1Var;
    public static Keyword commitKey;
    public static Var pathToDataDirVar;
    public static AFn pathToDataDirMeta;
    public static Var createHttpClientVar;
    public static AFn createHttpClientMeta;
    public static Var serializableStateVar;
    public static AFn serializableStateMeta;
    public static Var getCommitsFromServerStarVar;
    public static AFn getCommitsFromServerStarMeta;
    public static Var messageWithRepoInfoVar;
    public static AFn messageWithRepoInfoMeta;
    public static Var nonEmptyDirQmarkVar;
    public static AFn nonEmptyDirQmarkMeta;
    public static Var updateSyncedCommitBranchBangVar;
    public static AFn updateSyncedCommitBranchBangMeta;
    public static Var submoduleRootDirVar;
    public static AFn submoduleRootDirMeta;
    public static Var validateRepoConfigurationForFileContentBangVar;
    public static AFn validateRepoConfigurationForFileContentBangMeta;
    public static Var validateRepoExistsForSyncBangVar;
    public static AFn validateRepoExistsForSyncBangMeta;
    public static Var validateRepoExistsForFileContentBangVar;
    public static AFn validateRepoExistsForFileContentBangMeta;
    public static Var deleteSubmoduleLiveDirVar;
    public static AFn deleteSubmoduleLiveDirMeta;
    public static Var deleteSubmoduleGitDirVar;
    public static AFn deleteSubmoduleGitDirMeta;
    public static Var updateIfVar;
    public static AFn updateIfMeta;

    static {
        // All three init methods must finish before load(). For example, the var for
        // sync-in-progress is interned in __init0 but its metadata map is built in __init1, and
        // load() needs both.
        __init0();
        __init1();
        __init2();
        // Load the namespace with this class's loader bound for the compiler
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_client.file_sync_client_core__init").getClassLoader());
        // pushNSandLoader has already pushed thread bindings. The finally below pops them whether
        // load() returns or throws, leaving this thread's binding stack as it was before the push.
        try {
            // An exception from load() escapes the static initializer. A non-Error throwable
            // reaches callers wrapped in ExceptionInInitializerError, and later uses of this class
            // then fail with NoClassDefFoundError rather than retrying the load.
            load();
        }
        finally {
            // This pop pairs with the push above. Skipping it on failure would leave the pushed
            // frame on the thread, so a later pop by that thread would remove the wrong bindings.
            Var.popThreadBindings();
        }
    }
    
    /**
     * RT.var finds or creates both the namespace and the var, so every var stored here exists,
     * still unbound, before load() runs. RT.keyword interns keywords, and RT.classForName resolves
     * classes at once, so an unloadable Clojure, JGit or metrics class fails here.
     */
    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn)Symbol.intern(null, "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        scheduledJobsStateVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ScheduledJobsState");
        // Metadata maps are only stored here. A :doc string such as this one becomes part of the
        // var's metadata when load() calls setMeta.
        scheduledJobsStateMeta = (AFn)RT.map(RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "A schema which describes the state of scheduled jobs, in order to allow\n  coordination of a clean shutdown.");
        atomClass = RT.classForName("clojure.lang.Atom");
        scheduledJobsStateSchema = (AFn)RT.map(RT.keyword(null, "shutdown-requested?"), RT.classForName("clojure.lang.Atom"), RT.keyword(null, "scheduled-jobs-completed?"), RT.classForName("clojure.lang.IDeref"));
        clientMetricsVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientMetrics");
        clientMetricsMeta = (AFn)RT.map(RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        clientMetricsSchema = (AFn)RT.map(RT.keyword(null, "versioned-sync-prep-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "versioned-sync-cleanup-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "begin-sync-callback-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "live-dir-update-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "sync-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "sync-clean-check-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "client-status-update-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "clone-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "end-sync-callback-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "fetch-timer"), RT.classForName("com.codahale.metrics.Timer"));
        clientContextVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientContext");
        clientContextMeta = (AFn)RT.map(RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "A schema describing the service context for the File Sync Client service");
        httpClientAtomKey = (Keyword)RT.keyword(null, "http-client-atom");
        initFunctionsKey = (Keyword)RT.keyword(null, "init-functions");
        syncAgentKey = (Keyword)RT.keyword(null, "sync-agent");
        agentClass = RT.classForName("clojure.lang.Agent");
        getHttpClientKey = (Keyword)RT.keyword(null, "get-http-client");
        iFnClass = RT.classForName("clojure.lang.IFn");
        scheduledJobsStateKey = (Keyword)RT.keyword(null, "scheduled-jobs-state");
        syncPoolKey = (Keyword)RT.keyword(null, "sync-pool");
        executorServiceClass = RT.classForName("java.util.concurrent.ExecutorService");
        clientStatusKey = (Keyword)RT.keyword(null, "client-status");
        syncFunctionsKey = (Keyword)RT.keyword(null, "sync-functions");
        optionalKeyVar = (Var)RT.var("schema.core", "optional-key");
        startedKey = (Keyword)RT.keyword(null, "started?");
        booleanClass = RT.classForName("java.lang.Boolean");
        eventCallbacksKey = (Keyword)RT.keyword(null, "event-callbacks");
        metricsKey = (Keyword)RT.keyword(null, "metrics");
        nonFatalSyncErrorVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "NonFatalSyncError");
        nonFatalSyncErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        conditionalVar = (Var)RT.var("schema.core", "conditional");
        jgitInternalExceptionClass = RT.classForName("org.eclipse.jgit.api.errors.JGitInternalException");
        gitApiExceptionClass = RT.classForName("org.eclipse.jgit.api.errors.GitAPIException");
        elseKey = (Keyword)RT.keyword(null, "else");
        fileSyncErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "FileSyncError");
        clientEventCloneBeginVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-clone-begin");
        clientEventCloneBeginMeta = (AFn)RT.map(RT.keyword(null, "line"), 77, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        cloneBeginKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-begin");
        clientEventCloneEndVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-clone-end");
        clientEventCloneEndMeta = (AFn)RT.map(RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        cloneEndKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "clone-end");
        clientEventFetchBeginVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-fetch-begin");
        clientEventFetchBeginMeta = (AFn)RT.map(RT.keyword(null, "line"), 79, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        fetchBeginKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-begin");
        clientEventFetchEndVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-fetch-end");
        clientEventFetchEndMeta = (AFn)RT.map(RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        fetchEndKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "fetch-end");
        clientEventSyncBeginVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-sync-begin");
        clientEventSyncBeginMeta = (AFn)RT.map(RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        syncBeginKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-begin");
        clientEventSyncEndVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-event-sync-end");
        clientEventSyncEndMeta = (AFn)RT.map(RT.keyword(null, "line"), 82, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        syncEndKey = (Keyword)RT.keyword("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-end");
        clientEventVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientEvent");
        clientEventMeta = (AFn)RT.map(RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "Schema representing the list of known event types for the client service");
        enumVar = (Var)RT.var("schema.core", "enum");
        clientEventCallbacksVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientEventCallbacks");
        clientEventCallbacksMeta = (AFn)RT.map(RT.keyword(null, "line"), 93, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "Schema representing the registred event notification callback functions for the\n  client service");
        // Tuple.create builds a persistent vector from its arguments. Here it yields the
        // single-element vector that load() binds as ClientEventCallbacks.
        clientEventCallbacksSchema = (AFn)Tuple.create(RT.classForName("clojure.lang.IFn"));
        clientActivityIdleVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-idle");
        clientActivityIdleMeta = (AFn)RT.map(RT.keyword(null, "line"), 102, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        clientActivityCloneInProgressVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-clone-in-progress");
        clientActivityCloneInProgressMeta = (AFn)RT.map(RT.keyword(null, "line"), 103, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        clientActivityFetchInProgressVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-fetch-in-progress");
        clientActivityFetchInProgressMeta = (AFn)RT.map(RT.keyword(null, "line"), 104, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        clientActivitySyncInProgressVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-activity-sync-in-progress");
    }
    /**
     * Continues the field setup begun in __init0. Besides this namespace's vars, it interns vars
     * from schema.core, the file-sync common namespace, jgit-utils and the status namespace.
     * load() only reads the roots of those vars and never binds them.
     */
    public static void __init1() {
        clientActivitySyncInProgressMeta = (AFn)RT.map(RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        clientActivityV1Var = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientActivityV1");
        clientActivityV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "Schema for version 1 of the representation of the client's current activity");
        clientStatusMetricsV1Var = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientStatusMetricsV1");
        clientStatusMetricsV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        averageBeginSyncCallbackTimeKey = (Keyword)RT.keyword(null, "average-begin-sync-callback-time");
        numVar = (Var)RT.var("schema.core", "Num");
        averageCloneTimeKey = (Keyword)RT.keyword(null, "average-clone-time");
        averageLiveDirUpdateTimeKey = (Keyword)RT.keyword(null, "average-live-dir-update-time");
        averageVersionedSyncPrepTimeKey = (Keyword)RT.keyword(null, "average-versioned-sync-prep-time");
        averageSyncCleanCheckTimeKey = (Keyword)RT.keyword(null, "average-sync-clean-check-time");
        numClonesKey = (Keyword)RT.keyword(null, "num-clones");
        intVar = (Var)RT.var("schema.core", "Int");
        averageVersionedSyncCleanupTimeKey = (Keyword)RT.keyword(null, "average-versioned-sync-cleanup-time");
        averageClientStatusUpdateTimeKey = (Keyword)RT.keyword(null, "average-client-status-update-time");
        averageFetchTimeKey = (Keyword)RT.keyword(null, "average-fetch-time");
        averageEndSyncCallbackTimeKey = (Keyword)RT.keyword(null, "average-end-sync-callback-time");
        averageSyncTimeKey = (Keyword)RT.keyword(null, "average-sync-time");
        numSyncsKey = (Keyword)RT.keyword(null, "num-syncs");
        numSyncCleanChecksKey = (Keyword)RT.keyword(null, "num-sync-clean-checks");
        numFetchesKey = (Keyword)RT.keyword(null, "num-fetches");
        clientStatusV1Var = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientStatusV1");
        clientStatusV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "A schema which describes version 1 of the client service's status callback data");
        lastCheckInKey = (Keyword)RT.keyword(null, "last_check_in");
        maybeVar = (Var)RT.var("schema.core", "maybe");
        timestampKey = (Keyword)RT.keyword(null, "timestamp");
        strVar = (Var)RT.var("schema.core", "Str");
        responseKey = (Keyword)RT.keyword(null, "response");
        // If the common namespace has not bound LatestCommitsResponseBodyV1, RT.var simply interns
        // an unbound var. The problem would then only show once load() reads its root.
        latestCommitsResponseBodyV1Var = (Var)RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsResponseBodyV1");
        lastSuccessfulSyncTimeKey = (Keyword)RT.keyword(null, "last_successful_sync_time");
        lastSyncKey = (Keyword)RT.keyword(null, "last_sync");
        clientSyncStatusV1Var = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientSyncStatusV1");
        lastActiveCommitsResponseKey = (Keyword)RT.keyword(null, "last_active_commits_response");
        activeCommitsResponseBodyVar = (Var)RT.var("galvotor.enterprise.file-sync-common", "ActiveCommitsResponseBody");
        currentActivityKey = (Keyword)RT.keyword(null, "current_activity");
        stateKey = (Keyword)RT.keyword(null, "state");
        stateVar = (Var)RT.var("galvotor.trapperkeeper.services.status.status-core", "State");
        reposKey = (Keyword)RT.keyword(null, "repos");
        repoStatesVar = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStates");
        activeCommitsReposKey = (Keyword)RT.keyword(null, "active_commits_repos");
        repoStatesV2Var = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStatesV2");
        clientConfigInfoVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientConfigInfo");
        clientConfigInfoMeta = (AFn)RT.map(RT.keyword(null, "line"), 143, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        dataDirKey = (Keyword)RT.keyword(null, "data-dir");
        gitReposConfigVar = (Var)RT.var("galvotor.enterprise.file-sync-common", "GitReposConfig");
        clientStatusResponseV1Var = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientStatusResponseV1");
        clientStatusResponseV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 147, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "Schema defining version 1 of the client service's status response.");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        statusCallbackResponseVar = (Var)RT.var("galvotor.trapperkeeper.services.status.status-core", "StatusCallbackResponse");
        statusKey = (Keyword)RT.keyword(null, "status");
        assocVar = (Var)RT.var("clojure.core", "assoc");
        assocInVar = (Var)RT.var("clojure.core", "assoc-in");
        dissocVar = (Var)RT.var("clojure.core", "dissoc");
        // Order matters in this vector: assoc-in treats the first keyword as the outer key and the
        // second as the inner key.
        experimentalMetricsTuple = (AFn)Tuple.create(RT.keyword(null, "experimental"), RT.keyword(null, "metrics"));
        configKey = (Keyword)RT.keyword(null, "config");
        agentStateVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "AgentState");
        agentStateMeta = (AFn)RT.map(RT.keyword(null, "line"), 159, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "A schema which describes a valid state of the agent.");
        eqVar = (Var)RT.var("schema.core", "eq");
        failedKey = (Keyword)RT.keyword(null, "failed");
        errorKey = (Keyword)RT.keyword(null, "error");
        scheduleNextRunKey = (Keyword)RT.keyword(null, "schedule-next-run?");
        createdKey = (Keyword)RT.keyword(null, "created");
        successfulKey = (Keyword)RT.keyword(null, "successful");
        partialSuccessKey = (Keyword)RT.keyword(null, "partial-success");
        repoCallbacksVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "RepoCallbacks");
        repoCallbacksMeta = (AFn)RT.map(RT.keyword(null, "line"), 174, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj", RT.keyword(null, "doc"), "Map of repo ids to callback functions. Used for both\n  init and sync callbacks.");
        keywordVar = (Var)RT.var("schema.core", "Keyword");
        parentLiveDirStatusVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ParentLiveDirStatus");
        parentLiveDirStatusMeta = (AFn)RT.map(RT.keyword(null, "line"), 179, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        workingDirStatusVar = (Var)RT.var("galvotor.enterprise.jgit-utils", "WorkingDirStatus");
        submodulesKey = (Keyword)RT.keyword(null, "submodules");
        submodulesLatestCommitsV1Var = (Var)RT.var("galvotor.enterprise.file-sync-common", "SubmodulesLatestCommitsV1");
        commitKey = (Keyword)RT.keyword(null, "commit");
        pathToDataDirVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
        // Arglists metadata is a list holding one vector of parameter symbols per arity. Here
        // there is a single arity, [data-dir]. Tools that show a function's signature read this
        // metadata, not the function object.
        pathToDataDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "data-dir")) })), RT.keyword(null, "line"), 187, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        createHttpClientVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "create-http-client");
        createHttpClientMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "ssl-context")) })), RT.keyword(null, "line"), 205, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        serializableStateVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "serializable-state");
        serializableStateMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "state")) })), RT.keyword(null, "line"), 212, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        getCommitsFromServerStarVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "get-commits-from-server*");
        getCommitsFromServerStarMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "client"), Symbol.intern(null, "commits-url"), Symbol.intern(null, "body")) })), RT.keyword(null, "line"), 328, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
    }
    /**
     * Last batch of field setup. It builds the metadata maps for the remaining function vars bound
     * in load(), several with :doc strings that describe their behaviour.
     */
    public static void __init2() {
        messageWithRepoInfoVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "message-with-repo-info");
        messageWithRepoInfoMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "message"), Symbol.intern(null, "name"), Symbol.intern(null, "directory")) })), RT.keyword(null, "doc"), "Add repository information to a message.  Name is the name of the repository.\n  Directory is the location in which the client repository is intended to\n  reside.", RT.keyword(null, "line"), 387, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        nonEmptyDirQmarkVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "non-empty-dir?");
        nonEmptyDirQmarkMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "path")) })), RT.keyword(null, "doc"), "Returns true if path exists, is a directory, and contains at least 1 file.", RT.keyword(null, "line"), 464, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        updateSyncedCommitBranchBangVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-synced-commit-branch!");
        // A single five-parameter arity, [repo repo-id repo-path initial-commit-id
        // latest-commit-id]. Callers reading :arglists see exactly this vector.
        updateSyncedCommitBranchBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-path"), Symbol.intern(null, "initial-commit-id"), Symbol.intern(null, "latest-commit-id")) })), RT.keyword(null, "doc"), "Updates a branch of the client repo with the most recent commits from the\n  server's git repo. If the update fails, attempts to reset client dir state\n  and throws a fetch error, so that the sync can be attempted again on the\n  next poll interval.", RT.keyword(null, "line"), 546, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        submoduleRootDirVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "submodule-root-dir");
        submoduleRootDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "repo-id")) })), RT.keyword(null, "doc"), "Given the data directory and a repo ID, returns the directory underneath\n  which bare repositories for that repository's submodules will be stored.", RT.keyword(null, "line"), 722, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        validateRepoConfigurationForFileContentBangVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-configuration-for-file-content!");
        validateRepoConfigurationForFileContentBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repos-config"), Symbol.intern(null, "repo-id")) })), RT.keyword(null, "line"), 1047, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        validateRepoExistsForSyncBangVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-exists-for-sync!");
        validateRepoExistsForSyncBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "live-dir"), Symbol.intern(null, "git-dir"), Symbol.intern(null, "repo-id")) })), RT.keyword(null, "line"), 1060, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        validateRepoExistsForFileContentBangVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "validate-repo-exists-for-file-content!");
        validateRepoExistsForFileContentBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "git-dir"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-id"), Symbol.intern(null, "path"), Symbol.intern(null, "revision")) })), RT.keyword(null, "line"), 1074, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        deleteSubmoduleLiveDirVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "delete-submodule-live-dir");
        deleteSubmoduleLiveDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-bare-repo"), Symbol.intern(null, "submodule-live-dir")) })), RT.keyword(null, "line"), 1262, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        deleteSubmoduleGitDirVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "delete-submodule-git-dir");
        deleteSubmoduleGitDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-path"), Symbol.intern(null, "submodule-bare-repo"), Symbol.intern(null, "submodule-live-dir")) })), RT.keyword(null, "line"), 1275, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
        updateIfVar = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-if");
        updateIfMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "m"), Symbol.intern(null, "ks"), Symbol.intern(null, "f")) })), RT.keyword(null, "line"), 1288, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_core.clj");
    }
    
    /**
     * Each var gets its metadata and then its root, and later schemas read earlier roots with
     * getRawRoot. getRawRoot returns a Var.Unbound placeholder for a var not yet bound. So moving
     * a binding below its first reader silently embeds that placeholder instead of raising an
     * error.
     */
    public static void load() {
        // in-ns first makes nsSymbol's namespace current. The loading helper is then invoked, and
        // both happen before any var below is bound.
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new file_sync_client_core$loading__6814__auto____40859()).invoke();
            // nsSymbol and clojureCoreSymbol have different names, so this test is always true
            // here. The callable therefore always runs inside an STM transaction, which may run it
            // again if the transaction retries.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable)new file_sync_client_core$fn__40861());
            }
            // Var.setMeta replaces the var's metadata with the given map plus :name and :ns
            // entries. It does not merge with metadata set earlier.
            scheduledJobsStateVar.setMeta((IPersistentMap)scheduledJobsStateMeta);
            scheduledJobsStateVar.bindRoot(scheduledJobsStateSchema);
            clientMetricsVar.setMeta((IPersistentMap)clientMetricsMeta);
            clientMetricsVar.bindRoot(clientMetricsSchema);
            clientContextVar.setMeta((IPersistentMap)clientContextMeta);
            // ClientContext is a map schema with eleven entries, five of them typed only as Atom.
            // :scheduled-jobs-state and :metrics reuse the roots bound just above, so those
            // bindings must come first. The :started? key is wrapped by optional-key, so a context
            // without it still validates. RT.map throws IllegalArgumentException if any key
            // repeats.
            clientContextVar.bindRoot(RT.map(httpClientAtomKey, atomClass, initFunctionsKey, atomClass, syncAgentKey, agentClass, getHttpClientKey, iFnClass, scheduledJobsStateKey, scheduledJobsStateVar.getRawRoot(), syncPoolKey, executorServiceClass, clientStatusKey, atomClass, syncFunctionsKey, atomClass, ((IFn)optionalKeyVar.getRawRoot()).invoke(startedKey), booleanClass, eventCallbacksKey, atomClass, metricsKey, clientMetricsVar.getRawRoot()));
            nonFatalSyncErrorVar.setMeta((IPersistentMap)nonFatalSyncErrorMeta);
            // NonFatalSyncError tries two predicate objects in order. The first truthy one selects
            // an instance check for JGitInternalException or for GitAPIException, and anything
            // else is validated against FileSyncError's root. Swapping the pairs changes which
            // schema applies when both predicates return truthy.
            nonFatalSyncErrorVar.bindRoot(((IFn)conditionalVar.getRawRoot()).invoke(new file_sync_client_core$fn__40865(), jgitInternalExceptionClass, new file_sync_client_core$fn__40867(), gitApiExceptionClass, elseKey, fileSyncErrorVar.getRawRoot()));
            clientEventCloneBeginVar.setMeta((IPersistentMap)clientEventCloneBeginMeta);
            // Each event var is bound to its qualified keyword. ClientEvent reads these six roots,
            // so these bindings must precede it.
            clientEventCloneBeginVar.bindRoot(cloneBeginKey);
            clientEventCloneEndVar.setMeta((IPersistentMap)clientEventCloneEndMeta);
            clientEventCloneEndVar.bindRoot(cloneEndKey);
            clientEventFetchBeginVar.setMeta((IPersistentMap)clientEventFetchBeginMeta);
            clientEventFetchBeginVar.bindRoot(fetchBeginKey);
            clientEventFetchEndVar.setMeta((IPersistentMap)clientEventFetchEndMeta);
            clientEventFetchEndVar.bindRoot(fetchEndKey);
            clientEventSyncBeginVar.setMeta((IPersistentMap)clientEventSyncBeginMeta);
            clientEventSyncBeginVar.bindRoot(syncBeginKey);
            clientEventSyncEndVar.setMeta((IPersistentMap)clientEventSyncEndMeta);
            clientEventSyncEndVar.bindRoot(syncEndKey);
            clientEventVar.setMeta((IPersistentMap)clientEventMeta);
            // ClientEvent is an enum of exactly the six event keywords bound above. The
            // namespace-qualified clone-begin keyword passes, while a plain :clone-begin or any
            // seventh value fails.
            clientEventVar.bindRoot(((IFn)enumVar.getRawRoot()).invoke(
                                                        clientEventCloneBeginVar.getRawRoot(),
                                                        clientEventCloneEndVar.getRawRoot(),
                                                        clientEventFetchBeginVar.getRawRoot(),
                                                        clientEventFetchEndVar.getRawRoot(),
                                                        clientEventSyncBeginVar.getRawRoot(),
                                                        clientEventSyncEndVar.getRawRoot()));
            clientEventCallbacksVar.setMeta((IPersistentMap)clientEventCallbacksMeta);
            clientEventCallbacksVar.bindRoot(clientEventCallbacksSchema);
            clientActivityIdleVar.setMeta((IPersistentMap)clientActivityIdleMeta);
            // Activities are strings, not keywords. "idle" matches ClientActivityV1 below, while
            // :idle does not.
            clientActivityIdleVar.bindRoot("idle");
            clientActivityCloneInProgressVar.setMeta((IPersistentMap)clientActivityCloneInProgressMeta);
            clientActivityCloneInProgressVar.bindRoot("clone-in-progress");
            clientActivityFetchInProgressVar.setMeta((IPersistentMap)clientActivityFetchInProgressMeta);
            clientActivityFetchInProgressVar.bindRoot("fetch-in-progress");
            clientActivitySyncInProgressVar.setMeta((IPersistentMap)clientActivitySyncInProgressMeta);
            clientActivitySyncInProgressVar.bindRoot("sync-in-progress");
            clientActivityV1Var.setMeta((IPersistentMap)clientActivityV1Meta);
            // ClientActivityV1 accepts exactly the four activity strings bound just above, and it
            // is read later as the schema for :current_activity.
            clientActivityV1Var.bindRoot(((IFn)enumVar.getRawRoot()).invoke(
                                                               clientActivityIdleVar.getRawRoot(),
                                                               clientActivityCloneInProgressVar.getRawRoot(),
                                                               clientActivityFetchInProgressVar.getRawRoot(),
                                                               clientActivitySyncInProgressVar.getRawRoot()));
            clientStatusMetricsV1Var.setMeta((IPersistentMap)clientStatusMetricsV1Meta);
            // Fourteen keys: ten average times typed Num and four counts, for clones, syncs, sync
            // clean checks and fetches, typed Int. mapUniqueKeys skips the duplicate-key check
            // that RT.map performs, so these keys must stay distinct.
            clientStatusMetricsV1Var.bindRoot(RT.mapUniqueKeys(
                                        averageBeginSyncCallbackTimeKey, 
                                        numVar.getRawRoot(),
                                        averageCloneTimeKey,
                                        numVar.getRawRoot(),
                                        averageLiveDirUpdateTimeKey,
                                        numVar.getRawRoot(),
                                        averageVersionedSyncPrepTimeKey,
                                        numVar.getRawRoot(),
                                        averageSyncCleanCheckTimeKey,
                                        numVar.getRawRoot(),
                                        numClonesKey,
                                        intVar.getRawRoot(),
                                        averageVersionedSyncCleanupTimeKey,
                                        numVar.getRawRoot(),
                                        averageClientStatusUpdateTimeKey,
                                        numVar.getRawRoot(),
                                        averageFetchTimeKey,
                                        numVar.getRawRoot(),
                                        averageEndSyncCallbackTimeKey,
                                        numVar.getRawRoot(),
                                        averageSyncTimeKey,
                                        numVar.getRawRoot(),
                                        numSyncsKey,
                                        intVar.getRawRoot(),
                                        numSyncCleanChecksKey,
                                        intVar.getRawRoot(),
                                        numFetchesKey,
                                        intVar.getRawRoot()));
            clientStatusV1Var.setMeta((IPersistentMap)clientStatusV1Meta);
            // In ClientStatusV1, :last_check_in is nil or a map of a Str :timestamp and a
            // :response matching LatestCommitsResponseBodyV1. :last_successful_sync_time is nil or
            // a string, and :last_sync is nil or a ClientSyncStatusV1. The remaining five keys are
            // required and are checked by the schemas named for them.
            clientStatusV1Var.bindRoot(RT.mapUniqueKeys(
                                        lastCheckInKey,
                                        ((IFn)maybeVar.getRawRoot()).invoke(
                                                            RT.mapUniqueKeys(
                                                                    timestampKey,
                                                                    strVar.getRawRoot(),
                                                                    responseKey,
                                                                    latestCommitsResponseBodyV1Var.getRawRoot())),
                                            lastSuccessfulSyncTimeKey,
                                            ((IFn)maybeVar.getRawRoot()).invoke(strVar.getRawRoot()),
                                            lastSyncKey,
                                            ((IFn)maybeVar.getRawRoot()).invoke(clientSyncStatusV1Var.getRawRoot()),
                                            lastActiveCommitsResponseKey,
                                            activeCommitsResponseBodyVar.getRawRoot(),
                                            currentActivityKey,
                                            clientActivityV1Var.getRawRoot(),
                                            stateKey,
                                            stateVar.getRawRoot(),
                                            reposKey,
                                            repoStatesVar.getRawRoot(),
                                            activeCommitsReposKey,
                                            repoStatesV2Var.getRawRoot()));
            clientConfigInfoVar.setMeta((IPersistentMap)clientConfigInfoMeta);
            // ClientConfigInfo requires a string :data-dir and a :repos value matching
            // GitReposConfig.
            clientConfigInfoVar.bindRoot(RT.mapUniqueKeys(
                                        dataDirKey,
                                        strVar.getRawRoot(),
                                        reposKey,
                                        gitReposConfigVar.getRawRoot()));
            clientStatusResponseV1Var.setMeta((IPersistentMap)clientStatusResponseV1Meta);
            // Trace of :status: dissoc removes :state from ClientStatusV1's eight keys, leaving
            // seven. assoc-in adds {:experimental {:metrics ClientStatusMetricsV1}}, and assoc
            // adds :timestamp Str and :config ClientConfigInfo, for ten keys. maybe then allows
            // nil. merge puts this map last, so its :status overrides any :status in
            // StatusCallbackResponse.
            clientStatusResponseV1Var.bindRoot(((IFn)mergeVar.getRawRoot()).invoke(
                                                            statusCallbackResponseVar.getRawRoot(),
                                                            RT.mapUniqueKeys(
                                                                statusKey,
                                                                ((IFn)maybeVar.getRawRoot()).invoke(
                                                                                    ((IFn)assocVar.getRawRoot()).invoke(
                                                                                                        ((IFn)assocInVar.getRawRoot()).invoke(
                                                                                                                            ((IFn)dissocVar.getRawRoot()).invoke(
                                                                                                                                                clientStatusV1Var.getRawRoot(),
                                                                                                                                                stateKey),
                                                                                                                            experimentalMetricsTuple,
                                                                                                                            clientStatusMetricsV1Var.getRawRoot()),
                                                                                                        timestampKey,
                                                                                                        strVar.getRawRoot(),
                                                                                                        configKey,
                                                                                                        clientConfigInfoVar.getRawRoot())))));
            agentStateVar.setMeta((IPersistentMap)agentStateMeta);
            // Two predicate objects are tried in order, then :else. The first branch requires
            // :status exactly :failed, an :error matching FileSyncError and an optional Boolean
            // :schedule-next-run?. The second allows only :status equal to :created. Otherwise
            // :status must be :successful or :partial-success. Map schemas reject unlisted keys,
            // so a :created state carrying :error fails.
            agentStateVar.bindRoot(((IFn)conditionalVar.getRawRoot()).invoke(
                                                     new file_sync_client_core$fn__40871(),
                                                     RT.map(
                                                            statusKey,
                                                            ((IFn)eqVar.getRawRoot()).invoke(failedKey),
                                                            errorKey,
                                                            fileSyncErrorVar.getRawRoot(),
                                                            ((IFn)optionalKeyVar.getRawRoot()).invoke(scheduleNextRunKey),
                                                            booleanClass),
                                                     new file_sync_client_core$fn__40873(),
                                                     RT.mapUniqueKeys(statusKey, ((IFn)eqVar.getRawRoot()).invoke(createdKey)),
                                                     elseKey,
                                                     RT.map(
                                                            statusKey,
                                                            ((IFn)enumVar.getRawRoot()).invoke(successfulKey, partialSuccessKey),
                                                            ((IFn)optionalKeyVar.getRawRoot()).invoke(scheduleNextRunKey),
                                                            Boolean.class)));
            repoCallbacksVar.setMeta((IPersistentMap)repoCallbacksMeta);
            // RepoCallbacks has no fixed keys. A Keyword key schema admits any number of keyword
            // keys, including none, and each must map to a function.
            repoCallbacksVar.bindRoot(RT.mapUniqueKeys(keywordVar.getRawRoot(), iFnClass));
            parentLiveDirStatusVar.setMeta((IPersistentMap)parentLiveDirStatusMeta);
            // ParentLiveDirStatus requires :status matching WorkingDirStatus, :submodules matching
            // SubmodulesLatestCommitsV1, and :commit, which may be nil or a string.
            parentLiveDirStatusVar.bindRoot(RT.mapUniqueKeys(
                                            statusKey,
                                            workingDirStatusVar.getRawRoot(),
                                            submodulesKey,
                                            submodulesLatestCommitsV1Var.getRawRoot(),
                                            commitKey,
                                            ((IFn)maybeVar.getRawRoot()).invoke(strVar.getRawRoot())));
            pathToDataDirVar.setMeta((IPersistentMap)pathToDataDirMeta);
            // From here on, function vars are bound to new function objects, and helper objects
            // are created and invoked in between, with their results discarded. Keep this
            // interleaving: a helper moved above a binding it reads would see that var unbound.
            pathToDataDirVar.bindRoot(new file_sync_client_core$path_to_data_dir());
            ((IFn)new file_sync_client_core$fn__40883()).invoke();
            ((IFn)new file_sync_client_core$fn__40906()).invoke();
            createHttpClientVar.setMeta((IPersistentMap)createHttpClientMeta);
            // Calls through the var dereference its root at call time. A later bindRoot or
            // with-redefs on create-http-client therefore affects every caller that goes through
            // the var rather than holding the function object.
            createHttpClientVar.bindRoot(new file_sync_client_core$create_http_client());
            serializableStateVar.setMeta((IPersistentMap)serializableStateMeta);
            // serializable-state takes a single argument, state, per its arglists metadata. It is
            // bound only after the two helper invocations that precede it.
            serializableStateVar.bindRoot(new file_sync_client_core$serializable_state());
            ((IFn)new file_sync_client_core$fn__40941()).invoke();
            ((IFn)new file_sync_client_core$fn__40966()).invoke();
            ((IFn)new file_sync_client_core$fn__40990()).invoke();
            ((IFn)new file_sync_client_core$fn__41013()).invoke();
            ((IFn)new file_sync_client_core$fn__41043()).invoke();
            ((IFn)new file_sync_client_core$fn__41068()).invoke();
            ((IFn)new file_sync_client_core$fn__41098()).invoke();
            ((IFn)new file_sync_client_core$fn__41141()).invoke();
            ((IFn)new file_sync_client_core$fn__41166()).invoke();
            ((IFn)new file_sync_client_core$fn__41191()).invoke();
            ((IFn)new file_sync_client_core$fn__41216()).invoke();
            getCommitsFromServerStarVar.setMeta((IPersistentMap)getCommitsFromServerStarMeta);
            // get-commits-from-server* has one three-parameter arity, [client commits-url body].
            // Its var is bound after eleven helper invocations, so none of those can reach it
            // through the var at load time.
            getCommitsFromServerStarVar.bindRoot(new file_sync_client_core$get_commits_from_server_STAR_());
            ((IFn)new file_sync_client_core$fn__41247()).invoke();
            ((IFn)new file_sync_client_core$fn__41273()).invoke();
            ((IFn)new file_sync_client_core$fn__41300()).invoke();
            messageWithRepoInfoVar.setMeta((IPersistentMap)messageWithRepoInfoMeta);
            // message-with-repo-info takes [message name directory]. The :doc metadata attached
            // just above describes what the name and directory arguments mean.
            messageWithRepoInfoVar.bindRoot(new file_sync_client_core$message_with_repo_info());
            ((IFn)new file_sync_client_core$fn__41331()).invoke();
            ((IFn)new file_sync_client_core$fn__41364()).invoke();
            ((IFn)new file_sync_client_core$fn__41395()).invoke();
            ((IFn)new file_sync_client_core$fn__41423()).invoke();
            nonEmptyDirQmarkVar.setMeta((IPersistentMap)nonEmptyDirQmarkMeta);
            // non-empty-dir? takes a single path argument, and its var is bound only after the
            // four helper invocations above have run.
            nonEmptyDirQmarkVar.bindRoot(new file_sync_client_core$non_empty_dir_QMARK_());
            ((IFn)new file_sync_client_core$fn__41477()).invoke();
            ((IFn)new file_sync_client_core$fn__41513()).invoke();
            ((IFn)new file_sync_client_core$fn__41556()).invoke();
            updateSyncedCommitBranchBangVar.setMeta((IPersistentMap)updateSyncedCommitBranchBangMeta);
            // update-synced-commit-branch! is bound after the three helper invocations above. Any
            // helper that reads it must stay below this line.
            updateSyncedCommitBranchBangVar.bindRoot(new file_sync_client_core$update_synced_commit_branch_BANG_());
            ((IFn)new file_sync_client_core$fn__41598()).invoke();
            ((IFn)new file_sync_client_core$fn__41638()).invoke();
            ((IFn)new file_sync_client_core$fn__41678()).invoke();
            ((IFn)new file_sync_client_core$fn__41708()).invoke();
            submoduleRootDirVar.setMeta((IPersistentMap)submoduleRootDirMeta);
            // submodule-root-dir takes [data-dir repo-id]. It is bound before the eleven helper
            // invocations that follow.
            submoduleRootDirVar.bindRoot(new file_sync_client_core$submodule_root_dir());
            ((IFn)new file_sync_client_core$fn__41771()).invoke();
            ((IFn)new file_sync_client_core$fn__41812()).invoke();
            ((IFn)new file_sync_client_core$fn__41864()).invoke();
            ((IFn)new file_sync_client_core$fn__41926()).invoke();
            ((IFn)new file_sync_client_core$fn__41957()).invoke();
            ((IFn)new file_sync_client_core$fn__41985()).invoke();
            ((IFn)new file_sync_client_core$fn__42017()).invoke();
            ((IFn)new file_sync_client_core$fn__42064()).invoke();
            ((IFn)new file_sync_client_core$fn__42098()).invoke();
            ((IFn)new file_sync_client_core$fn__42137()).invoke();
            ((IFn)new file_sync_client_core$fn__42165()).invoke();
            // The three validate-...! vars are bound back to back with nothing in between. Their
            // relative order does not matter, but all three are bound before the ten helper
            // invocations that follow.
            validateRepoConfigurationForFileContentBangVar.setMeta((IPersistentMap)validateRepoConfigurationForFileContentBangMeta);
            validateRepoConfigurationForFileContentBangVar.bindRoot(new file_sync_client_core$validate_repo_configuration_for_file_content_BANG_());
            validateRepoExistsForSyncBangVar.setMeta((IPersistentMap)validateRepoExistsForSyncBangMeta);
            validateRepoExistsForSyncBangVar.bindRoot(new file_sync_client_core$validate_repo_exists_for_sync_BANG_());
            validateRepoExistsForFileContentBangVar.setMeta((IPersistentMap)validateRepoExistsForFileContentBangMeta);
            validateRepoExistsForFileContentBangVar.bindRoot(new file_sync_client_core$validate_repo_exists_for_file_content_BANG_());
            ((IFn)new file_sync_client_core$fn__42195()).invoke();
            ((IFn)new file_sync_client_core$fn__42219()).invoke();
            ((IFn)new file_sync_client_core$fn__42241()).invoke();
            ((IFn)new file_sync_client_core$fn__42264()).invoke();
            ((IFn)new file_sync_client_core$fn__42290()).invoke();
            ((IFn)new file_sync_client_core$fn__42329()).invoke();
            ((IFn)new file_sync_client_core$fn__42354()).invoke();
            ((IFn)new file_sync_client_core$fn__42377()).invoke();
            ((IFn)new file_sync_client_core$fn__42401()).invoke();
            ((IFn)new file_sync_client_core$fn__42432()).invoke();
            // The two delete-submodule vars and update-if are bound together, after ten helper
            // invocations and before the final nine.
            deleteSubmoduleLiveDirVar.setMeta((IPersistentMap)deleteSubmoduleLiveDirMeta);
            deleteSubmoduleLiveDirVar.bindRoot(new file_sync_client_core$delete_submodule_live_dir());
            deleteSubmoduleGitDirVar.setMeta((IPersistentMap)deleteSubmoduleGitDirMeta);
            deleteSubmoduleGitDirVar.bindRoot(new file_sync_client_core$delete_submodule_git_dir());
            updateIfVar.setMeta((IPersistentMap)updateIfMeta);
            // update-if has one arity, [m ks f], per its arglists metadata. It is the last
            // function var bound before the closing helper invocations.
            updateIfVar.bindRoot(new file_sync_client_core$update_if());
            ((IFn)new file_sync_client_core$fn__42474()).invoke();
            ((IFn)new file_sync_client_core$fn__42508()).invoke();
            ((IFn)new file_sync_client_core$fn__42538()).invoke();
            ((IFn)new file_sync_client_core$fn__42566()).invoke();
            ((IFn)new file_sync_client_core$fn__42594()).invoke();
            ((IFn)new file_sync_client_core$fn__42617()).invoke();
            ((IFn)new file_sync_client_core$fn__42641()).invoke();
            ((IFn)new file_sync_client_core$fn__42668()).invoke();
            ((IFn)new file_sync_client_core$fn__42692()).invoke();
        }
        catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type exists only so that this
            // line can be a throw statement, which tells Java that load() ends here. The caught
            // Throwable, checked or not, leaves load() unwrapped even though load() declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never raises ClassCastException. At the
        // call site T is inferred as RuntimeException, so callers need no throws clause for
        // checked throwables passing through here.
        throw (T) thrown;
    }
    
}
