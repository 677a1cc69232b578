/*
 * Loads the galvotor.code-manager.file-sync namespace into the Clojure runtime. The static
 * initializer first runs __init0, which interns every Var and builds every metadata map into the
 * static fields. It then pushes the namespace and class loader bindings, runs load, and pops those
 * bindings even if load throws. load switches into the namespace and runs the setup functions. For
 * each public Var it then attaches the metadata and binds the root, either to a function object
 * or, for commit-message-base, to a format string. Any Throwable from load propagates unchanged
 * rather than wrapped.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Namespace loader for galvotor.code-manager.file-sync. Static fields are filled by __init0
 * before load runs, so every Var and metadata map exists before any root is bound.
 */
public class file_sync__init
{
    /**
     * Root of clojure.core/in-ns; load invokes it to make the file-sync namespace current before
     * any Var is bound.
     */
    public static Var inNs;
    /**
     * Symbol naming this namespace; it is passed to in-ns and compared with clojureCoreSymbol in
     * load.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Each Var/Meta pair below belongs together: __init0 interns the Var and builds its map, and
     * load attaches that map with setMeta before binding the root.
     */
    public static Var getCommitFromDeployVar;
    public static AFn getCommitFromDeployMeta;
    public static Var commitMessageBaseVar;
    public static AFn commitMessageBaseMeta;
    public static Var parseDeploySignatureVar;
    public static AFn parseDeploySignatureMeta;
    public static Var commitMessageVar;
    public static AFn commitMessageMeta;
    public static Var getStatusChannelVar;
    public static AFn getStatusChannelMeta;
    public static Var getCommitsVar;
    public static AFn getCommitsMeta;
    public static Var getClientIdentifiersVar;
    public static AFn getClientIdentifiersMeta;
    public static Var containsCommitVar;
    public static AFn containsCommitMeta;
    public static Var deploySyncedVar;
    public static AFn deploySyncedMeta;
    public static Var deleteActiveCommitVar;
    public static AFn deleteActiveCommitMeta;
    public static Var deleteAllVar;
    public static AFn deleteAllMeta;
    
    /**
     * Must run after __init0, since every static field read here would otherwise be null and the
     * first dereference would throw NullPointerException. Steps run top to bottom, so a Var bound
     * further down is still unbound while earlier setup functions execute.
     */
    public static void load() {
        try {
            ((IFn)file_sync__init.inNs.getRawRoot()).invoke((Object)file_sync__init.nsSymbol);
            ((IFn)new file_sync$loading__6814__auto____54643()).invoke();
            // Symbol equality compares namespace and name; galvotor.code-manager.file-sync never
            // equals clojure.core, so with these constants the transaction always runs.
            if (!((Symbol)file_sync__init.nsSymbol).equals(file_sync__init.clojureCoreSymbol)) {
                // runInTransaction executes the callable inside a ref transaction, so any ref
                // changes it makes commit together or not at all.
                LockingTransaction.runInTransaction((Callable)new file_sync$fn__54645());
            }
            ((IFn)new file_sync$fn__54654()).invoke();
            ((IFn)new file_sync$fn__54679()).invoke();
            ((IFn)new file_sync$fn__54705()).invoke();
            // setMeta replaces the Var's metadata with the prepared map rather than merging into
            // it, and bindRoot then installs the function as the root value seen by every thread
            // without its own binding.
            final Var getCommitFromDeployVar = (Var)file_sync__init.getCommitFromDeployVar;
            getCommitFromDeployVar.setMeta((IPersistentMap)file_sync__init.getCommitFromDeployMeta);
            getCommitFromDeployVar.bindRoot(new file_sync$get_commit_from_deploy());
            final Var commitMessageBaseVar = (Var)file_sync__init.commitMessageBaseVar;
            commitMessageBaseVar.setMeta((IPersistentMap)file_sync__init.commitMessageBaseMeta);
            // The root is a plain string, not a function; its single %s takes one value, so
            // formatting it with abc123 yields code-manager deploy signature: 'abc123'.
            commitMessageBaseVar.bindRoot("code-manager deploy signature: '%s'");
            final Var parseDeploySignatureVar = (Var)file_sync__init.parseDeploySignatureVar;
            parseDeploySignatureVar.setMeta((IPersistentMap)file_sync__init.parseDeploySignatureMeta);
            parseDeploySignatureVar.bindRoot(new file_sync$parse_deploy_signature());
            final Var commitMessageVar = (Var)file_sync__init.commitMessageVar;
            commitMessageVar.setMeta((IPersistentMap)file_sync__init.commitMessageMeta);
            commitMessageVar.bindRoot(new file_sync$commit_message());
            ((IFn)new file_sync$fn__54739()).invoke();
            final Var getStatusChannelVar = (Var)file_sync__init.getStatusChannelVar;
            getStatusChannelVar.setMeta((IPersistentMap)file_sync__init.getStatusChannelMeta);
            getStatusChannelVar.bindRoot(new file_sync$get_status_channel());
            final Var getCommitsVar = (Var)file_sync__init.getCommitsVar;
            getCommitsVar.setMeta((IPersistentMap)file_sync__init.getCommitsMeta);
            getCommitsVar.bindRoot(new file_sync$get_commits());
            final Var getClientIdentifiersVar = (Var)file_sync__init.getClientIdentifiersVar;
            getClientIdentifiersVar.setMeta((IPersistentMap)file_sync__init.getClientIdentifiersMeta);
            getClientIdentifiersVar.bindRoot(new file_sync$get_client_identifiers());
            final Var containsCommitVar = (Var)file_sync__init.containsCommitVar;
            containsCommitVar.setMeta((IPersistentMap)file_sync__init.containsCommitMeta);
            containsCommitVar.bindRoot(new file_sync$contains_commit_QMARK_());
            final Var deploySyncedVar = (Var)file_sync__init.deploySyncedVar;
            deploySyncedVar.setMeta((IPersistentMap)file_sync__init.deploySyncedMeta);
            // The Java field name is shortened, but the Var it refers to is
            // deploy-synced-by-client-commit?, matching the function class bound here.
            deploySyncedVar.bindRoot(new file_sync$deploy_synced_by_client_commit_QMARK_());
            final Var deleteActiveCommitVar = (Var)file_sync__init.deleteActiveCommitVar;
            deleteActiveCommitVar.setMeta((IPersistentMap)file_sync__init.deleteActiveCommitMeta);
            deleteActiveCommitVar.bindRoot(new file_sync$delete_active_commit());
            final Var deleteAllVar = (Var)file_sync__init.deleteAllVar;
            deleteAllVar.setMeta((IPersistentMap)file_sync__init.deleteAllMeta);
            deleteAllVar.bindRoot(new file_sync$delete_all_active_commits());
        }
        catch (Throwable thrown) {
            // rethrow's generic return type lets this throw statement compile; the Throwable
            // itself propagates as-is, and the JVM wraps anything other than an Error leaving the
            // static initializer in ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }
    
    public static void __init0() {
        // RT.var finds or creates both the namespace and the Var, so these lookups succeed before
        // any of the namespace's own code has run.
        file_sync__init.inNs = (Var)RT.var("clojure.core", "in-ns");
        // Symbols are interned with a null namespace part, so each one is an unqualified name.
        nsSymbol = (AFn)Symbol.intern((String)null, "galvotor.code-manager.file-sync");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        file_sync__init.getCommitFromDeployVar = (Var)RT.var("galvotor.code-manager.file-sync", "get-commit-from-deploy");
        // RT.map takes alternating keys and values. Here :arglists holds a list of one vector,
        // meaning a single arity taking deploy, and :line, :column and :file record where the
        // definition sits in file_sync.clj.
        getCommitFromDeployMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "deploy")))), RT.keyword((String)null, "line"), 37, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.commitMessageBaseVar = (Var)RT.var("galvotor.code-manager.file-sync", "commit-message-base");
        commitMessageBaseMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "line"), 43, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.parseDeploySignatureVar = (Var)RT.var("galvotor.code-manager.file-sync", "parse-deploy-signature");
        // Only some maps carry :doc (this one, get-commits, get-client-identifiers and
        // contains-commit?), so only those Vars show a docstring through doc lookups.
        parseDeploySignatureMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "commit-message")))), RT.keyword((String)null, "doc"), "Parses the commit message to return the code-manager deploy signature (aka Git sha)", RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.commitMessageVar = (Var)RT.var("galvotor.code-manager.file-sync", "commit-message");
        commitMessageMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "signature")))), RT.keyword((String)null, "line"), 55, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.getStatusChannelVar = (Var)RT.var("galvotor.code-manager.file-sync", "get-status-channel");
        getStatusChannelMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync")))), RT.keyword((String)null, "line"), 83, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.getCommitsVar = (Var)RT.var("galvotor.code-manager.file-sync", "get-commits");
        getCommitsMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync"), Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "start"), Symbol.intern((String)null, "end")))), RT.keyword((String)null, "doc"), "Get a list of commit shas via get-commits", RT.keyword((String)null, "line"), 87, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.getClientIdentifiersVar = (Var)RT.var("galvotor.code-manager.file-sync", "get-client-identifiers");
        getClientIdentifiersMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync")))), RT.keyword((String)null, "doc"), "Get a list of file sync clients", RT.keyword((String)null, "line"), 93, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.containsCommitVar = (Var)RT.var("galvotor.code-manager.file-sync", "contains-commit?");
        // The docstring fixes the argument order: the deploy commit goes first as commit-one and
        // the synced client commit second as commit-two, so swapping them changes which
        // containment is tested.
        containsCommitMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync"), Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "commit-one"), Symbol.intern((String)null, "commit-two")))), RT.keyword((String)null, "doc"), "There are two cases where commit-one is contained in commit-two:\n  * when commit-one and commit-two are equal\n  * when there are more than zero commits between commit-one and commit-two\n  This function can be used to decide if a deploy commit is contained within\n  a synced commit from file sync client. In that use case the deploy commit\n  should be commit-one and the synced client commit should be commit-two.", RT.keyword((String)null, "line"), 98, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.deploySyncedVar = (Var)RT.var("galvotor.code-manager.file-sync", "deploy-synced-by-client-commit?");
        // The nested Tuple records a destructured third argument, a two-element vector of id and
        // deploy, placed between repo-id and client-commit.
        deploySyncedMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync"), Symbol.intern((String)null, "repo-id"), Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "deploy")), Symbol.intern((String)null, "client-commit")))), RT.keyword((String)null, "line"), 112, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.deleteActiveCommitVar = (Var)RT.var("galvotor.code-manager.file-sync", "delete-active-commit");
        deleteActiveCommitMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync"), Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "submodule-id"), Symbol.intern((String)null, "commit")))), RT.keyword((String)null, "line"), 119, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
        file_sync__init.deleteAllVar = (Var)RT.var("galvotor.code-manager.file-sync", "delete-all-active-commits");
        deleteAllMeta = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "file-sync"), Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "submodule-id")))), RT.keyword((String)null, "line"), 126, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/file_sync.clj" });
    }
    
    static {
        // __init0 must precede load because load reads every field it fills.
        __init0();
        // pushNSandLoader pushes thread bindings, including the current namespace and this class's
        // loader; the finally block pops them so they do not stay on the calling thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.file_sync__init").getClassLoader());
        try {
            load();
        }
        finally {
            Var.popThreadBindings();
        }
    }
    
    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // without wrapping and the declared return value is never produced.
        throw (T) thrown;
    }
}
