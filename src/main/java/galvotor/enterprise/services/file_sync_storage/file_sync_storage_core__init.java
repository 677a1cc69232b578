/*
 * Loads a Clojure namespace for a file sync storage service. The static initializer fills the
 * static fields with interned vars, keywords, class objects and metadata maps. load() then makes
 * that namespace current, gives each var its metadata and root value, and runs a fixed sequence of
 * function objects in between those bindings. Most roots are schema.core schemas for
 * configuration, commit requests, status reports, client checkins and the commit context, built by
 * reading the roots of vars bound earlier. The rest are function objects and a few plain values,
 * so the binding order in load() is also a dependency order.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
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

/**
 * Holds only static state and is never instantiated by the code shown. Its fields come in four
 * kinds: Var handles interned by name, metadata maps paired with each var this namespace defines
 * (the ...Meta fields), Keyword constants used as map keys inside schemas, and class objects used
 * as instance-check schemas. Every field is assigned in initConstants0, initConstants1 or
 * initConstants2, and load() only reads them.
 */
public class file_sync_storage_core__init {
    /**
     * Var for clojure.core/in-ns. load() invokes its root with nsSymbol, so every var interned and
     * bound afterwards belongs to the namespace named by nsSymbol.
     */
    public static Var inNsVar;
    /**
     * Unqualified symbol naming this namespace. It is passed to in-ns and compared against
     * clojureCoreSymbol to decide whether the transactional setup step runs.
     */
    public static AFn nsSymbol;
    /**
     * Symbol for clojure.core, used only for the equality check in load(). That check never
     * matches here because nsSymbol names a different namespace.
     */
    public static AFn clojureCoreSymbol;
    public static Var defaultCommitAuthorName;
    /**
     * Each ...Meta field pairs with the Var declared just before it. It holds the source position
     * map, plus :doc or :arglists where given, and is applied with setMeta before that var's root
     * is bound.
     */
    public static AFn defaultCommitAuthorNameMeta;
    public static Var defaultCommitAuthorEmail;
    public static AFn defaultCommitAuthorEmailMeta;
    public static Var defaultCommitMessage;
    public static AFn defaultCommitMessageMeta;
    public static Var mainRef;
    public static AFn mainRefMeta;
    public static Var storageServiceRepoConfig;
    public static AFn storageServiceRepoConfigMeta;
    /**
     * Kebab-case :staging-dir is the configuration key. The status schemas use the separate
     * snake_case :staging_dir held in stagingDirSnakeKey, so the two must not be swapped when
     * editing either schema.
     */
    public static Keyword stagingDirKey;
    public static Var stringOrFile;
    /**
     * schema.core/optional-key. Wrapping a keyword with it marks that map entry as optional, so
     * any keyword used bare in these schemas (for example :staging-dir or :data-dir) is a required
     * key.
     */
    public static Var optionalKey;
    public static Keyword discardHistoryKey;
    public static Var schemaBool;
    public static Keyword honorGitignoreKey;
    public static Keyword versionedDirsKey;
    public static Keyword liveDirModeKey;
    public static Var schemaStr;
    /**
     * The same :auto-commit keyword serves two roles: it is an optional key in
     * StorageServiceRepoConfig and one of the three legal values of the CommitTriggeredBy enum.
     */
    public static Keyword autoCommitKey;
    public static Keyword submodulesDirKey;
    public static Keyword onlySubmodulesKey;
    public static Var storageServiceConfig;
    public static AFn storageServiceConfigMeta;
    public static Keyword dataDirKey;
    public static Keyword reposKey;
    /**
     * schema.core/Keyword. When it appears as a key in a schema map, it stands for any keyword
     * key, so maps such as :repos may hold any number of entries keyed by keyword.
     */
    public static Var schemaKeyword;
    public static Keyword clientIdentifiersKey;
    public static Var clientIdentifiers;
    public static Keyword preserveDeletedSubmodulesKey;
    public static Keyword cleanLockFilesAtStartupKey;
    public static Var commitRequestBase;
    public static AFn commitRequestBaseMeta;
    public static Keyword messageKey;
    public static Keyword authorKey;
    public static Keyword nameKey;
    public static Keyword emailKey;
    public static Keyword commitAllKey;
    public static Var commitRequestSingleRepo;
    public static AFn commitRequestSingleRepoMeta;
    /**
     * schema.core/if. It takes a predicate and two schemas, and it validates a value against the
     * first schema when the predicate is truthy for that value and against the second otherwise.
     */
    public static Var schemaIf;
    public static Keyword submoduleIdKey;
    public static Var assocFn;
    /**
     * clojure.core/assoc. It is used to derive new schema maps by adding entries to an existing
     * schema value, which leaves the source schema unchanged.
     */
    public static Keyword repoIdKey;
    public static Keyword submoduleIdsKey;
    public static Var commitRequestBody;
    public static AFn commitRequestBodyMeta;
    public static Var commitAgentState;
    public static AFn commitAgentStateMeta;
    public static Var commitTriggeredBy;
    public static AFn commitTriggeredByMeta;
    public static Var schemaEnum;
    public static Keyword httpRequestKey;
    public static Keyword serviceApiKey;
    public static Var commitOrigin;
    public static AFn commitOriginMeta;
    public static Keyword triggeredByKey;
    public static Keyword remoteAddrKey;
    public static Var schemaMaybe;
    public static Var commitRequestInfo;
    public static AFn commitRequestInfoMeta;
    public static Keyword originKey;
    public static Keyword timestampKey;
    public static Var repoStates;
    public static Var storageRepoSubmoduleStatus;
    public static AFn storageRepoSubmoduleStatusMeta;
    public static Keyword latestCommitKey;
    public static Var commitSchema;
    public static Keyword totalCommitsKey;
    public static Var schemaInt;
    /**
     * Snake-case :staging_dir, the optional key in StorageRepoSubmoduleStatus and
     * StorageRepoStatus whose value must match WorkingDirStatus.
     */
    public static Keyword stagingDirSnakeKey;
    public static Var workingDirStatus;
    public static Keyword pathKey;
    public static Var storageRepoStatus;
    public static AFn storageRepoStatusMeta;
    public static Keyword submodulesKey;
    public static Var storageReposStatus;
    public static AFn storageReposStatusMeta;
    public static Var clientCheckin;
    public static AFn clientCheckinMeta;
    public static Keyword clientIdentifierKey;
    public static Keyword lastCheckInTimeKey;
    public static Keyword lastSyncKey;
    public static Var clientSyncStatusV1;
    public static Keyword lastIpAddressKey;
    public static Var clientCheckins;
    public static AFn clientCheckinsMeta;
    public static Keyword clientsKey;
    public static Var requestTracker;
    public static AFn requestTrackerMeta;
    public static Keyword latestCommitRequestKey;
    public static Var storageMetrics;
    public static AFn storageMetricsMeta;
    /**
     * Keyword-to-Class map bound directly as the StorageMetrics root. Each of its three entries
     * requires a metrics Timer instance under :commit-timer, :commit-add-rm-timer or
     * :pre-commit-hook-timer.
     */
    public static AFn storageMetricsMap;
    public static Var storageStatusMetricsV1;
    public static AFn storageStatusMetricsV1Meta;
    public static Keyword numCommitsKey;
    public static Keyword averageCommitTimeKey;
    public static Var schemaNum;
    public static Keyword numCommitAddRmOpsKey;
    public static Keyword averageCommitAddRmTimeKey;
    public static Keyword numPreCommitHookOpsKey;
    public static Keyword averagePreCommitHookTimeKey;
    public static Var infoStatusV1;
    public static AFn infoStatusV1Meta;
    public static Var debugStatusV1;
    public static AFn debugStatusV1Meta;
    /**
     * clojure.core/merge, used to combine schema maps. On a shared key the rightmost map wins,
     * which DebugStatusV1 relies on to replace :repos.
     */
    public static Var mergeFn;
    public static Keyword experimentalKey;
    public static Keyword metricsKey;
    public static Var statusV1;
    public static AFn statusV1Meta;
    /**
     * schema.core/conditional. It takes predicate/schema pairs, tried in order; the first
     * predicate that is truthy for the value picks the schema, and elseKey marks the final
     * catch-all pair.
     */
    public static Var schemaConditional;
    public static Keyword elseKey;
    public static Var statusResponseV1;
    public static AFn statusResponseV1Meta;
    public static Var statusCallbackResponse;
    public static Keyword statusKey;
    public static Var clientStatusEvent;
    public static AFn clientStatusEventMeta;
    public static Keyword oldStateKey;
    public static Keyword newStateKey;
    public static Var commitContext;
    public static AFn commitContextMeta;
    public static Keyword configKey;
    public static Keyword requestTrackerKey;
    /**
     * Class object for clojure.lang.Atom, typed Object. Used as a schema value, it requires the
     * matching CommitContext entry to be an Atom instance.
     */
    public static Object atomClass;
    public static Keyword latestCommitsCacheKey;
    public static Keyword activeCommitsCacheKey;
    public static Keyword commitAgentKey;
    /**
     * Class object for clojure.lang.Agent, used in CommitContext so that :commit-agent must hold
     * an Agent instance.
     */
    public static Object agentClass;
    public static Keyword preCommitHooksKey;
    public static Var submoduleSummary;
    public static AFn submoduleSummaryMeta;
    public static Keyword allSubmodulesKey;
    public static Keyword newSubmodulesKey;
    public static Keyword deletedSubmodulesKey;
    public static Keyword modifiedSubmodulesKey;
    public static Var preCommitHookRepoStatus;
    public static AFn preCommitHookRepoStatusMeta;
    public static Var pathToDataDir;
    public static AFn pathToDataDirMeta;
    public static Var activeCommitsFile;
    public static AFn activeCommitsFileMeta;
    public static Var initializeDataDirBang;
    public static AFn initializeDataDirBangMeta;
    public static Var initializeBareRepoBang;
    public static AFn initializeBareRepoBangMeta;
    public static Var safeGetMessage;
    public static AFn safeGetMessageMeta;
    public static Var submodulesStatus;
    public static AFn submodulesStatusMeta;
    public static Var validateSubmodule;
    public static AFn validateSubmoduleMeta;
    public static Var validateRepo;
    public static AFn validateRepoMeta;
    public static Var validateCommitRequestBang;
    public static AFn validateCommitRequestBangMeta;
    public static Var validateLatestCommitsRequestBang;
    public static AFn validateLatestCommitsRequestBangMeta;
    public static Var defaultCommitRequest;
    public static AFn defaultCommitRequestMeta;
    /**
     * Literal map {:commit-all true}, bound as the root of default-commit-request.
     */
    public static AFn defaultCommitRequestValue;
    public static Var clientStatesDifferent;
    public static AFn clientStatesDifferentMeta;
    public static Var logIfChannelIsNearlyFullBang;
    public static AFn logIfChannelIsNearlyFullBangMeta;
    public static Var extractRepoConfig;
    public static AFn extractRepoConfigMeta;
    public static Var authorizedJgitServlet;
    public static AFn authorizedJgitServletMeta;
    public static Var createCommitAgent;
    public static AFn createCommitAgentMeta;
    public static Var chanWithSlidingBuffer;
    public static AFn chanWithSlidingBufferMeta;
    static{
        // The three constant initializers must all finish before load() runs, because load()
        // dereferences these fields; none of them reads a field set by another. Calling load() on
        // its own before class initialization is impossible, since accessing it triggers this
        // block first.
        initConstants0();
        initConstants1();
        initConstants2();
        // Pushes thread bindings for the current namespace and for a loader based on this class's
        // own class loader. Vars and classes resolved during load() therefore use the loader that
        // loaded this class.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_storage.file_sync_storage_core__init").getClassLoader());
        try {
            // If load() throws, the finally block still pops the bindings, and the failure escapes
            // this static block, leaving the class unusable.
            load();
        } finally {
            // Pops exactly the frame pushed by pushNSandLoader. Leaving it would keep this loader
            // and namespace bound on the initializing thread.
            Var.popThreadBindings();
        }
    }
    public static void load() {
        try{
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    
            // Runs before any var of this namespace receives a root. Its return value is
            // discarded.
            new file_sync_storage_core$loading__6814__auto____35643().invoke();
    
            // Compares symbol names. nsSymbol never equals clojure.core here, so this branch runs
            // on every load.
            if(!(((Symbol)nsSymbol).equals(clojureCoreSymbol))) {
                {
                    // runInTransaction executes the function inside a ref transaction, which may
                    // retry it if a conflicting transaction commits first, and only returns once
                    // it has committed.
                    LockingTransaction.runInTransaction(new file_sync_storage_core$fn__38410());
                }
            }

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-author-name
            Var authorNameVar = defaultCommitAuthorName;
            // setMeta replaces the var's whole metadata map with this one, with the var adding its
            // own :name and :ns. Doing it before bindRoot means readers never see the new root
            // paired with stale metadata.
            authorNameVar.setMeta((IPersistentMap)defaultCommitAuthorNameMeta);
            // bindRoot sets the value visible to every thread that has no dynamic binding of its
            // own. Later code that reads the var sees this string.
            authorNameVar.bindRoot("PE File Sync Service");
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-author-email
            Var authorEmailVar = defaultCommitAuthorEmail;
            authorEmailVar.setMeta((IPersistentMap)defaultCommitAuthorEmailMeta);
            authorEmailVar.bindRoot("");
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-message
            Var commitMessageVar = defaultCommitMessage;
            commitMessageVar.setMeta((IPersistentMap)defaultCommitMessageMeta);
            commitMessageVar.bindRoot("Commit content to file sync storage service");
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/main-ref
            Var mainRefVar = mainRef;
            mainRefVar.setMeta((IPersistentMap)mainRefMeta);
            // A fully qualified Git ref name under refs/heads, so it can be passed wherever a ref
            // path is expected, not only a short branch name.
            mainRefVar.bindRoot("refs/heads/main");
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageServiceRepoConfig
            Var repoConfigVar = storageServiceRepoConfig;
            repoConfigVar.setMeta((IPersistentMap)storageServiceRepoConfigMeta);
            // Only :staging-dir is required; the other six keys may be omitted. For example,
            // {:staging-dir "/var/stage" :auto-commit true} passes, while {:auto-commit true}
            // fails for lacking :staging-dir. :staging-dir and :submodules-dir accept whatever
            // StringOrFile allows, and :live-dir-mode must be a string.
            repoConfigVar.bindRoot(RT.map(stagingDirKey, stringOrFile.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(discardHistoryKey), schemaBool.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(honorGitignoreKey), schemaBool.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(versionedDirsKey), schemaBool.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(liveDirModeKey), schemaStr.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(autoCommitKey), schemaBool.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(submodulesDirKey), stringOrFile.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(onlySubmodulesKey), schemaBool.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageServiceConfig
            Var serviceConfigVar = storageServiceConfig;
            serviceConfigVar.setMeta((IPersistentMap)storageServiceConfigMeta);
            // Requires :data-dir and :repos, where :repos maps any keyword to a
            // StorageServiceRepoConfig. For example, {:data-dir "/d" :repos {:r1 {:staging-dir
            // "/s"}}} passes. This reads the root of StorageServiceRepoConfig, so that var must be
            // bound first, as it is just above.
            serviceConfigVar.bindRoot(RT.map(dataDirKey, stringOrFile.getRawRoot(), reposKey, RT.mapUniqueKeys(schemaKeyword.getRawRoot(), storageServiceRepoConfig.getRawRoot()), ((IFn)optionalKey.getRawRoot()).invoke(clientIdentifiersKey), clientIdentifiers.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(preserveDeletedSubmodulesKey), schemaBool.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(cleanLockFilesAtStartupKey), schemaBool.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestBase
            Var requestBaseVar = commitRequestBase;
            requestBaseVar.setMeta((IPersistentMap)commitRequestBaseMeta);
            // Every key is optional, so {} passes. If :author is present, the nested map must hold
            // both :name and :email as strings, because those two keys are not wrapped with
            // optional-key.
            requestBaseVar.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(messageKey), schemaStr.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(authorKey), RT.mapUniqueKeys(nameKey, schemaStr.getRawRoot(), emailKey, schemaStr.getRawRoot()), ((IFn)optionalKey.getRawRoot()).invoke(commitAllKey), schemaBool.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestSingleRepo
            Var singleRepoVar = commitRequestSingleRepo;
            singleRepoVar.setMeta((IPersistentMap)commitRequestSingleRepoMeta);
            // The predicate is the :submodule-id keyword itself, used as a lookup function.
            // {:repo-id "r" :submodule-id "s"} takes the first branch, which requires both
            // strings. {:repo-id "r" :submodule-ids ["a" "b"]} takes the second, where the
            // one-element vector [Str] means a sequence of strings. A request whose :submodule-id
            // is nil also falls to the second branch.
            singleRepoVar.bindRoot(((IFn)schemaIf.getRawRoot()).invoke(submoduleIdKey, ((IFn)assocFn.getRawRoot()).invoke(commitRequestBase.getRawRoot(), repoIdKey, schemaStr.getRawRoot(), submoduleIdKey, schemaStr.getRawRoot()), ((IFn)assocFn.getRawRoot()).invoke(commitRequestBase.getRawRoot(), repoIdKey, schemaStr.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(submoduleIdsKey), Tuple.create(schemaStr.getRawRoot()))));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestBody
            Var requestBodyVar = commitRequestBody;
            requestBodyVar.setMeta((IPersistentMap)commitRequestBodyMeta);
            // Branches on :commit-all. {:commit-all true} is checked only against
            // CommitRequestBase, so no :repo-id is needed. {:commit-all false :repo-id "r"} or a
            // request without :commit-all goes to CommitRequestSingleRepo, which requires
            // :repo-id. Schema maps reject unlisted keys, so a commit-all request that also
            // carries :repo-id fails.
            requestBodyVar.bindRoot(((IFn)schemaIf.getRawRoot()).invoke(commitAllKey, commitRequestBase.getRawRoot(), commitRequestSingleRepo.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitAgentState
            Var agentStateVar = commitAgentState;
            agentStateVar.setMeta((IPersistentMap)commitAgentStateMeta);
            // An empty map used as a schema accepts only an empty map, so the commit agent's state
            // must stay {}.
            agentStateVar.bindRoot(PersistentArrayMap.EMPTY);
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitTriggeredBy
            Var triggeredByVar = commitTriggeredBy;
            triggeredByVar.setMeta((IPersistentMap)commitTriggeredByMeta);
            // Accepts exactly :http-request, :service-api or :auto-commit. Any other value,
            // including nil, fails validation.
            triggeredByVar.bindRoot(((IFn)schemaEnum.getRawRoot()).invoke(httpRequestKey, serviceApiKey, autoCommitKey));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitOrigin
            Var originVar = commitOrigin;
            originVar.setMeta((IPersistentMap)commitOriginMeta);
            // Uses snake_case keys. :remote_addr is wrapped in maybe, so it must be present but
            // may be nil. :triggered_by must be one of the CommitTriggeredBy values.
            originVar.bindRoot(RT.mapUniqueKeys(triggeredByKey, commitTriggeredBy.getRawRoot(), remoteAddrKey, ((IFn)schemaMaybe.getRawRoot()).invoke(schemaStr.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestInfo
            Var requestInfoVar = commitRequestInfo;
            requestInfoVar.setMeta((IPersistentMap)commitRequestInfoMeta);
            // All three keys are required: :origin as a CommitOrigin, :timestamp as a string, and
            // :repos as whatever RepoStates allows. RepoStates comes from another namespace, so
            // its root must already be bound when this line runs.
            requestInfoVar.bindRoot(RT.mapUniqueKeys(originKey, commitOrigin.getRawRoot(), timestampKey, schemaStr.getRawRoot(), reposKey, repoStates.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageRepoSubmoduleStatus
            Var submoduleStatusVar = storageRepoSubmoduleStatus;
            submoduleStatusVar.setMeta((IPersistentMap)storageRepoSubmoduleStatusMeta);
            // :latest_commit may be nil, for example for a repo with no commit yet, but the key
            // must be present. :total_commits must be an integer, :path a string, and :staging_dir
            // is optional. :path is what distinguishes this schema from StorageRepoStatus.
            submoduleStatusVar.bindRoot(RT.map(latestCommitKey, ((IFn)schemaMaybe.getRawRoot()).invoke(commitSchema.getRawRoot()), totalCommitsKey, schemaInt.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(stagingDirSnakeKey), workingDirStatus.getRawRoot(), pathKey, schemaStr.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageRepoStatus
            Var repoStatusVar = storageRepoStatus;
            repoStatusVar.setMeta((IPersistentMap)storageRepoStatusMeta);
            // Has the same first three entries as the submodule schema but no :path. It adds an
            // optional :submodules map from any keyword to StorageRepoSubmoduleStatus, which is
            // why that var must be bound before this line.
            repoStatusVar.bindRoot(RT.map(latestCommitKey, ((IFn)schemaMaybe.getRawRoot()).invoke(commitSchema.getRawRoot()), totalCommitsKey, schemaInt.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(stagingDirSnakeKey), workingDirStatus.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(submodulesKey), RT.mapUniqueKeys(schemaKeyword.getRawRoot(), storageRepoSubmoduleStatus.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageReposStatus
            Var reposStatusVar = storageReposStatus;
            reposStatusVar.setMeta((IPersistentMap)storageReposStatusMeta);
            // A map from repo keyword to StorageRepoStatus. An empty map passes, since a
            // keyword-keyed schema map places no minimum count on entries.
            reposStatusVar.bindRoot(RT.mapUniqueKeys(schemaKeyword.getRawRoot(), storageRepoStatus.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientCheckin
            Var checkinVar = clientCheckin;
            checkinVar.setMeta((IPersistentMap)clientCheckinMeta);
            // All five keys are required. :last_sync and :last_ip_address may be nil but must be
            // present, so a checkin record always carries the same key set.
            checkinVar.bindRoot(RT.mapUniqueKeys(clientIdentifierKey, schemaStr.getRawRoot(), lastCheckInTimeKey, schemaStr.getRawRoot(), reposKey, repoStates.getRawRoot(), lastSyncKey, ((IFn)schemaMaybe.getRawRoot()).invoke(clientSyncStatusV1.getRawRoot()), lastIpAddressKey, ((IFn)schemaMaybe.getRawRoot()).invoke(schemaStr.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientCheckins
            Var checkinsVar = clientCheckins;
            checkinsVar.setMeta((IPersistentMap)clientCheckinsMeta);
            // A single required :clients key whose map is keyed by client identifier string, each
            // value a ClientCheckin. {:clients {}} passes.
            checkinsVar.bindRoot(RT.mapUniqueKeys(clientsKey, RT.mapUniqueKeys(schemaStr.getRawRoot(), clientCheckin.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/RequestTracker
            Var trackerVar = requestTracker;
            trackerVar.setMeta((IPersistentMap)requestTrackerMeta);
            // Extends ClientCheckins with a required :latest_commit_request that may be nil. The
            // result is a map schema with exactly :clients and :latest_commit_request.
            trackerVar.bindRoot(((IFn)assocFn.getRawRoot()).invoke(clientCheckins.getRawRoot(), latestCommitRequestKey, ((IFn)schemaMaybe.getRawRoot()).invoke(commitRequestInfo.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageMetrics
            Var metricsVar = storageMetrics;
            metricsVar.setMeta((IPersistentMap)storageMetricsMeta);
            // Binds the map prepared in initConstants1 as it stands, rather than building it here.
            metricsVar.bindRoot(storageMetricsMap);
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageStatusMetricsV1
            Var statusMetricsVar = storageStatusMetricsV1;
            statusMetricsVar.setMeta((IPersistentMap)storageStatusMetricsV1Meta);
            // Counts use Int and averages use Num, so an average such as 12.5 passes while a count
            // of 2.0 fails Int.
            statusMetricsVar.bindRoot(RT.mapUniqueKeys(numCommitsKey, schemaInt.getRawRoot(), averageCommitTimeKey, schemaNum.getRawRoot(), numCommitAddRmOpsKey, schemaInt.getRawRoot(), averageCommitAddRmTimeKey, schemaNum.getRawRoot(), numPreCommitHookOpsKey, schemaInt.getRawRoot(), averagePreCommitHookTimeKey, schemaNum.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/InfoStatusV1
            Var infoStatusVar = infoStatusV1;
            infoStatusVar.setMeta((IPersistentMap)infoStatusV1Meta);
            // Info-level status has only :timestamp and :repos, where each repo keyword maps to a
            // map holding just a possibly nil :latest_commit.
            infoStatusVar.bindRoot(RT.mapUniqueKeys(reposKey, RT.mapUniqueKeys(schemaKeyword.getRawRoot(), RT.mapUniqueKeys(latestCommitKey, ((IFn)schemaMaybe.getRawRoot()).invoke(commitSchema.getRawRoot()))), timestampKey, schemaStr.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/DebugStatusV1
            Var debugStatusVar = debugStatusV1;
            debugStatusVar.setMeta((IPersistentMap)debugStatusV1Meta);
            // merge is applied left to right: InfoStatusV1, then RequestTracker, then the literal
            // map. The literal's :repos (full StorageReposStatus) replaces the info-level :repos.
            // The result requires :timestamp, :clients, :latest_commit_request, :repos and
            // :experimental, with the last holding {:metrics StorageStatusMetricsV1}.
            debugStatusVar.bindRoot(((IFn)mergeFn.getRawRoot()).invoke(infoStatusV1.getRawRoot(), requestTracker.getRawRoot(), RT.mapUniqueKeys(reposKey, storageReposStatus.getRawRoot(), experimentalKey, RT.mapUniqueKeys(metricsKey, storageStatusMetricsV1.getRawRoot()))));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StatusV1
            Var statusVar = statusV1;
            statusVar.setMeta((IPersistentMap)statusV1Meta);
            // Three pairs are tried in order: the first predicate selects the empty map schema,
            // the second selects DebugStatusV1, and :else falls back to InfoStatusV1. A value
            // therefore matches debug only when the first predicate fails and the second holds.
            statusVar.bindRoot(((IFn)schemaConditional.getRawRoot()).invoke(new file_sync_storage_core$fn__38414(), PersistentArrayMap.EMPTY, new file_sync_storage_core$fn__38416(), debugStatusV1.getRawRoot(), elseKey, infoStatusV1.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StatusResponseV1
            Var statusResponseVar = statusResponseV1;
            statusResponseVar.setMeta((IPersistentMap)statusResponseV1Meta);
            // Takes the status callback response schema from another namespace and adds :status,
            // constrained by StatusV1.
            statusResponseVar.bindRoot(((IFn)assocFn.getRawRoot()).invoke(statusCallbackResponse.getRawRoot(), statusKey, statusV1.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientStatusEvent
            Var statusEventVar = clientStatusEvent;
            statusEventVar.setMeta((IPersistentMap)clientStatusEventMeta);
            // :old-state may be nil but :new-state must be a full ClientCheckin. Both keys are
            // required.
            statusEventVar.bindRoot(RT.mapUniqueKeys(oldStateKey, ((IFn)schemaMaybe.getRawRoot()).invoke(clientCheckin.getRawRoot()), newStateKey, clientCheckin.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitContext
            Var commitContextVar = commitContext;
            commitContextVar.setMeta((IPersistentMap)commitContextMeta);
            // Apart from :config and :metrics, every entry is a class schema checked with
            // instance-of. Four must be Atom instances and :commit-agent an Agent, so a plain map
            // or other reference type in any of those slots fails validation.
            commitContextVar.bindRoot(RT.mapUniqueKeys(configKey, storageServiceConfig.getRawRoot(), metricsKey, storageMetrics.getRawRoot(), requestTrackerKey, atomClass, latestCommitsCacheKey, atomClass, activeCommitsCacheKey, atomClass, commitAgentKey, agentClass, preCommitHooksKey, atomClass));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/SubmoduleSummary
            Var submoduleSummaryVar = submoduleSummary;
            submoduleSummaryVar.setMeta((IPersistentMap)submoduleSummaryMeta);
            // Each of the four keys must hold a sequence of keywords, and an empty vector passes.
            // All four are required.
            submoduleSummaryVar.bindRoot(RT.mapUniqueKeys(allSubmodulesKey, Tuple.create(schemaKeyword.getRawRoot()), newSubmodulesKey, Tuple.create(schemaKeyword.getRawRoot()), deletedSubmodulesKey, Tuple.create(schemaKeyword.getRawRoot()), modifiedSubmodulesKey, Tuple.create(schemaKeyword.getRawRoot())));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/PreCommitHookRepoStatus
            Var hookRepoStatusVar = preCommitHookRepoStatus;
            hookRepoStatusVar.setMeta((IPersistentMap)preCommitHookRepoStatusMeta);
            // StorageRepoStatus is merged over SubmoduleSummary. Neither schema has a key the
            // other lacks in conflict, so the result requires all four submodule lists plus the
            // repo status entries.
            hookRepoStatusVar.bindRoot(((IFn)mergeFn.getRawRoot()).invoke(submoduleSummary.getRawRoot(), storageRepoStatus.getRawRoot()));
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/path-to-data-dir
            Var dataDirPathVar = pathToDataDir;
            dataDirPathVar.setMeta((IPersistentMap)pathToDataDirMeta);
            // From here on, roots are function instances. Callers that invoke through the var
            // rather than a captured value pick up any later rebinding.
            dataDirPathVar.bindRoot(new file_sync_storage_core$path_to_data_dir());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/active-commits-file
            Var activeCommitsFileVar = activeCommitsFile;
            activeCommitsFileVar.setMeta((IPersistentMap)activeCommitsFileMeta);
            activeCommitsFileVar.bindRoot(new file_sync_storage_core$active_commits_file());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/initialize-data-dir!
            Var initDataDirVar = initializeDataDirBang;
            initDataDirVar.setMeta((IPersistentMap)initializeDataDirBangMeta);
            initDataDirVar.bindRoot(new file_sync_storage_core$initialize_data_dir_BANG_());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/initialize-bare-repo!
            Var initBareRepoVar = initializeBareRepoBang;
            initBareRepoVar.setMeta((IPersistentMap)initializeBareRepoBangMeta);
            initBareRepoVar.bindRoot(new file_sync_storage_core$initialize_bare_repo_BANG_());
    
            // The function objects from here on each run once, in the order written, with their
            // results discarded. Explicit bindings further down have not happened yet when each
            // one runs, so keep any edit to this sequence in the same position relative to those
            // bindings.
            new file_sync_storage_core$fn__38429().invoke();
    
            new file_sync_storage_core$fn__38453().invoke();
    
            new file_sync_storage_core$fn__38484().invoke();
    
            new file_sync_storage_core$fn__38511().invoke();
    
            new file_sync_storage_core$fn__38537().invoke();
    
            new file_sync_storage_core$fn__38573().invoke();
    
            new file_sync_storage_core$fn__38602().invoke();
    
            new file_sync_storage_core$fn__38631().invoke();
    
            new file_sync_storage_core$fn__38662().invoke();
    
            new file_sync_storage_core$fn__38702().invoke();
    
            new file_sync_storage_core$fn__38730().invoke();
    
            new file_sync_storage_core$fn__38763().invoke();
    
            new file_sync_storage_core$fn__38797().invoke();
    
            new file_sync_storage_core$fn__38829().invoke();
    
            new file_sync_storage_core$fn__38859().invoke();
    
            new file_sync_storage_core$fn__38889().invoke();
    
            new file_sync_storage_core$fn__38920().invoke();
    
            new file_sync_storage_core$fn__38947().invoke();
    
            new file_sync_storage_core$fn__38973().invoke();
    
            new file_sync_storage_core$fn__39003().invoke();
    
            new file_sync_storage_core$fn__39040().invoke();
    
            new file_sync_storage_core$fn__39126().invoke();
    
            new file_sync_storage_core$fn__39167().invoke();
    
            new file_sync_storage_core$fn__39193().invoke();
    
            new file_sync_storage_core$fn__39223().invoke();
    
            new file_sync_storage_core$fn__39264().invoke();
    
            new file_sync_storage_core$fn__39287().invoke();
    
            new file_sync_storage_core$fn__39316().invoke();
    
            new file_sync_storage_core$fn__39342().invoke();
    
            new file_sync_storage_core$fn__39367().invoke();
    
            new file_sync_storage_core$fn__39398().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/safe-get-message
            Var safeGetMessageVar = safeGetMessage;
            safeGetMessageVar.setMeta((IPersistentMap)safeGetMessageMeta);
            // Bound only after the first run of function objects above, so none of those can have
            // obtained this var's root while running.
            safeGetMessageVar.bindRoot(new file_sync_storage_core$safe_get_message());
    
            new file_sync_storage_core$fn__39431().invoke();
    
            new file_sync_storage_core$fn__39464().invoke();
    
            new file_sync_storage_core$fn__39500().invoke();
    
            new file_sync_storage_core$fn__39534().invoke();
    
            new file_sync_storage_core$fn__39562().invoke();
    
            new file_sync_storage_core$fn__39599().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/submodules-status
            Var submodulesStatusVar = submodulesStatus;
            submodulesStatusVar.setMeta((IPersistentMap)submodulesStatusMeta);
            // This root is bound after safe-get-message and before the validation functions.
            // Anything run in between sees it as already bound.
            submodulesStatusVar.bindRoot(new file_sync_storage_core$submodules_status());
    
            new file_sync_storage_core$fn__39653().invoke();
    
            new file_sync_storage_core$fn__39695().invoke();
    
            new file_sync_storage_core$fn__39719().invoke();
    
            new file_sync_storage_core$fn__39766().invoke();
    
            new file_sync_storage_core$fn__39813().invoke();
    
            new file_sync_storage_core$fn__39845().invoke();
    
            new file_sync_storage_core$fn__39880().invoke();
    
            new file_sync_storage_core$fn__39924().invoke();
    
            new file_sync_storage_core$fn__39969().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-submodule
            Var validateSubmoduleVar = validateSubmodule;
            validateSubmoduleVar.setMeta((IPersistentMap)validateSubmoduleMeta);
            // The four validation functions are bound consecutively, with no function object run
            // in between.
            validateSubmoduleVar.bindRoot(new file_sync_storage_core$validate_submodule());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-repo
            Var validateRepoVar = validateRepo;
            validateRepoVar.setMeta((IPersistentMap)validateRepoMeta);
            validateRepoVar.bindRoot(new file_sync_storage_core$validate_repo());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-commit-request!
            Var validateCommitRequestVar = validateCommitRequestBang;
            validateCommitRequestVar.setMeta((IPersistentMap)validateCommitRequestBangMeta);
            validateCommitRequestVar.bindRoot(new file_sync_storage_core$validate_commit_request_BANG_());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-latest-commits-request!
            Var validateLatestCommitsRequestVar = validateLatestCommitsRequestBang;
            validateLatestCommitsRequestVar.setMeta((IPersistentMap)validateLatestCommitsRequestBangMeta);
            validateLatestCommitsRequestVar.bindRoot(new file_sync_storage_core$validate_latest_commits_request_BANG_());
    
            new file_sync_storage_core$fn__40007().invoke();
    
            new file_sync_storage_core$fn__40031().invoke();
    
            new file_sync_storage_core$fn__40063().invoke();
    
            new file_sync_storage_core$fn__40098().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-request
            Var defaultCommitRequestVar = defaultCommitRequest;
            defaultCommitRequestVar.setMeta((IPersistentMap)defaultCommitRequestMeta);
            // Binds {:commit-all true}. Under CommitRequestBody this value takes the :commit-all
            // branch, so it validates against CommitRequestBase alone and needs no :repo-id.
            defaultCommitRequestVar.bindRoot(defaultCommitRequestValue);
    
            new file_sync_storage_core$fn__40123().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/client-states-different?
            Var clientStatesDifferentVar = clientStatesDifferent;
            clientStatesDifferentVar.setMeta((IPersistentMap)clientStatesDifferentMeta);
            // Its arglists metadata, set just before, records a single two-argument arity taking
            // an old state and a new state.
            clientStatesDifferentVar.bindRoot(new file_sync_storage_core$client_states_different_QMARK_());
    
            new file_sync_storage_core$fn__40153().invoke();
    
            new file_sync_storage_core$fn__40178().invoke();
    
            new file_sync_storage_core$fn__40201().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/log-if-channel-is-nearly-full!
            Var logIfNearlyFullVar = logIfChannelIsNearlyFullBang;
            logIfNearlyFullVar.setMeta((IPersistentMap)logIfChannelIsNearlyFullBangMeta);
            // The attached doc metadata names a threshold of 90% of capacity. With a capacity of
            // 100, a count of 90 or more meets it.
            logIfNearlyFullVar.bindRoot(new file_sync_storage_core$log_if_channel_is_nearly_full_BANG_());
    
            new file_sync_storage_core$fn__40228().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/extract-repo-config
            Var extractRepoConfigVar = extractRepoConfig;
            extractRepoConfigVar.setMeta((IPersistentMap)extractRepoConfigMeta);
            // Bound before the three function objects that follow and before the servlet and
            // commit-agent functions.
            extractRepoConfigVar.bindRoot(new file_sync_storage_core$extract_repo_config());
    
            new file_sync_storage_core$fn__40264().invoke();
    
            new file_sync_storage_core$fn__40288().invoke();
    
            new file_sync_storage_core$fn__40331().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/authorized-jgit-servlet
            Var jgitServletVar = authorizedJgitServlet;
            jgitServletVar.setMeta((IPersistentMap)authorizedJgitServletMeta);
            jgitServletVar.bindRoot(new file_sync_storage_core$authorized_jgit_servlet());
            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/create-commit-agent
            Var createCommitAgentVar = createCommitAgent;
            createCommitAgentVar.setMeta((IPersistentMap)createCommitAgentMeta);
            // Its doc metadata, set just above, states that the request-shutdown argument is
            // invoked on a fatal error during the sync process.
            createCommitAgentVar.bindRoot(new file_sync_storage_core$create_commit_agent());
    
            new file_sync_storage_core$fn__40370().invoke();
    
            new file_sync_storage_core$fn__40403().invoke();
    
            new file_sync_storage_core$fn__40456().invoke();
    
            new file_sync_storage_core$fn__40501().invoke();
    
            new file_sync_storage_core$fn__40527().invoke();

            // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/chan-with-sliding-buffer
            Var slidingBufferChanVar = chanWithSlidingBuffer;
            slidingBufferChanVar.setMeta((IPersistentMap)chanWithSlidingBufferMeta);
            // Its doc metadata describes a core.async channel with a sliding buffer of the given
            // size. Such a buffer drops the oldest value when a new one arrives at full capacity,
            // so puts never block.
            slidingBufferChanVar.bindRoot(new file_sync_storage_core$chan_with_sliding_buffer());
    
            new file_sync_storage_core$fn__40552().invoke();
    
            new file_sync_storage_core$fn__40577().invoke();
    
            // The last step of load(). Once it returns, the static block pops its thread bindings.
            new file_sync_storage_core$fn__40607().invoke();
        }catch(Throwable thrown){
            // The actual throw happens inside rethrowUnchecked. The throw keyword here only lets
            // the language see that the catch block cannot complete normally, so the original
            // exception reaches the static initializer unchanged.
            throw rethrowUnchecked(thrown);
        }
    }
    /**
     * Resolves the constants for the namespace switch and the schemas up to StorageReposStatus. It
     * uses only RT, Symbol and Keyword calls and reads no field set by the other two initializers.
     */
    public static void initConstants0(){
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // The null namespace argument makes an unqualified symbol, as in-ns expects.
        nsSymbol = (AFn)Symbol.intern(null, "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core");
        clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-author-name
        defaultCommitAuthorName = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-author-name");
        // Holds only source position keys for the var; the result is cast to AFn to fit the field
        // type, and load() casts it to IPersistentMap for setMeta.
        defaultCommitAuthorNameMeta = (AFn)RT.map(RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-author-email
        defaultCommitAuthorEmail = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-author-email");
        defaultCommitAuthorEmailMeta = (AFn)RT.map(RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-message
        defaultCommitMessage = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-message");
        defaultCommitMessageMeta = (AFn)RT.map(RT.keyword(null, "line"), 45, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/main-ref
        mainRef = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "main-ref");
        mainRefMeta = (AFn)RT.map(RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageServiceRepoConfig
        storageServiceRepoConfig = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageServiceRepoConfig");
        storageServiceRepoConfigMeta = (AFn)RT.map(RT.keyword(null, "line"), 52, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // RT.keyword interns keywords, so each field is the same object as any other use of that
        // keyword, and map lookups can rely on it.
        stagingDirKey = (Keyword)RT.keyword(null, "staging-dir");
        // StringOrFile lives in another namespace. Its root must already be bound when load()
        // builds StorageServiceRepoConfig from it.
        stringOrFile = (Var)RT.var("galvotor.enterprise.file-sync-common", "StringOrFile");
        optionalKey = (Var)RT.var("schema.core", "optional-key");
        discardHistoryKey = (Keyword)RT.keyword(null, "discard-history");
        schemaBool = (Var)RT.var("schema.core", "Bool");
        honorGitignoreKey = (Keyword)RT.keyword(null, "honor-gitignore");
        versionedDirsKey = (Keyword)RT.keyword(null, "versioned-dirs");
        liveDirModeKey = (Keyword)RT.keyword(null, "live-dir-mode");
        schemaStr = (Var)RT.var("schema.core", "Str");
        autoCommitKey = (Keyword)RT.keyword(null, "auto-commit");
        submodulesDirKey = (Keyword)RT.keyword(null, "submodules-dir");
        onlySubmodulesKey = (Keyword)RT.keyword(null, "only-submodules");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageServiceConfig
        storageServiceConfig = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageServiceConfig");
        storageServiceConfigMeta = (AFn)RT.map(RT.keyword(null, "line"), 63, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        dataDirKey = (Keyword)RT.keyword(null, "data-dir");
        reposKey = (Keyword)RT.keyword(null, "repos");
        schemaKeyword = (Var)RT.var("schema.core", "Keyword");
        clientIdentifiersKey = (Keyword)RT.keyword(null, "client-identifiers");
        clientIdentifiers = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientIdentifiers");
        preserveDeletedSubmodulesKey = (Keyword)RT.keyword(null, "preserve-deleted-submodules");
        cleanLockFilesAtStartupKey = (Keyword)RT.keyword(null, "clean-lock-files-at-startup");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestBase
        commitRequestBase = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitRequestBase");
        commitRequestBaseMeta = (AFn)RT.map(RT.keyword(null, "line"), 70, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        messageKey = (Keyword)RT.keyword(null, "message");
        authorKey = (Keyword)RT.keyword(null, "author");
        nameKey = (Keyword)RT.keyword(null, "name");
        emailKey = (Keyword)RT.keyword(null, "email");
        commitAllKey = (Keyword)RT.keyword(null, "commit-all");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestSingleRepo
        commitRequestSingleRepo = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitRequestSingleRepo");
        // The :doc text becomes the var's documentation once setMeta runs. It states that either
        // :submodule-id or :submodule-ids is accepted, matching the two branches of the schema.
        commitRequestSingleRepoMeta = (AFn)RT.map(RT.keyword(null, "line"), 76, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema for a single repo commit request.\n\n  Either\n\n    * :submodule-id - The id of a specific submodule\n\n    -or-\n\n    * :submodule-ids - A vector of submodule-id's\n\n  is accepted.");
        schemaIf = (Var)RT.var("schema.core", "if");
        submoduleIdKey = (Keyword)RT.keyword(null, "submodule-id");
        assocFn = (Var)RT.var("clojure.core", "assoc");
        repoIdKey = (Keyword)RT.keyword(null, "repo-id");
        submoduleIdsKey = (Keyword)RT.keyword(null, "submodule-ids");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestBody
        commitRequestBody = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitRequestBody");
        commitRequestBodyMeta = (AFn)RT.map(RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining a request to the commit content from repos.\n\n  A request must be a map with the following optional values:\n\n    * :message - Commit message\n\n    * :author  - Map containing :name and :email of author for commit\n\n    * :commit-all - Boolean. If true, all the repos will be committed.\n                     If false or absent, a repo-id is required\n\n    * :repo-id - The id of a specific repo to commit. Required unless\n                 :commit-all is true.\n\n    * :submodule-id - The id of a specific submodule to commit within the\n                      repo specified by :repo-id. When provided, only the\n                      specified submodule will be committed, rather than all\n                      submodules within the specified repo. If :submodule-id\n                      is present, :repo-id must be present as well.");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitAgentState
        commitAgentState = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitAgentState");
        commitAgentStateMeta = (AFn)RT.map(RT.keyword(null, "line"), 122, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the state for the commit agent.  (This is kind of silly because\n  we currently don't *have* any state for it, but having a schema makes the\n  function signatures more readable.)");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitTriggeredBy
        commitTriggeredBy = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitTriggeredBy");
        commitTriggeredByMeta = (AFn)RT.map(RT.keyword(null, "line"), 128, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "An enumeration specifying the legal list of values for the `triggered-by` field\n  for a commit event.");
        schemaEnum = (Var)RT.var("schema.core", "enum");
        httpRequestKey = (Keyword)RT.keyword(null, "http-request");
        serviceApiKey = (Keyword)RT.keyword(null, "service-api");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitOrigin
        commitOrigin = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitOrigin");
        commitOriginMeta = (AFn)RT.map(RT.keyword(null, "line"), 133, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the origin / cause of a commit operation.");
        // Commit origin, request info and status schemas use snake_case keywords such as
        // :triggered_by, while configuration and request schemas use kebab-case, so values must be
        // built with matching key spelling.
        triggeredByKey = (Keyword)RT.keyword(null, "triggered_by");
        remoteAddrKey = (Keyword)RT.keyword(null, "remote_addr");
        schemaMaybe = (Var)RT.var("schema.core", "maybe");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitRequestInfo
        commitRequestInfo = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitRequestInfo");
        commitRequestInfoMeta = (AFn)RT.map(RT.keyword(null, "line"), 138, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the status information for the latest commit operation.");
        originKey = (Keyword)RT.keyword(null, "origin");
        timestampKey = (Keyword)RT.keyword(null, "timestamp");
        // galvotor.enterprise.file-sync-common/RepoStates
        repoStates = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStates");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageRepoSubmoduleStatus
        storageRepoSubmoduleStatus = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageRepoSubmoduleStatus");
        storageRepoSubmoduleStatusMeta = (AFn)RT.map(RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        latestCommitKey = (Keyword)RT.keyword(null, "latest_commit");
        // galvotor.enterprise.file-sync-common/Commit
        commitSchema = (Var)RT.var("galvotor.enterprise.file-sync-common", "Commit");
        totalCommitsKey = (Keyword)RT.keyword(null, "total_commits");
        schemaInt = (Var)RT.var("schema.core", "Int");
        stagingDirSnakeKey = (Keyword)RT.keyword(null, "staging_dir");
        // WorkingDirStatus comes from another namespace, and both repo status schemas use it for
        // the optional :staging_dir entry.
        workingDirStatus = (Var)RT.var("galvotor.enterprise.jgit-utils", "WorkingDirStatus");
        pathKey = (Keyword)RT.keyword(null, "path");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageRepoStatus
        storageRepoStatus = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageRepoStatus");
        storageRepoStatusMeta = (AFn)RT.map(RT.keyword(null, "line"), 152, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        submodulesKey = (Keyword)RT.keyword(null, "submodules");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageReposStatus
        storageReposStatus = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageReposStatus");
    }
    /**
     * Continues constant setup from StorageReposStatus metadata through safe-get-message. Its
     * assignments depend only on RT and library classes, not on the fields filled by
     * initConstants0.
     */
    public static void initConstants1(){
        storageReposStatusMeta = (AFn)RT.map(RT.keyword(null, "line"), 159, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientCheckin
        clientCheckin = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "ClientCheckin");
        clientCheckinMeta = (AFn)RT.map(RT.keyword(null, "line"), 162, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the information that we track for a client checkin");
        clientIdentifierKey = (Keyword)RT.keyword(null, "client_identifier");
        lastCheckInTimeKey = (Keyword)RT.keyword(null, "last_check_in_time");
        lastSyncKey = (Keyword)RT.keyword(null, "last_sync");
        clientSyncStatusV1 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientSyncStatusV1");
        lastIpAddressKey = (Keyword)RT.keyword(null, "last_ip_address");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientCheckins
        clientCheckins = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "ClientCheckins");
        clientCheckinsMeta = (AFn)RT.map(RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining a map of all client checkins");
        clientsKey = (Keyword)RT.keyword(null, "clients");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/RequestTracker
        requestTracker = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "RequestTracker");
        requestTrackerMeta = (AFn)RT.map(RT.keyword(null, "line"), 177, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema for the value inside the atom that is used to track information about\n  the latest requests handled by the storage service");
        latestCommitRequestKey = (Keyword)RT.keyword(null, "latest_commit_request");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageMetrics
        storageMetrics = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageMetrics");
        storageMetricsMeta = (AFn)RT.map(RT.keyword(null, "line"), 183, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // RT.classForName loads the metrics Timer class here. If that class cannot be loaded, this
        // initializer throws and the whole class fails to initialize before load() runs.
        storageMetricsMap = (AFn)RT.map(RT.keyword(null, "commit-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "commit-add-rm-timer"), RT.classForName("com.codahale.metrics.Timer"), RT.keyword(null, "pre-commit-hook-timer"), RT.classForName("com.codahale.metrics.Timer"));
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StorageStatusMetricsV1
        storageStatusMetricsV1 = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageStatusMetricsV1");
        storageStatusMetricsV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 188, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        numCommitsKey = (Keyword)RT.keyword(null, "num-commits");
        averageCommitTimeKey = (Keyword)RT.keyword(null, "average-commit-time");
        schemaNum = (Var)RT.var("schema.core", "Num");
        numCommitAddRmOpsKey = (Keyword)RT.keyword(null, "num-commit-add-rm-ops");
        averageCommitAddRmTimeKey = (Keyword)RT.keyword(null, "average-commit-add-rm-time");
        numPreCommitHookOpsKey = (Keyword)RT.keyword(null, "num-pre-commit-hook-ops");
        averagePreCommitHookTimeKey = (Keyword)RT.keyword(null, "average-pre-commit-hook-time");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/InfoStatusV1
        infoStatusV1 = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "InfoStatusV1");
        infoStatusV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 196, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the status information for the storage service at level=info");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/DebugStatusV1
        debugStatusV1 = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "DebugStatusV1");
        debugStatusV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 201, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the status information for the storage service at level=debug");
        mergeFn = (Var)RT.var("clojure.core", "merge");
        experimentalKey = (Keyword)RT.keyword(null, "experimental");
        metricsKey = (Keyword)RT.keyword(null, "metrics");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StatusV1
        statusV1 = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StatusV1");
        statusV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 208, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema defining the status information for the storage service");
        schemaConditional = (Var)RT.var("schema.core", "conditional");
        elseKey = (Keyword)RT.keyword(null, "else");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/StatusResponseV1
        statusResponseV1 = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StatusResponseV1");
        statusResponseV1Meta = (AFn)RT.map(RT.keyword(null, "line"), 218, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema for the return value for the status service callback for the storage\n  service");
        statusCallbackResponse = (Var)RT.var("galvotor.trapperkeeper.services.status.status-core", "StatusCallbackResponse");
        statusKey = (Keyword)RT.keyword(null, "status");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/ClientStatusEvent
        clientStatusEvent = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "ClientStatusEvent");
        clientStatusEventMeta = (AFn)RT.map(RT.keyword(null, "line"), 224, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        oldStateKey = (Keyword)RT.keyword(null, "old-state");
        newStateKey = (Keyword)RT.keyword(null, "new-state");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/CommitContext
        commitContext = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitContext");
        commitContextMeta = (AFn)RT.map(RT.keyword(null, "line"), 228, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema for the subset of the service context that matters to the\n  various commit functions.");
        configKey = (Keyword)RT.keyword(null, "config");
        requestTrackerKey = (Keyword)RT.keyword(null, "request-tracker");
        // Loaded eagerly so that CommitContext can be built in load() without further class
        // lookups.
        atomClass = RT.classForName("clojure.lang.Atom");
        latestCommitsCacheKey = (Keyword)RT.keyword(null, "latest-commits-cache");
        activeCommitsCacheKey = (Keyword)RT.keyword(null, "active-commits-cache");
        commitAgentKey = (Keyword)RT.keyword(null, "commit-agent");
        agentClass = RT.classForName("clojure.lang.Agent");
        preCommitHooksKey = (Keyword)RT.keyword(null, "pre-commit-hooks");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/SubmoduleSummary
        submoduleSummary = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "SubmoduleSummary");
        submoduleSummaryMeta = (AFn)RT.map(RT.keyword(null, "line"), 239, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "Schema that is added to existing status information to provide a summary\n  of the submodules status. This is part of the status handed to\n  pre-commit-hooks.");
        allSubmodulesKey = (Keyword)RT.keyword(null, "all-submodules");
        newSubmodulesKey = (Keyword)RT.keyword(null, "new-submodules");
        deletedSubmodulesKey = (Keyword)RT.keyword(null, "deleted-submodules");
        modifiedSubmodulesKey = (Keyword)RT.keyword(null, "modified-submodules");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/PreCommitHookRepoStatus
        preCommitHookRepoStatus = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "PreCommitHookRepoStatus");
        preCommitHookRepoStatusMeta = (AFn)RT.map(RT.keyword(null, "line"), 248, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj", RT.keyword(null, "doc"), "The status of a single repo that is handed as a parameter to pre-commit-hook\n  function calls. It includes the standard status as well as a summary of\n  the status of the submodules.");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/path-to-data-dir
        pathToDataDir = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "path-to-data-dir");
        // :arglists holds a list with one vector of parameter symbols per arity. This one is a
        // single arity taking data-dir.
        pathToDataDirMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))})), RT.keyword(null, "line"), 258, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/active-commits-file
        activeCommitsFile = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-file");
        activeCommitsFileMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))})), RT.keyword(null, "line"), 262, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/initialize-data-dir!
        initializeDataDirBang = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-data-dir!");
        initializeDataDirBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))})), RT.keyword(null, "doc"), "Initialize the data directory under which all git repositories will be hosted.", RT.keyword(null, "line"), 266, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/initialize-bare-repo!
        initializeBareRepoBang = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-bare-repo!");
        initializeBareRepoBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "Initialize a bare Git repository in the directory specified by 'path'.", RT.keyword(null, "line"), 277, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/safe-get-message
        safeGetMessage = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "safe-get-message");
    }
    /**
     * Sets metadata for the functions bound later in load(), from safe-get-message through
     * chan-with-sliding-buffer, plus the default-commit-request var and its value.
     */
    public static void initConstants2(){
        // The parameter symbol carries a :tag of Throwable. That tag is metadata on the symbol
        // inside :arglists, not a check made when the function is called.
        safeGetMessageMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "e")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Throwable"))))})), RT.keyword(null, "line"), 834, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/submodules-status
        submodulesStatus = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodules-status");
        // Records two arities: five parameters, or six with submodules inserted after repo-id.
        // Both end with data-dir, honor-gitignore and compute-staging-status.
        submodulesStatusMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "data-dir"), Symbol.intern(null, "honor-gitignore"), Symbol.intern(null, "compute-staging-status")), Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodules"), Symbol.intern(null, "data-dir"), Symbol.intern(null, "honor-gitignore"), Symbol.intern(null, "compute-staging-status"))})), RT.keyword(null, "line"), 1001, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-submodule
        validateSubmodule = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-submodule");
        validateSubmoduleMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "repo-config"), Symbol.intern(null, "repo-id"))})), RT.keyword(null, "line"), 1278, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-repo
        validateRepo = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-repo");
        validateRepoMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "repos"))})), RT.keyword(null, "line"), 1289, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-commit-request!
        validateCommitRequestBang = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-commit-request!");
        validateCommitRequestBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "repos"))})), RT.keyword(null, "line"), 1298, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/validate-latest-commits-request!
        validateLatestCommitsRequestBang = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-latest-commits-request!");
        validateLatestCommitsRequestBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 1309, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/default-commit-request
        defaultCommitRequest = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-request");
        defaultCommitRequestMeta = (AFn)RT.map(RT.keyword(null, "line"), 1384, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // RT.map builds the {:commit-all true} value once, at class initialization, so every
        // reader of default-commit-request shares this one map.
        defaultCommitRequestValue = (AFn)RT.map(RT.keyword(null, "commit-all"), Boolean.TRUE);
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/client-states-different?
        clientStatesDifferent = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-states-different?");
        clientStatesDifferentMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "old-state"), Symbol.intern(null, "new-state"))})), RT.keyword(null, "line"), 1402, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/log-if-channel-is-nearly-full!
        logIfChannelIsNearlyFullBang = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "log-if-channel-is-nearly-full!");
        logIfChannelIsNearlyFullBangMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "channel"))})), RT.keyword(null, "doc"), "Logs a warning if channel the number of values in channel is 90% or more\n  that its total capacity.", RT.keyword(null, "line"), 1435, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/extract-repo-config
        extractRepoConfig = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "extract-repo-config");
        extractRepoConfigMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"))})), RT.keyword(null, "line"), 1458, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/authorized-jgit-servlet
        authorizedJgitServlet = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "authorized-jgit-servlet");
        // The :doc describes an authorization check through a ring handler that runs before the
        // request is passed to the JGit GitServlet.
        authorizedJgitServletMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "auth-check-fn"))})), RT.keyword(null, "doc"), "Creates a servlet that will do an authorization check using a ring handler,\n  and then (if the request is authorized) calls into the JGit GitServlet.", RT.keyword(null, "line"), 1570, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/create-commit-agent
        createCommitAgent = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "create-commit-agent");
        createCommitAgentMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request-shutdown"))})), RT.keyword(null, "doc"), "Creates and returns the agent used by the file sync storage service, for\n  coordinating commit operations.  'request-shutdown' is a function that will\n  be called in the event of a fatal error during the sync process when the entire\n  applications needs to be shut down.", RT.keyword(null, "line"), 1588, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
        // galvotor.enterprise.services.file-sync-storage.file-sync-storage-core/chan-with-sliding-buffer
        chanWithSlidingBuffer = (Var)RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "chan-with-sliding-buffer");
        chanWithSlidingBufferMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "buffer-size"))})), RT.keyword(null, "doc"), "Returns a core.async channel using a sliding buffer of the given size.", RT.keyword(null, "line"), 1704, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_storage/file_sync_storage_core.clj");
    }
    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this cast performs no check, and the original
        // throwable, checked or not, propagates as is. The method never returns; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
