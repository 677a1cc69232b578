/*
 * Loads the Clojure namespace galvotor.enterprise.services.file-sync-client.versioned-sync into
 * the runtime when this class is initialised. The static block first runs __init0, which interns
 * every Var, symbol and metadata map the loader needs. It then binds *ns* and the class loader for
 * the current thread, calls load, and pops those bindings. load enters the namespace, runs its
 * setup steps, then gives each named Var its metadata and root value in a fixed order, interleaved
 * with function objects invoked once for their effects. Several roots are built from roots bound
 * earlier, so that order matters.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds, as public statics, the Vars and metadata maps that __init0 creates and load reads; every
 * field is null until __init0 runs, which the static block ensures happens before load.
 */
public class versioned_sync__init {
    /**
     * Var for clojure.core/in-ns; load invokes its root with nsSymbol to create or enter the
     * namespace.
     */
    public static Var inNsVar;

    /**
     * Namespace name written with hyphens; Clojure's name munging maps them to the underscores in
     * this package and class name.
     */
    public static clojure.lang.AFn nsSymbol;

    /**
     * Compared against nsSymbol in load to decide whether the transactional step runs.
     */
    public static clojure.lang.AFn clojureCoreSymbol;

    public static Var buildVersionedDirsPathVar;

    /**
     * Each metadata map pairs with the Var of the same stem: :arglists gives parameter names, and
     * :line, :column and :file point to the definition's place in versioned_sync.clj.
     */
    public static clojure.lang.AFn buildVersionedDirsPathMeta;

    public static clojure.lang.AFn timestampFormatterMeta;

    /**
     * Its root is a DateTimeFormatter value rather than a function.
     */
    public static Var timestampFormatterVar;

    public static Var parseTimestampVar;

    public static clojure.lang.AFn parseTimestampMeta;

    public static Var metadataFileVar;

    public static clojure.lang.AFn metadataFileMeta;

    public static Var versionedDirsManifestVar;

    public static clojure.lang.AFn versionedDirsManifestMeta;

    public static Var toSubmoduleVersionsVar;

    public static clojure.lang.AFn toSubmoduleVersionsMeta;

    /**
     * Its root becomes a map from a schema to the function that coerces data into that schema.
     */
    public static Var versionManifestCoercionMatcherVar;

    public static clojure.lang.AFn versionManifestCoercionMatcherMeta;

    /**
     * Schema Var from galvotor.enterprise.file-sync-common, used as a matcher key; it is resolved
     * by name, so that namespace must have given it a root before load reads it.
     */
    public static Var submoduleVersionsVar;

    public static Var parseVersionManifestVar;

    public static clojure.lang.AFn parseVersionManifestMeta;

    /**
     * schema.coerce/coercer!, called twice in load to build coercing functions.
     */
    public static Var coercerVar;

    /**
     * Target schema of the parse-version-manifest coercer.
     */
    public static Var activeVersionedDirStatusVar;

    public static Var markSupersededVar;

    public static clojure.lang.AFn markSupersededMeta;

    public static Var submodulesStatusVar;

    public static clojure.lang.AFn submodulesStatusMeta;

    public static Var anySubmodulesVar;

    public static clojure.lang.AFn anySubmodulesMeta;

    public static Var allSubmodulesVar;

    public static clojure.lang.AFn allSubmodulesMeta;

    public static Var submoduleStatusVar;

    public static clojure.lang.AFn submoduleStatusMeta;

    public static Var newCommitsVar;

    public static clojure.lang.AFn newCommitsMeta;

    public static Var submoduleLatestInternalCommitVar;

    public static clojure.lang.AFn submoduleLatestInternalCommitMeta;

    public static Var activeSubmodulesPathVar;

    public static clojure.lang.AFn activeSubmodulesPathMeta;

    public static Var activeVersionedDirStatusToRepoStatesVar;

    public static clojure.lang.AFn activeVersionedDirStatusToRepoStatesMeta;

    /**
     * RepoStatesV2 is the target schema of the second coercer; the two Vars below are its matcher
     * keys.
     */
    public static Var repoStatesV2Var;

    public static Var versionedRepoStateVar;

    public static Var versionedSubmoduleStatusVar;

    static {
        // Must run first, because load dereferences these static fields and would throw
        // NullPointerException on any still null.
        __init0();
        // pushNSandLoader thread-binds *ns* and the loader to this class's loader; in-ns inside
        // load sets *ns*, which only works while *ns* has a thread binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_client.versioned_sync__init").getClassLoader());
        try {
            versioned_sync__init.load();
        } finally {
            // Runs in finally so the thread bindings are popped even when load throws; otherwise
            // they would stay on the thread for whatever runs next.
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace's top-level definitions in order. Any throwable stops loading at that
     * point, leaving later Vars as they were, and leaves through the static initializer: Java
     * reports a non-Error as ExceptionInInitializerError, and later uses of the class fail with
     * NoClassDefFoundError.
     */
    public static void load() {
        // in-ns creates the namespace if absent and makes it current; the loading function object
        // then runs before any definition below.
        try {
            ((IFn) (inNsVar.getRawRoot())).invoke(nsSymbol);
            ((IFn) (new versioned_sync$loading__6814__auto____42938())).invoke();
            // Both symbols are fixed and differ, so this branch runs on every load.
            if (!(((Symbol) (nsSymbol)).equals(clojureCoreSymbol))) {
                // runInTransaction executes the callable inside an STM transaction, which may
                // retry it on conflict, so any ref changes it makes land atomically.
                LockingTransaction.runInTransaction(((Callable) (new versioned_sync$fn__43064())));
            }
            {
                // Each block sets metadata first and then binds the root, so the Var already
                // carries its :arglists and source position when the new value becomes visible.
                // bindRoot changes the value seen by every thread without its own binding.
                Var __0 = buildVersionedDirsPathVar;
                __0.setMeta(((IPersistentMap) (buildVersionedDirsPathMeta)));
                __0.bindRoot(((new versioned_sync$build_versioned_dirs_path())));
            }
            {
                Var __0 = timestampFormatterVar;
                __0.setMeta(((IPersistentMap) (timestampFormatterMeta)));
                // ISO_LOCAL_DATE_TIME reads and writes date-time text without an offset or zone: a
                // date, a 'T', then hours, minutes and optional seconds and fraction; text that
                // carries an offset fails to parse with it.
                __0.bindRoot((DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            }
            {
                Var __0 = parseTimestampVar;
                __0.setMeta(((IPersistentMap) (parseTimestampMeta)));
                __0.bindRoot(((new versioned_sync$parse_timestamp())));
            }
            {
                Var __0 = metadataFileVar;
                __0.setMeta(((IPersistentMap) (metadataFileMeta)));
                __0.bindRoot(((new versioned_sync$metadata_file())));
            }
            ((IFn) (new versioned_sync$fn__43074())).invoke();
            {
                // The function object invoked just above runs between metadata-file and
                // versioned-dirs-manifest; keep it in that slot when reordering.
                Var __0 = versionedDirsManifestVar;
                __0.setMeta(((IPersistentMap) (versionedDirsManifestMeta)));
                __0.bindRoot(((new versioned_sync$versioned_dirs_manifest())));
            }
            {
                Var __0 = toSubmoduleVersionsVar;
                __0.setMeta(((IPersistentMap) (toSubmoduleVersionsMeta)));
                // Must be bound before the next block, which reads this root; reading it earlier
                // would yield a clojure.lang.Var$Unbound object instead of the function.
                __0.bindRoot(((new versioned_sync$__GT_submodule_versions())));
            }
            {
                Var __0 = versionManifestCoercionMatcherVar;
                __0.setMeta(((IPersistentMap) (versionManifestCoercionMatcherMeta)));
                // Schema's coercer! finds a coercion by calling the matcher with a schema, and a
                // Clojure map is callable, so this one-entry map sends SubmoduleVersions to
                // ->submodule-versions and answers nil, meaning no conversion, for every other
                // schema. mapUniqueKeys skips the duplicate-key check, which one entry cannot
                // need.
                __0.bindRoot((RT.mapUniqueKeys(submoduleVersionsVar.getRawRoot(), toSubmoduleVersionsVar.getRawRoot())));
            }
            {
                Var __0 = parseVersionManifestVar;
                __0.setMeta(((IPersistentMap) (parseVersionManifestMeta)));
                // The root is the function coercer! returns: it applies the matcher while walking
                // the input against ActiveVersionedDirStatus and throws when the result still does
                // not match. coercer! and both schema Vars must already hold roots when this line
                // runs.
                __0.bindRoot(((IFn) (coercerVar.getRawRoot())).invoke(activeVersionedDirStatusVar.getRawRoot(), versionManifestCoercionMatcherVar.getRawRoot()));
            }
            ((IFn) (new versioned_sync$fn__43099())).invoke();
            ((IFn) (new versioned_sync$fn__43123())).invoke();
            ((IFn) (new versioned_sync$fn__43148())).invoke();
            ((IFn) (new versioned_sync$fn__43172())).invoke();
            ((IFn) (new versioned_sync$fn__43200())).invoke();
            ((IFn) (new versioned_sync$fn__43254())).invoke();
            ((IFn) (new versioned_sync$fn__43279())).invoke();
            ((IFn) (new versioned_sync$fn__43303())).invoke();
            ((IFn) (new versioned_sync$fn__43327())).invoke();
            ((IFn) (new versioned_sync$fn__43361())).invoke();
            ((IFn) (new versioned_sync$fn__43385())).invoke();
            ((IFn) (new versioned_sync$fn__43411())).invoke();
            ((IFn) (new versioned_sync$fn__43453())).invoke();
            ((IFn) (new versioned_sync$fn__43483())).invoke();
            ((IFn) (new versioned_sync$fn__43521())).invoke();
            ((IFn) (new versioned_sync$fn__43553())).invoke();
            ((IFn) (new versioned_sync$fn__43585())).invoke();
            ((IFn) (new versioned_sync$fn__43623())).invoke();
            ((IFn) (new versioned_sync$fn__43650())).invoke();
            {
                // The function objects invoked above run once each, in the listed order, before
                // mark-superseded is bound; moving this block past them changes what they can see.
                Var __0 = markSupersededVar;
                __0.setMeta(((IPersistentMap) (markSupersededMeta)));
                __0.bindRoot(((new versioned_sync$mark_superseded())));
            }
            ((IFn) (new versioned_sync$fn__43684())).invoke();
            {
                // submodules-status through submodule-latest-internal-commit are bound back to
                // back with no calls between them, so none of these bindings depends on an
                // intervening step.
                Var __0 = submodulesStatusVar;
                __0.setMeta(((IPersistentMap) (submodulesStatusMeta)));
                __0.bindRoot(((new versioned_sync$submodules_status())));
            }
            {
                Var __0 = anySubmodulesVar;
                __0.setMeta(((IPersistentMap) (anySubmodulesMeta)));
                // Clojure's name munging turns the ? in any-submodules? into _QMARK_, just as it
                // turns the -> in ->submodule-versions into __GT_.
                __0.bindRoot(((new versioned_sync$any_submodules_QMARK_())));
            }
            {
                Var __0 = allSubmodulesVar;
                __0.setMeta(((IPersistentMap) (allSubmodulesMeta)));
                __0.bindRoot(((new versioned_sync$all_submodules())));
            }
            {
                Var __0 = submoduleStatusVar;
                __0.setMeta(((IPersistentMap) (submoduleStatusMeta)));
                __0.bindRoot(((new versioned_sync$submodule_status())));
            }
            {
                Var __0 = newCommitsVar;
                __0.setMeta(((IPersistentMap) (newCommitsMeta)));
                __0.bindRoot(((new versioned_sync$new_commits_QMARK_())));
            }
            {
                Var __0 = submoduleLatestInternalCommitVar;
                __0.setMeta(((IPersistentMap) (submoduleLatestInternalCommitMeta)));
                __0.bindRoot(((new versioned_sync$submodule_latest_internal_commit())));
            }
            ((IFn) (new versioned_sync$fn__43719())).invoke();
            ((IFn) (new versioned_sync$fn__43748())).invoke();
            ((IFn) (new versioned_sync$fn__43792())).invoke();
            ((IFn) (new versioned_sync$fn__43816())).invoke();
            ((IFn) (new versioned_sync$fn__43846())).invoke();
            ((IFn) (new versioned_sync$fn__43871())).invoke();
            ((IFn) (new versioned_sync$fn__43894())).invoke();
            ((IFn) (new versioned_sync$fn__43919())).invoke();
            ((IFn) (new versioned_sync$fn__43948())).invoke();
            ((IFn) (new versioned_sync$fn__43975())).invoke();
            ((IFn) (new versioned_sync$fn__44000())).invoke();
            ((IFn) (new versioned_sync$fn__44032())).invoke();
            ((IFn) (new versioned_sync$fn__44057())).invoke();
            {
                // Per its metadata, active-submodules-path takes active-parent-dir and then
                // submodules-dir.
                Var __0 = activeSubmodulesPathVar;
                __0.setMeta(((IPersistentMap) (activeSubmodulesPathMeta)));
                __0.bindRoot(((new versioned_sync$active_submodules_path())));
            }
            ((IFn) (new versioned_sync$fn__44082())).invoke();
            ((IFn) (new versioned_sync$fn__44111())).invoke();
            ((IFn) (new versioned_sync$fn__44140())).invoke();
            ((IFn) (new versioned_sync$fn__44171())).invoke();
            {
                // Second coercer, from active versioned-dir status into the RepoStatesV2 shape, as
                // this Var's :doc says. Its matcher map sends VersionedRepoState and
                // VersionedSubmoduleStatus each to its own function object; every other schema
                // inside RepoStatesV2 gets no conversion.
                Var __0 = activeVersionedDirStatusToRepoStatesVar;
                __0.setMeta(((IPersistentMap) (activeVersionedDirStatusToRepoStatesMeta)));
                // RT.map, unlike mapUniqueKeys, checks for duplicate keys and throws
                // IllegalArgumentException if the two schema roots are equal values, which would
                // stop the rest of load.
                __0.bindRoot(((IFn) (coercerVar.getRawRoot())).invoke(repoStatesV2Var.getRawRoot(), RT.map(versionedRepoStateVar.getRawRoot(), new versioned_sync$fn__44195(), versionedSubmoduleStatusVar.getRawRoot(), new versioned_sync$fn__44197())));
            }
            ((IFn) (new versioned_sync$fn__44205())).invoke();
            ((IFn) (new versioned_sync$fn__44234())).invoke();
            ((IFn) (new versioned_sync$fn__44262())).invoke();
            ((IFn) (new versioned_sync$fn__44295())).invoke();
            ((IFn) (new versioned_sync$fn__44320())).invoke();
            ((IFn) (new versioned_sync$fn__44350())).invoke();
            ((IFn) (new versioned_sync$fn__44383())).invoke();
            ((IFn) (new versioned_sync$fn__44415())).invoke();
            ((IFn) (new versioned_sync$fn__44443())).invoke();
            ((IFn) (new versioned_sync$fn__44482())).invoke();
            ((IFn) (new versioned_sync$fn__44563())).invoke();
            ((IFn) (new versioned_sync$fn__44598())).invoke();
            ((IFn) (new versioned_sync$fn__44635())).invoke();
            ((IFn) (new versioned_sync$fn__44669())).invoke();
        } catch (Throwable t) {
            // rethrow passes t on unchanged instead of wrapping it, so the static initializer sees
            // the original exception type.
            throw rethrow(t);
        }
    }

    /**
     * Creates or looks up every Var and builds every symbol and metadata map load needs, but binds
     * no roots. RT.var interns the Var in the named namespace and creates that namespace if
     * needed, so the Vars from galvotor.enterprise.file-sync-common and schema.coerce exist here
     * before those namespaces load; their roots stay unbound until they do.
     */
    public static void __init0() {
        inNsVar = ((Var) (RT.var("clojure.core", "in-ns")));
        nsSymbol = ((clojure.lang.AFn) (Symbol.intern(null, "galvotor.enterprise.services.file-sync-client.versioned-sync")));
        clojureCoreSymbol = ((clojure.lang.AFn) (Symbol.intern(null, "clojure.core")));
        buildVersionedDirsPathVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "build-versioned-dirs-path")));
        // :arglists is a list holding one vector per arity; here there is a single arity whose one
        // parameter is data-dir.
        buildVersionedDirsPathMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))}))), RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        timestampFormatterVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "timestamp-formatter")));
        timestampFormatterMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        parseTimestampVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parse-timestamp")));
        parseTimestampMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "timestamp"))}))), RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        metadataFileVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "metadata-file")));
        metadataFileMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "versioned-dir"))}))), RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        versionedDirsManifestVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs-manifest")));
        versionedDirsManifestMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "versioned-dirs-path"))}))), RT.keyword(null, "line"), 54, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        toSubmoduleVersionsVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "->submodule-versions")));
        toSubmoduleVersionsMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "data"))}))), RT.keyword(null, "line"), 58, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        versionManifestCoercionMatcherVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "version-manifest-coercion-matcher")));
        versionManifestCoercionMatcherMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        submoduleVersionsVar = ((Var) (RT.var("galvotor.enterprise.file-sync-common", "SubmoduleVersions")));
        parseVersionManifestVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parse-version-manifest")));
        parseVersionManifestMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "line"), 77, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        // coercer! from the Plumatic Schema library; load reads its root, so schema.coerce must be
        // loaded before load reaches parse-version-manifest.
        coercerVar = ((Var) (RT.var("schema.coerce", "coercer!")));
        activeVersionedDirStatusVar = ((Var) (RT.var("galvotor.enterprise.file-sync-common", "ActiveVersionedDirStatus")));
        markSupersededVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "mark-superseded")));
        markSupersededMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "versioned-dir"))}))), RT.keyword(null, "line"), 311, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        submodulesStatusVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-status")));
        submodulesStatusMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "repo-status"))}))), RT.keyword(null, "line"), 339, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        anySubmodulesVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "any-submodules?")));
        anySubmodulesMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "repo-status"))}))), RT.keyword(null, "line"), 343, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        allSubmodulesVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "all-submodules")));
        allSubmodulesMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "repo-status"))}))), RT.keyword(null, "line"), 347, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        submoduleStatusVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-status")));
        // A single two-parameter arity: submodule-id first, then repo-status.
        submoduleStatusMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "submodule-id"), Symbol.intern(null, "repo-status"))}))), RT.keyword(null, "line"), 351, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        newCommitsVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "new-commits?")));
        newCommitsMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "status"))}))), RT.keyword(null, "line"), 355, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        submoduleLatestInternalCommitVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-latest-internal-commit")));
        submoduleLatestInternalCommitMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "submodule-id"), Symbol.intern(null, "repo-status"))}))), RT.keyword(null, "line"), 359, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        activeSubmodulesPathVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-submodules-path")));
        activeSubmodulesPathMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Symbol.intern(null, "active-parent-dir"), Symbol.intern(null, "submodules-dir"))}))), RT.keyword(null, "line"), 495, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj")));
        activeVersionedDirStatusToRepoStatesVar = ((Var) (RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "active-versioned-dir-status->repo-states-v2")));
        // The only definition here with a :doc string; like the other values built by a call in
        // load, it has no :arglists entry.
        activeVersionedDirStatusToRepoStatesMeta = ((clojure.lang.AFn) (RT.map(RT.keyword(null, "line"), 563, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj", RT.keyword(null, "doc"), "Transform active versions status from the version manifest format to the\n  internal RepoStatesV2 format")));
        repoStatesV2Var = ((Var) (RT.var("galvotor.enterprise.file-sync-common", "RepoStatesV2")));
        versionedRepoStateVar = ((Var) (RT.var("galvotor.enterprise.file-sync-common", "VersionedRepoState")));
        versionedSubmoduleStatusVar = ((Var) (RT.var("galvotor.enterprise.file-sync-common", "VersionedSubmoduleStatus")));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked or wrapped at run time; the
        // RuntimeException return type exists only so callers can write throw rethrow(t) and have
        // that statement end the path.
        throw (T) thrown;
    }
}
