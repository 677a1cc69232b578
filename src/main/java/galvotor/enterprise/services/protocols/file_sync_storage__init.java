/*
 * Loads the Clojure namespace galvotor.enterprise.services.protocols.file-sync-storage and sets up
 * in it the FileSyncStorageService protocol, with seven methods and the Java interface of the same
 * name behind it. The static initializer first fills the const__ fields through __init0, then
 * binds the namespace and class loader and runs load, which only reads those fields. load switches
 * into the namespace and clears the protocol var's :doc. It then checks the seven method names and
 * merges into the protocol var's root a map that holds the interface, the signatures, an identity
 * method map and one builder function per interned method var. Finally it calls -reset-methods so
 * the protocol's dispatch is rebuilt from that root; each step needs the one before it.
 */
package galvotor.enterprise.services.protocols;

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

public class file_sync_storage__init {
    /**
     * The clojure.core/in-ns var; load calls its root function to make the protocol's namespace
     * the current one before anything is interned.
     */
    public static Var const__0;
    /**
     * Symbol naming the protocol's namespace. It is passed to in-ns and compared against const__2
     * to decide whether the transactional step in load runs.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core. It is compared with const__1; the two symbols come from different
     * strings, so they never match here.
     */
    public static AFn const__2;
    /**
     * The FileSyncStorageService interface Class, looked up once in __init0. Resolving it there
     * means a missing interface fails class initialization before load starts.
     */
    public static Object const__3;
    /**
     * The clojure.core/alter-meta! var, used to change the metadata on the protocol var.
     */
    public static Var const__4;
    /**
     * The protocol var FileSyncStorageService in this namespace. Its metadata and its root value
     * are the two things load changes, and each method var's :protocol entry points back to it.
     */
    public static Var const__5;
    /**
     * The clojure.core/assoc var. load uses it twice: once to set :doc in the var's metadata, and
     * once to add :sigs, :var, :method-map and :method-builders to the base map in const__15.
     */
    public static Var const__6;
    /**
     * Keyword :doc. load associates it with null on the protocol var's metadata, which leaves the
     * var with no doc text.
     */
    public static Keyword const__7;
    /**
     * The clojure.core/assert-same-protocol var, called directly (not through getRawRoot) with the
     * protocol var and the seven method-name symbols.
     */
    public static Var const__8;
    /**
     * Sequence of the seven method-name symbols. Each carries :doc and :arglists metadata, and
     * together they are the names checked by assert-same-protocol.
     */
    public static ISeq const__9;
    /**
     * The clojure.core/alter-var-root var, used to replace the protocol var's root with the merged
     * protocol map.
     */
    public static Var const__10;
    /**
     * The clojure.core/merge var. It merges the new entries into the protocol var's existing root,
     * and it also merges each method signature with a {:protocol var} map.
     */
    public static Var const__11;
    /**
     * Base of the protocol map: :on holds the interface's name as a symbol and :on-interface holds
     * the Class itself. The two name the same type in two forms.
     */
    public static AFn const__15;
    /**
     * Keyword :sigs, the key under which the per-method signature map (const__17) is stored in the
     * protocol map.
     */
    public static Keyword const__16;
    /**
     * Signature map keyed by method keyword, seven entries. Each value has :tag nil, :name (the
     * symbol with its metadata), :arglists and :doc. For example :commit-content! has two
     * arglists, [this] and [this commit-request].
     */
    public static AFn const__17;
    /**
     * Keyword :var. In the protocol map it points back to the protocol var const__5.
     */
    public static Keyword const__18;
    /**
     * Keyword :method-map, the key for the keyword-to-keyword map in const__27.
     */
    public static Keyword const__19;
    /**
     * Method map in which each of the seven method keywords maps to itself, for example
     * :get-commits to :get-commits. Protocol names and interface-side keys therefore stay
     * identical.
     */
    public static AFn const__27;
    /**
     * Keyword :method-builders. Its value maps each interned method var to the function object
     * built right after it in load.
     */
    public static Keyword const__28;
    /**
     * The clojure.core/intern var. load calls it with the current namespace and a symbol carrying
     * metadata, which creates or reuses the method's var there.
     */
    public static Var const__29;
    public static Var const__30;
    /**
     * The clojure.core/with-meta var. It replaces a method symbol's metadata with the merged
     * signature plus :protocol before the symbol is interned.
     */
    public static Var const__31;
    /**
     * Symbol delete-all-active-commits with its :doc and :arglists metadata. It is the first of
     * seven symbol/signature pairs, one per method; in each pair, this symbol form is replaced by
     * with-meta.
     */
    public static AFn const__32;
    /**
     * Signature map for delete-all-active-commits, the same shape as its entry in const__17. It is
     * merged with {:protocol var} to form the metadata of the interned var, whose arglist is [this
     * repo-id submodule-id].
     */
    public static AFn const__33;
    /**
     * Keyword :protocol. Each method var gets it through a {:protocol FileSyncStorageService-var}
     * map, which links the var back to its protocol.
     */
    public static Keyword const__34;
    /**
     * Symbol delete-active-commit, which takes four arguments: this, repo-id, submodule-id and
     * external-commit.
     */
    public static AFn const__35;
    /**
     * Signature map for delete-active-commit, merged with the :protocol entry to become the
     * metadata of that method's var.
     */
    public static AFn const__36;
    /**
     * Symbol get-client-identifiers; its only arglist is [this].
     */
    public static AFn const__37;
    /**
     * Signature map for get-client-identifiers, used for its interned var's metadata.
     */
    public static AFn const__38;
    /**
     * Symbol add-pre-commit-hook, with arglist [this f repo-id].
     */
    public static AFn const__39;
    /**
     * Signature map for add-pre-commit-hook, used for its interned var's metadata.
     */
    public static AFn const__40;
    /**
     * Symbol get-commits, with arglist [this repo-id start end].
     */
    public static AFn const__41;
    /**
     * Signature map for get-commits, used for its interned var's metadata.
     */
    public static AFn const__42;
    /**
     * Symbol commit-content!, which has two arities: [this] and [this commit-request].
     */
    public static AFn const__43;
    /**
     * Signature map for commit-content!; both of its arglists end up on the interned var.
     */
    public static AFn const__44;
    /**
     * Symbol client-status-channel, which has two arities: [this id] and [this id buffer-size].
     */
    public static AFn const__45;
    /**
     * Signature map for client-status-channel, the last of the seven pairs.
     */
    public static AFn const__46;
    /**
     * The clojure.core/-reset-methods var. It is called on the protocol var's new root so that the
     * protocol's dispatch is rebuilt from the merged map.
     */
    public static Var const__47;
    /**
     * Unqualified symbol FileSyncStorageService.
     */
    public static AFn const__48;

    /**
     * Throws any Throwable unchanged, checked or not, without wrapping it. The cast to T is
     * erased, so nothing is checked at run time. The method never returns normally; its
     * RuntimeException return type only lets callers write "throw rethrow(t)" so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T)e;
    }

    /**
     * Runs the namespace's top-level steps in order, reading only the fields that __init0 filled,
     * so it must not run before __init0. After in-ns, the remaining steps run in the new
     * namespace; the protocol's seven method vars are interned there, and the alter-var-root and
     * -reset-methods calls at the end finish the protocol.
     */
    public static void load() {
        // Any failure from the steps below, including a checked exception thrown by one of the
        // function objects, goes to the catch block unchanged.
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            // Runs the namespace's loading function object. It comes directly after in-ns, so it
            // runs with the new namespace already current.
            new file_sync_storage$loading__6814__auto____40650().invoke();
            // Runs the next function object inside an STM transaction only when the namespace
            // symbol differs from clojure.core. With const__1 and const__2 as set in __init0, that
            // test is always true, so the transaction always runs for this namespace. Any ref
            // changes inside it commit together or retry as a whole.
            if (!const__1.equals(const__2))
                LockingTransaction.runInTransaction((Callable)new file_sync_storage$fn__40652());
            // Runs one more top-level function object in the current namespace before the protocol
            // var is touched.
            new file_sync_storage$fn__40668().invoke();
            final Object protocolInterface = const__3;
            ((IFn)const__4.getRawRoot()).invoke(const__5, const__6.getRawRoot(), const__7, (Object)null);
            // Checks the seven method names against existing vars before they are interned. The
            // next statement, through alter-var-root, merges into the var's root the base map
            // const__15 plus :sigs, :var, :method-map and :method-builders. The builders map is
            // built by interning each method symbol in the current *ns* with its signature and
            // :protocol as metadata, then pairing that var with its own function object. The
            // statement after that, -reset-methods, must follow the merge, because it reads the
            // merged root.
            const__8.invoke(const__5, const__9);
            ((IFn)const__10.getRawRoot()).invoke(const__5, const__11.getRawRoot(), ((IFn)const__6.getRawRoot()).invoke(const__15, const__16, const__17, const__18, const__5, const__19, const__27, const__28, RT.map(((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__32, ((IFn)const__11.getRawRoot()).invoke(const__33, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40671(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__35, ((IFn)const__11.getRawRoot()).invoke(const__36, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40686(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__37, ((IFn)const__11.getRawRoot()).invoke(const__38, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40703(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__39, ((IFn)const__11.getRawRoot()).invoke(const__40, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40714(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__41, ((IFn)const__11.getRawRoot()).invoke(const__42, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40729(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__43, ((IFn)const__11.getRawRoot()).invoke(const__44, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40746(), ((IFn)const__29.getRawRoot()).invoke(const__30.get(), ((IFn)const__31.getRawRoot()).invoke(const__45, ((IFn)const__11.getRawRoot()).invoke(const__46, RT.mapUniqueKeys(const__34, const__5)))), new file_sync_storage$fn__40763())));
            ((IFn)const__47.getRawRoot()).invoke(const__5.getRawRoot());
            final Object protocolName = const__48;
        } catch (Throwable t) {
            // Throws the caught Throwable again as it was. Because this runs during static
            // initialization, the JVM reports it to the first user of the class as an
            // ExceptionInInitializerError.
            throw rethrow(t);
        }
    }

    /**
     * Fills every const__ field from var lookups, keywords, symbols and literal maps. RT.var
     * creates or finds each var by namespace and name, so the vars exist even before their
     * namespaces are loaded. It has to finish before load, which dereferences these fields without
     * null checks.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.protocols.file-sync-storage");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        // Resolves the interface class by name. If the class cannot be found, the exception ends
        // class initialization and load never runs.
        const__3 = RT.classForName("galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService");
        const__4 = (Var)RT.var("clojure.core", "alter-meta!");
        const__5 = (Var)RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "FileSyncStorageService");
        const__6 = (Var)RT.var("clojure.core", "assoc");
        const__7 = (Keyword)RT.keyword((String)null, "doc");
        const__8 = (Var)RT.var("clojure.core", "assert-same-protocol");
        // Builds the list of method-name symbols in declaration order. Each symbol's metadata
        // repeats the :doc and :arglists held in the matching signature map below.
        const__9 = (ISeq)PersistentList.create(Arrays.asList(new Object[] { ((IObj)Symbol.intern((String)null, "commit-content!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) })))), ((IObj)Symbol.intern((String)null, "get-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end].", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) })))), ((IObj)Symbol.intern((String)null, "get-client-identifiers")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) })))), ((IObj)Symbol.intern((String)null, "client-status-channel")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) })))), ((IObj)Symbol.intern((String)null, "add-pre-commit-hook")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) })))), ((IObj)Symbol.intern((String)null, "delete-active-commit")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) })))), ((IObj)Symbol.intern((String)null, "delete-all-active-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) })))) }));
        const__10 = (Var)RT.var("clojure.core", "alter-var-root");
        const__11 = (Var)RT.var("clojure.core", "merge");
        // The interface appears twice in this map: once as a symbol under :on and once as the
        // resolved Class under :on-interface, the same lookup as in const__3.
        const__15 = (AFn)RT.map(RT.keyword((String)null, "on"), (Object)Symbol.intern((String)null, "galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService"), RT.keyword((String)null, "on-interface"), RT.classForName("galvotor.enterprise.services.protocols.file_sync_storage.FileSyncStorageService"));
        const__16 = (Keyword)RT.keyword((String)null, "sigs");
        // Each of the seven entries nests the method symbol (with its own metadata) under :name,
        // beside the same :arglists and :doc, and has :tag null. A change to one method's arglist
        // has to be made in every constant that repeats it.
        const__17 = (AFn)RT.map(RT.keyword((String)null, "commit-content!"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "commit-content!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) })), RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos."), RT.keyword((String)null, "get-commits"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end].", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) })), RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end]."), RT.keyword((String)null, "get-client-identifiers"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-client-identifiers")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) })), RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector"), RT.keyword((String)null, "client-status-channel"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "client-status-channel")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) })), RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such."), RT.keyword((String)null, "add-pre-commit-hook"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "add-pre-commit-hook")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) })), RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters."), RT.keyword((String)null, "delete-active-commit"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "delete-active-commit")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) })), RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA."), RT.keyword((String)null, "delete-all-active-commits"), (Object)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "delete-all-active-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) })), RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits."));
        const__18 = (Keyword)RT.keyword((String)null, "var");
        const__19 = (Keyword)RT.keyword((String)null, "method-map");
        // Maps each method keyword to itself. Insertion order differs from the sigs map, but both
        // are keyed by keyword, so order does not matter for lookups.
        const__27 = (AFn)RT.map(RT.keyword((String)null, "get-commits"), (Object)RT.keyword((String)null, "get-commits"), RT.keyword((String)null, "delete-all-active-commits"), (Object)RT.keyword((String)null, "delete-all-active-commits"), RT.keyword((String)null, "add-pre-commit-hook"), (Object)RT.keyword((String)null, "add-pre-commit-hook"), RT.keyword((String)null, "client-status-channel"), (Object)RT.keyword((String)null, "client-status-channel"), RT.keyword((String)null, "commit-content!"), (Object)RT.keyword((String)null, "commit-content!"), RT.keyword((String)null, "get-client-identifiers"), (Object)RT.keyword((String)null, "get-client-identifiers"), RT.keyword((String)null, "delete-active-commit"), (Object)RT.keyword((String)null, "delete-active-commit"));
        const__28 = (Keyword)RT.keyword((String)null, "method-builders");
        const__29 = (Var)RT.var("clojure.core", "intern");
        // Only this var is read with get() in load. The others use getRawRoot, which would miss
        // the namespace binding set by in-ns.
        const__30 = (Var)RT.var("clojure.core", "*ns*");
        const__31 = (Var)RT.var("clojure.core", "with-meta");
        const__32 = (AFn)((IObj)Symbol.intern((String)null, "delete-all-active-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) }))));
        const__33 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "delete-all-active-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id")) })), RT.keyword((String)null, "doc"), (Object)"Removes all active commits associated with the given submodule from the active\n   commits list. This will cause the client to clean up the versioned dirs associated\n   with that submodule. Only for use with repos that track active commits.");
        const__34 = (Keyword)RT.keyword((String)null, "protocol");
        const__35 = (AFn)((IObj)Symbol.intern((String)null, "delete-active-commit")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) }))));
        const__36 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "delete-active-commit")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "submodule-id"), (Object)Symbol.intern((String)null, "external-commit")) })), RT.keyword((String)null, "doc"), (Object)"Removes the commit with the given SHA from the active commit list for the given\n   repo. This will cause the client to clean up the artifacts associated with that\n   commit. Only for use with repos that track active commits and an external SHA.");
        const__37 = (AFn)((IObj)Symbol.intern((String)null, "get-client-identifiers")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) }))));
        const__38 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-client-identifiers")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")) })), RT.keyword((String)null, "doc"), (Object)"Returns the list of clients stored in the :client-identifiers section in the\n    file-sync config. If there are none, returns an empty vector");
        const__39 = (AFn)((IObj)Symbol.intern((String)null, "add-pre-commit-hook")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) }))));
        const__40 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "add-pre-commit-hook")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "f"), (Object)Symbol.intern((String)null, "repo-id")) })), RT.keyword((String)null, "doc"), (Object)"Registers a function f to be used as a pre-commit hook for the repo-id repo.\n   Function f will be passed the current status and configuration of the repo\n   in question as parameters, so it must accept exactly two parameters.");
        const__41 = (AFn)((IObj)Symbol.intern((String)null, "get-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end].", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) }))));
        const__42 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "get-commits")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end].", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "repo-id"), (Object)Symbol.intern((String)null, "start"), (Object)Symbol.intern((String)null, "end")) })), RT.keyword((String)null, "doc"), (Object)"Returns the sequence of commits in the repository specified by repo-id,\n    between two commit IDs, inclusive.  The sequence will be ordered\n    chronologically, i.e. [start, start+1, ... end-1, end].");
        const__43 = (AFn)((IObj)Symbol.intern((String)null, "commit-content!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) }))));
        const__44 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "commit-content!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "commit-request")) })), RT.keyword((String)null, "doc"), (Object)"Commit the latest content available in the working directories of the\n    repos specified in commit-request; if not specified, commits all repos.");
        const__45 = (AFn)((IObj)Symbol.intern((String)null, "client-status-channel")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) }))));
        const__46 = (AFn)RT.map(RT.keyword((String)null, "tag"), (Object)null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "client-status-channel")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such.", RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) })))), RT.keyword((String)null, "arglists"), (Object)PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id")), Tuple.create(Symbol.intern((String)null, "this"), (Object)Symbol.intern((String)null, "id"), (Object)Symbol.intern((String)null, "buffer-size")) })), RT.keyword((String)null, "doc"), (Object)"Returns a core.async channel upon which events will be placed whenever this\n    service notices that the status of any its has clients has changed.  An event is\n    simply a map which matches file-sync-storage-core/ClientStatusEvent.\n    buffer-size defaults to 1000, if not provided.  The channel uses a sliding\n    buffer, meaning that, if the buffer fills up, old events will be dropped as\n    needed so that new events can be placed on the channel.  id is a keyword\n    used to identify this channel in log messages and such.");
        // Takes the protocol map read from the var's root, not the var itself.
        const__47 = (Var)RT.var("clojure.core", "-reset-methods");
        const__48 = (AFn)Symbol.intern((String)null, "FileSyncStorageService");
    }

    static {
        // Runs first, because load reads every field it sets.
        __init0();
        // Pushes thread bindings for the current namespace and the class loader of this class.
        // in-ns can only set *ns* when *ns* has a thread binding, and the builder objects are
        // resolved through this loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.protocols.file_sync_storage__init").getClassLoader());
        try {
            // Everything load does happens under the bindings just pushed.
            load();
        }
        finally {
            // Pops the bindings from pushNSandLoader even when load throws, so the initializing
            // thread's bindings stay balanced.
            Var.popThreadBindings();
        }
    }
}
