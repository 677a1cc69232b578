/*
 * Loads the galvotor.host-action-collector.core namespace from the class's static initialiser.
 * __init0 first fills the static fields with vars, symbols, metadata maps and constants, and load
 * then reads those fields, so __init0 must run first. load switches into the namespace and runs
 * its loading and setup functions. It then gives each var its metadata and a root value: four vars
 * get plain values (a UTF-8 charset, a work timeout, an endpoint path and a file count) and eight
 * get function objects.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the galvotor.host-action-collector.core namespace when this class is initialised: it
 * interns the namespace's constants and binds each function var to its compiled function object.
 */
public class core__init {
    /**
     * Holds clojure.core/in-ns, which load calls so that this namespace is current before any of
     * its vars is bound.
     */
    public static Var inNsVar;
    /**
     * Compared with clojureCoreSymbol in load to decide whether the transaction step runs.
     */
    public static AFn coreNamespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var utf8CharsetVar;
    public static AFn utf8CharsetMeta;
    public static Var workTimeoutMsVar;
    public static AFn workTimeoutMsMeta;
    public static Var minToMsVar;
    /**
     * Boxed 10, passed to utils/min->ms to derive the root of work-timeout-ms.
     */
    public static Object workTimeoutMinutes;
    public static Var endpointPathVar;
    public static AFn endpointPathMeta;
    public static Var filesPerSubmissionVar;
    public static AFn filesPerSubmissionMeta;
    /**
     * Boxed 500, bound unchanged as the root of files-per-submission.
     */
    public static Object filesPerSubmissionValue;
    public static Var readEventsVar;
    public static AFn readEventsMeta;
    public static Var collectJsonFilesInDirectoryVar;
    public static AFn collectJsonFilesInDirectoryMeta;
    public static Var deleteFilesVar;
    public static AFn deleteFilesMeta;
    public static Var deleteDirectoriesVar;
    public static AFn deleteDirectoriesMeta;
    public static Var directoryEmptyVar;
    public static AFn directoryEmptyMeta;
    public static Var shouldPurgeDirectoryVar;
    public static AFn shouldPurgeDirectoryMeta;
    public static Var periodicCleanupVar;
    public static AFn periodicCleanupMeta;
    public static Var readSubmitDeleteVar;
    public static AFn readSubmitDeleteMeta;

    /**
     * Runs the namespace body in a fixed order. If a step throws, the throwable escapes unchanged
     * through rethrow, so every var after that step stays unbound.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(coreNamespaceSymbol);
            ((IFn) new core$loading__6814__auto____73292()).invoke();
            // The two interned symbols name different namespaces, so this test is always true and
            // the setup function always runs inside an STM transaction.
            if (!(((Symbol) coreNamespaceSymbol)
                    .equals(clojureCoreSymbol))) {
                LockingTransaction.runInTransaction((Callable) new core$fn__73303());
            }
            // Each block from here on sets the var's metadata (source line, column and file, plus
            // arglists and doc for functions) and then binds its root.
            Var charset = utf8CharsetVar;
            charset.setMeta((IPersistentMap) utf8CharsetMeta);
            // Charset.forName would throw for an unsupported charset, but every Java platform must
            // provide UTF-8.
            charset.bindRoot(Charset.forName("UTF-8"));
            Var workTimeout = workTimeoutMsVar;
            workTimeout.setMeta((IPersistentMap) workTimeoutMsMeta);
            // The root is whatever min->ms returns for 10. Calling an unbound var's raw root
            // throws, so the utils namespace must already be loaded when this line runs.
            workTimeout.bindRoot(((IFn) minToMsVar.getRawRoot()).invoke(workTimeoutMinutes));
            Var endpointPath = endpointPathVar;
            endpointPath.setMeta((IPersistentMap) endpointPathMeta);
            // The concatenation yields "/v1/command/add-events", since the leading empty string
            // adds nothing.
            endpointPath.bindRoot(String.valueOf(new StringBuilder().append("")
                    .append("/v1/command")
                    .append("/add-events")));
            Var filesPerSubmission = filesPerSubmissionVar;
            filesPerSubmission.setMeta((IPersistentMap) filesPerSubmissionMeta);
            filesPerSubmission.bindRoot(filesPerSubmissionValue);
            Var readEvents = readEventsVar;
            readEvents.setMeta((IPersistentMap) readEventsMeta);
            // Each function var gets a fresh function instance, and callers that go through the
            // var see it from this point on.
            readEvents.bindRoot(new core$read_events());
            Var collectJsonFiles = collectJsonFilesInDirectoryVar;
            collectJsonFiles.setMeta((IPersistentMap) collectJsonFilesInDirectoryMeta);
            collectJsonFiles.bindRoot(new core$collect_json_files_in_directory());
            Var deleteFiles = deleteFilesVar;
            deleteFiles.setMeta((IPersistentMap) deleteFilesMeta);
            deleteFiles.bindRoot(new core$delete_files());
            Var deleteDirectories = deleteDirectoriesVar;
            deleteDirectories.setMeta((IPersistentMap) deleteDirectoriesMeta);
            deleteDirectories.bindRoot(new core$delete_directories());
            Var directoryEmpty = directoryEmptyVar;
            directoryEmpty.setMeta((IPersistentMap) directoryEmptyMeta);
            directoryEmpty.bindRoot(new core$directory_empty_QMARK_());
            Var shouldPurgeDirectory = shouldPurgeDirectoryVar;
            shouldPurgeDirectory.setMeta((IPersistentMap) shouldPurgeDirectoryMeta);
            shouldPurgeDirectory.bindRoot(new core$should_purge_directory_QMARK_());
            Var periodicCleanup = periodicCleanupVar;
            periodicCleanup.setMeta((IPersistentMap) periodicCleanupMeta);
            periodicCleanup.bindRoot(new core$periodic_cleanup());
            Var readSubmitDelete = readSubmitDeleteVar;
            readSubmitDelete.setMeta((IPersistentMap) readSubmitDeleteMeta);
            // Bound last; its arglists are a Path-tagged location, a client and a collector host
            // url.
            readSubmitDelete.bindRoot(new core$read_submit_delete());
        } catch (Throwable t) {
            // rethrow's unchecked cast lets checked exceptions leave load without a throws clause.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // Must come first, because load dereferences the fields that __init0 sets.
        __init0();
        // Pushes thread bindings, including this class's class loader. The finally block pops them
        // even when load throws, so they never stay on the initialising thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.core__init")
                .getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Only looks up or creates vars, symbols, keywords and maps. RT.var interns a missing var, so
     * load finds each var present, though still unbound.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        coreNamespaceSymbol = (AFn) Symbol.intern(null, "galvotor.host-action-collector.core");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        utf8CharsetVar = (Var) RT.var("galvotor.host-action-collector.core", "utf-8-charset");
        utf8CharsetMeta = (AFn) RT.map(RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        workTimeoutMsVar = (Var) RT.var("galvotor.host-action-collector.core", "work-timeout-ms");
        workTimeoutMsMeta = (AFn) RT.map(RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        minToMsVar = (Var) RT.var("galvotor.host-action-collector.utils", "min->ms");
        workTimeoutMinutes = Long.valueOf(10L);
        endpointPathVar = (Var) RT.var("galvotor.host-action-collector.core", "endpoint-path");
        endpointPathMeta = (AFn) RT.map(RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        filesPerSubmissionVar = (Var) RT.var("galvotor.host-action-collector.core", "files-per-submission");
        filesPerSubmissionMeta = (AFn) RT.map(RT.keyword(null, "line"), 23, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        filesPerSubmissionValue = Long.valueOf(500L);
        readEventsVar = (Var) RT.var("galvotor.host-action-collector.core", "read-events");
        // The doc string and the Path tag on path-to-file exist only in this metadata; nothing
        // here checks them.
        readEventsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "successful-files-atom"), Symbol.intern(null, "failed-files-atom"), ((IObj) Symbol.intern(null, "path-to-file")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "doc"), "Given a path to a file, return the events found in the file, if it fails, return an empty vector ", RT.keyword(null, "line"), 25, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        collectJsonFilesInDirectoryVar = (Var) RT.var("galvotor.host-action-collector.core", "collect-json-files-in-directory");
        collectJsonFilesInDirectoryMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "dir")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        deleteFilesVar = (Var) RT.var("galvotor.host-action-collector.core", "delete-files");
        deleteFilesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "set-of-files"))})), RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        deleteDirectoriesVar = (Var) RT.var("galvotor.host-action-collector.core", "delete-directories");
        deleteDirectoriesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "set-of-directories"))})), RT.keyword(null, "line"), 62, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        directoryEmptyVar = (Var) RT.var("galvotor.host-action-collector.core", "directory-empty?");
        directoryEmptyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "path")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        shouldPurgeDirectoryVar = (Var) RT.var("galvotor.host-action-collector.core", "should-purge-directory?");
        shouldPurgeDirectoryMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "thirty-days-ago"), ((IObj) Symbol.intern(null, "directory")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        periodicCleanupVar = (Var) RT.var("galvotor.host-action-collector.core", "periodic-cleanup");
        // The "30 days" in the doc is metadata text only; no value in this class enforces it.
        periodicCleanupMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "location")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))))})), RT.keyword(null, "doc"), "Delete directories older than 30 days", RT.keyword(null, "line"), 98, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
        readSubmitDeleteVar = (Var) RT.var("galvotor.host-action-collector.core", "read-submit-delete");
        readSubmitDeleteMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "location")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Path"))), Symbol.intern(null, "client"), Symbol.intern(null, "collector-host-url"))})), RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/core.clj");
    }
}
