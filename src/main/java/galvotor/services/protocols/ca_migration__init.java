/*
 * Registers a Clojure protocol of four methods that move CA state between the filesystem and a
 * database, by running the steps that load its namespace when this class is initialized. The
 * static initializer first calls __init0 to fill every static field with vars, symbols, keywords
 * and metadata maps. It then pushes thread bindings for *ns* and the class loader, runs load, and
 * pops the bindings. load switches into the namespace, sets its docstring and runs three function
 * objects. It then builds the protocol map (:sigs, :var, :method-map, :method-builders), merges it
 * into the CaMigrationProtocol var and calls -reset-methods. The fields are write-once shared
 * state that load reads only after __init0 has set them, so that order must hold.
 */
package galvotor.services.protocols;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the namespace galvotor.services.protocols.ca-migration and defines the protocol
 * CaMigrationProtocol with four methods: import-from-filesystem!, export-to-filesystem!,
 * get-migration-status and cleanup-db!. All of this runs once, from the static initializer, when
 * the class is first initialized.
 */
public class ca_migration__init {
	/**
	 * Resolved clojure.core/in-ns; load calls its root to switch the thread's current namespace,
	 * which works only while *ns* is thread-bound.
	 */
	public static Var inNsVar;
	/**
	 * Namespace name as a Symbol carrying a :doc map as metadata; typed AFn because Symbol extends
	 * AFn, and cast back to Symbol where needed.
	 */
	public static AFn nsName;
	/**
	 * The :doc keyword, passed by load to alter-meta! so the protocol var's :doc entry is set to
	 * nil.
	 */
	public static Keyword docKeyword;
	/**
	 * Same :doc text as on nsName, installed as the Namespace object's own metadata by resetMeta
	 * in load.
	 */
	public static AFn nsMeta;
	public static AFn clojureCoreSymbol;
	/**
	 * The protocol's Java interface, loaded by name in __init0; if no such class exists, __init0
	 * throws and load never runs.
	 */
	public static Object protocolClass;
	/**
	 * clojure.core/alter-meta!, used to rewrite the protocol var's metadata by applying assoc to
	 * it.
	 */
	public static Var alterMetaVar;
	/**
	 * The var CaMigrationProtocol in the protocol's namespace; RT.var finds or creates it, so
	 * later steps can pass the var around before it has a useful root.
	 */
	public static Var protocolVar;
	/**
	 * clojure.core/assoc; its root is both called directly to build the protocol map and handed to
	 * alter-meta! as the update function.
	 */
	public static Var assocVar;
	/**
	 * clojure.core/assert-same-protocol; load invokes the Var object itself, which calls through
	 * its current binding rather than reading the root.
	 */
	public static Var assertSameProtocolVar;
	/**
	 * The four method symbols with :doc and :arglists metadata; import-from-filesystem! takes
	 * [this full?], the other three take [this].
	 */
	public static ISeq protocolMethods;
	/**
	 * clojure.core/alter-var-root, used to merge the assembled protocol map into the protocol
	 * var's root value.
	 */
	public static Var alterVarRootVar;
	/**
	 * clojure.core/merge; serves as the alter-var-root update function and also adds :protocol to
	 * each method's metadata map.
	 */
	public static Var mergeVar;
	/**
	 * Base of the protocol map: :on holds the interface's qualified name as a symbol,
	 * :on-interface the Class object loaded the same way as protocolClass.
	 */
	public static AFn protocolMeta;
	/**
	 * The :sigs key, paired with sigsMap in the assoc call.
	 */
	public static Keyword sigsKeyword;
	/**
	 * Signature map keyed by method keyword; each value holds :tag nil, :name (the symbol with its
	 * metadata), :arglists and :doc.
	 */
	public static AFn sigsMap;
	/**
	 * The :var key; the protocol map stores the protocol var under it, so the map refers back to
	 * the var that holds it.
	 */
	public static Keyword varKeyword;
	/**
	 * The :method-map key; load pairs it with the methodBuilders field, which holds
	 * keyword-to-keyword entries, not functions.
	 */
	public static Keyword methodMapKeyword;
	/**
	 * Maps each method keyword to an equal keyword, e.g. :cleanup-db! to :cleanup-db!, and is
	 * stored under :method-map in load.
	 */
	public static AFn methodBuilders;
	/**
	 * The :method-builders key; its value in load maps each interned method var to a function
	 * object.
	 */
	public static Keyword methodBuildersKeyword;
	/**
	 * clojure.core/intern, called with a namespace and a symbol only, so it finds or creates the
	 * var without giving it a root; the var adopts the symbol's metadata.
	 */
	public static Var internVar;
	public static Var nsVar;
	/**
	 * clojure.core/with-meta, which replaces a symbol's whole metadata map before the symbol
	 * reaches intern.
	 */
	public static Var withMetaVar;
	/**
	 * cleanup-db! symbol; its own :doc/:arglists metadata is replaced in load, so only its name
	 * reaches the interned var unchanged.
	 */
	public static AFn cleanupDbSym;
	/**
	 * Signature map for cleanup-db!, same shape as its sigsMap entry; merged with {:protocol var}
	 * it becomes the method var's metadata.
	 */
	public static AFn cleanupDbTagMap;
	/**
	 * The :protocol key, linking each method var's metadata back to protocolVar.
	 */
	public static Keyword protocolKeyword;
	/**
	 * get-migration-status symbol; like cleanupDbSym, its metadata is swapped out in load.
	 */
	public static AFn getMigrationStatusSym;
	/**
	 * Metadata source for the get-migration-status var, same four keys as cleanupDbTagMap.
	 */
	public static AFn getMigrationStatusTagMap;
	/**
	 * export-to-filesystem! symbol, used only for its name once load replaces its metadata.
	 */
	public static AFn exportSym;
	/**
	 * Metadata source for the export-to-filesystem! var.
	 */
	public static AFn exportTagMap;
	/**
	 * import-from-filesystem! symbol, the one method whose arglist has a second parameter, full?.
	 */
	public static AFn importSym;
	/**
	 * Metadata source for the import-from-filesystem! var, carrying the [this full?] arglist.
	 */
	public static AFn importTagMap;
	/**
	 * clojure.core/-reset-methods, which walks :method-builders and binds each method var's root
	 * to what its builder returns.
	 */
	public static Var resetMethodsVar;
	/**
	 * Unqualified CaMigrationProtocol symbol, read at the end of load.
	 */
	public static AFn protocolSymbol;

	/**
	 * Runs the namespace's top-level forms in order: namespace switch and docstring, three
	 * function objects, then protocol registration. Any Throwable leaves through rethrow$
	 * unchanged, so checked exceptions escape without a wrapper.
	 */
	static public void load() {
		// in-ns sets *ns* to nsName, then the next line finds that namespace and replaces its
		// metadata with nsMeta; the namespace already exists because RT.var in __init0 created it.
		try {
			((IFn) inNsVar.getRawRoot()).invoke(nsName);
			((AReference) Namespace.find((Symbol) nsName)).resetMeta((IPersistentMap) nsMeta);
			((IFn) new ca_migration$loading__6814__auto____67788()).invoke();
			// Symbol equality compares namespace and name but ignores metadata; with the values
			// __init0 sets, the protocol's namespace name never equals clojure.core, so the branch
			// is taken.
			if (!((Symbol) nsName).equals(clojureCoreSymbol)) {
				// ca_migration$fn__67790 runs as a Callable inside a ref transaction; an exception
				// from it ends the transaction and reaches the catch below.
				LockingTransaction.runInTransaction((Callable) new ca_migration$fn__67790());
			}
			((IFn) new ca_migration$fn__67800()).invoke();
			// protocolClass was resolved in __init0, so a missing interface class has already
			// failed class initialization before this line.
			Object loadedProtocolClass = protocolClass;
			((IFn) alterMetaVar.getRawRoot()).invoke(protocolVar, assocVar.getRawRoot(), docKeyword, null);
			((IFn) assertSameProtocolVar).invoke(protocolVar, protocolMethods);
			((IFn) alterVarRootVar.getRawRoot()).invoke(
					protocolVar,
					mergeVar.getRawRoot(),
					((IFn) assocVar.getRawRoot()).invoke(
							protocolMeta,
							sigsKeyword,
							sigsMap,
							varKeyword,
							protocolVar,
							methodMapKeyword,
							methodBuilders,
							methodBuildersKeyword,
							RT.map(((IFn) internVar.getRawRoot()).invoke(
									nsVar.get(),
									((IFn) withMetaVar.getRawRoot()).invoke(
											cleanupDbSym,
											((IFn) mergeVar.getRawRoot()).invoke(cleanupDbTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
									new ca_migration$fn__67803(),
									((IFn) internVar.getRawRoot()).invoke(
											nsVar.get(),
											((IFn) withMetaVar.getRawRoot()).invoke(
													getMigrationStatusSym,
													((IFn) mergeVar.getRawRoot()).invoke(getMigrationStatusTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
													new ca_migration$fn__67814(),
													((IFn) internVar.getRawRoot()).invoke(
															nsVar.get(),
															((IFn) withMetaVar.getRawRoot()).invoke(
																	exportSym,
																	((IFn) mergeVar.getRawRoot()).invoke(exportTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
																	new ca_migration$fn__67825(),
																	((IFn) internVar.getRawRoot()).invoke(
																			nsVar.get(),
																			((IFn) withMetaVar.getRawRoot()).invoke(
																					importSym,
																					((IFn) mergeVar.getRawRoot()).invoke(importTagMap, RT.mapUniqueKeys(protocolKeyword, protocolVar)))),
																					new ca_migration$fn__67836())));
			((IFn) resetMethodsVar.getRawRoot()).invoke(protocolVar.getRawRoot());
			AFn loadedProtocolSymbol = protocolSymbol;
		} catch (Throwable undeclared$) {
			// rethrow$ never returns; writing throw here lets Java see that load ends on this
			// path.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Sets every static field; must run before load, which dereferences them and would hit a
	 * NullPointerException on any field left null.
	 */
	static public void __init0() {
		// RT.var finds or creates the var by namespace and name strings, so this and the other
		// RT.var calls succeed even for vars not yet bound.
		inNsVar = (Var) RT.var("clojure.core", "in-ns");
		// The namespace symbol gets its :doc metadata here; nsMeta below repeats the same map for
		// the Namespace object.
		nsName = (AFn) ((IObj) Symbol.intern(null, "galvotor.services.protocols.ca-migration"))
				.withMeta((IPersistentMap) RT.map(
						RT.keyword(null, "doc"),
						"Protocol for CA filesystem-to-database migration operations."));
		docKeyword = (Keyword) RT.keyword(null, "doc");
		nsMeta = (AFn) RT.map(RT.keyword(null, "doc"), "Protocol for CA filesystem-to-database migration operations.");
		clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
		// The Java name uses an underscore where the namespace name has a hyphen: ca-migration
		// becomes ca_migration.
		protocolClass = RT.classForName("galvotor.services.protocols.ca_migration.CaMigrationProtocol");
		alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
		// Creates both the namespace and the CaMigrationProtocol var if absent.
		protocolVar = (Var) RT.var("galvotor.services.protocols.ca-migration", "CaMigrationProtocol");
		assocVar = (Var) RT.var("clojure.core", "assoc");
		// Looked up here, but invoked as a Var in load rather than through its root.
		assertSameProtocolVar = (Var) RT.var("clojure.core", "assert-same-protocol");
		// PersistentList.create keeps array order: import-from-filesystem!, export-to-filesystem!,
		// get-migration-status, cleanup-db!.
		protocolMethods = (ISeq) PersistentList.create(Arrays.asList(new Object[] {
				((IObj) Symbol.intern(null, "import-from-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) })))),
        ((IObj) Symbol.intern(null, "export-to-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
        ((IObj) Symbol.intern(null, "get-migration-status"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
        ((IObj) Symbol.intern(null, "cleanup-db!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))))
				}));
		// Used once, to fold the assembled map into the protocol var.
		alterVarRootVar = (Var) RT.var("clojure.core", "alter-var-root");
		// Shared by two roles in load: var-root update function and per-method metadata merge.
		mergeVar = (Var) RT.var("clojure.core", "merge");
		// Two entries naming the same interface, once as a symbol and once as a loaded Class.
		protocolMeta = (AFn) RT.map(
				RT.keyword(null, "on"),
				Symbol.intern(null, "galvotor.services.protocols.ca_migration.CaMigrationProtocol"),
				RT.keyword(null, "on-interface"),
				RT.classForName("galvotor.services.protocols.ca_migration.CaMigrationProtocol"));
		// Key paired with sigsMap in load.
		sigsKeyword = (Keyword) RT.keyword(null, "sigs");
		// Four keys, each to a four-entry map; RT.map checks for duplicate keys at this size, so a
		// repeated method keyword would throw during class initialization.
		sigsMap = (AFn) RT.map(
				RT.keyword(null, "import-from-filesystem!"),
				RT.map(
						RT.keyword(null, "tag"),
						null,
						RT.keyword(null, "name"),
						((IObj) Symbol.intern(null, "import-from-filesystem!"))
                .withMeta((IPersistentMap) RT.map(
                RT.keyword(null, "doc"),
                "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) })))),
						RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) })),
                RT.keyword(null, "doc"),
                "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results"),
				RT.keyword(null, "export-to-filesystem!"),
				RT.map(
						RT.keyword(null, "tag"),
						null,
						RT.keyword(null, "name"),
		        ((IObj) Symbol.intern(null, "export-to-filesystem!"))
		        .withMeta((IPersistentMap) RT.map(
		        RT.keyword(null, "doc"),
		        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written",
		        RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
						RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
		        RT.keyword(null, "doc"),
		        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written"),
				RT.keyword(null, "get-migration-status"),
				RT.map(
						RT.keyword(null, "tag"),
						null,
						RT.keyword(null, "name"),
		        ((IObj) Symbol.intern(null, "get-migration-status"))
		        .withMeta((IPersistentMap) RT.map(
		        RT.keyword(null, "doc"),
		        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted.",
		        RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
						RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
		        RT.keyword(null, "doc"),
		        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted."),
				RT.keyword(null, "cleanup-db!"),
				RT.map(
						RT.keyword(null, "tag"),
						null,
						RT.keyword(null, "name"),
		        ((IObj) Symbol.intern(null, "cleanup-db!"))
		        .withMeta((IPersistentMap) RT.map(
		        RT.keyword(null, "doc"),
		        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success.",
		        RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
						RT.keyword(null, "arglists"),
		        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
		        RT.keyword(null, "doc"),
		        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success."));
		// Key under which load stores the protocol var itself.
		varKeyword = (Keyword) RT.keyword(null, "var");
		// Key paired with the keyword-to-keyword map built next.
		methodMapKeyword = (Keyword) RT.keyword(null, "method-map");
		// Four pairs, each keyword mapped to an equal keyword; entry order differs from
		// protocolMethods but does not matter for a map lookup.
		methodBuilders = (AFn) RT.map(
				RT.keyword(null, "cleanup-db!"),
				RT.keyword(null, "cleanup-db!"),
				RT.keyword(null, "get-migration-status"),
				RT.keyword(null, "get-migration-status"),
				RT.keyword(null, "import-from-filesystem!"),
				RT.keyword(null, "import-from-filesystem!"),
				RT.keyword(null, "export-to-filesystem!"),
				RT.keyword(null, "export-to-filesystem!"));
		// Key for the map of method vars to function objects built in load.
		methodBuildersKeyword = (Keyword) RT.keyword(null, "method-builders");
		// Called four times in load, once per method.
		internVar = (Var) RT.var("clojure.core", "intern");
		// Read with get(), which honors the thread binding pushed by the static initializer.
		nsVar = (Var) RT.var("clojure.core", "*ns*");
		// Applied to each method symbol before intern so the var picks up the merged metadata.
		withMetaVar = (Var) RT.var("clojure.core", "with-meta");
		// The :doc and :arglists attached here are dropped by with-meta in load; cleanupDbTagMap
		// carries the same two entries forward.
		cleanupDbSym = (AFn) ((IObj) Symbol.intern(null, "cleanup-db!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
		// Holds :tag nil, :name, :arglists and :doc; after merge adds :protocol, intern copies
		// these five entries onto the cleanup-db! var.
		cleanupDbTagMap = (AFn) RT.map(
				RT.keyword(null, "tag"),
				null,
				RT.keyword(null, "name"),
        ((IObj) Symbol.intern(null, "cleanup-db!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
        RT.keyword(null, "doc"),
        "Truncates all CA data tables (ca_serial, ca_entities,\n     ca_signed_certificates, ca_certificate_requests, ca_crls,\n     ca_infra_nodes, ca_autosign_rules) inside a single transaction,\n     then re-seeds the single ca_serial row so the serial allocator\n     works on subsequent operations.\n\n     ca_migration_metadata is intentionally excluded — it is a migration\n     audit trail, not CA data. Preserving it allows\n     GET /puppet-ca/v1/migration/status to continue returning a structured\n     body after cleanup-db (PE-44292). This operation does not record a row\n     in the start-migration!/complete-migration! lifecycle because it is a\n     data-deletion operation, not a migration. Audit-log coverage is\n     provided by the activity event fired by the HTTP handler.\n\n     Callers are expected to invoke `CaStorageService/invalidate-caches!`\n     after this method returns, so any in-process signer/SKI caches the\n     storage backend holds are dropped before the next CA request lands.\n     The HTTP handler does this automatically.\n\n     Returns nil on success.");
		// Added to each method's metadata through RT.mapUniqueKeys, which skips the duplicate
		// check since the map has one key.
		protocolKeyword = (Keyword) RT.keyword(null, "protocol");
		// Same pattern as cleanupDbSym: only the name survives the with-meta call in load.
		getMigrationStatusSym = (AFn) ((IObj) Symbol.intern(null, "get-migration-status"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
		// After merge with :protocol, becomes the full metadata of the get-migration-status var.
		getMigrationStatusTagMap = (AFn) RT.map(
				RT.keyword(null, "tag"),
				null,
				RT.keyword(null, "name"),
        ((IObj) Symbol.intern(null, "get-migration-status"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted.",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
        RT.keyword(null, "doc"),
        "Returns the most recent ca_migration_metadata row as a map with keys\n     :id, :migration_type, :status, :started_at, :completed_at, and :details,\n     or nil when no migration has been attempted.");
		// Name-only input to intern once its metadata is replaced.
		exportSym = (AFn) ((IObj) Symbol.intern(null, "export-to-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
		// After merge with :protocol, becomes the full metadata of the export-to-filesystem! var.
		exportTagMap = (AFn) RT.map(
				RT.keyword(null, "tag"),
				null,
				RT.keyword(null, "name"),
        ((IObj) Symbol.intern(null, "export-to-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
        RT.keyword(null, "doc"),
        "Exports all CA state from the database to the filesystem CA directory layout.\n\n     Returns a map with:\n       :migration-id - the integer id of the ca_migration_metadata row\n       :cert-count   - number of signed certificates written\n       :csr-count    - number of pending CSRs written");
		// Carries the two-parameter arglist; replaced in load by importTagMap's entries.
		importSym = (AFn) ((IObj) Symbol.intern(null, "import-from-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) }))));
		// After merge with :protocol, becomes the full metadata of the import-from-filesystem!
		// var, including [this full?].
		importTagMap = (AFn) RT.map(
				RT.keyword(null, "tag"),
				null,
				RT.keyword(null, "name"),
        ((IObj) Symbol.intern(null, "import-from-filesystem!"))
        .withMeta((IPersistentMap) RT.map(
        RT.keyword(null, "doc"),
        "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results",
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) })))),
        RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "full?")) })),
        RT.keyword(null, "doc"),
        "Bulk-imports all CA filesystem state into the database.\n\n     Parameters:\n       full? - when true, forces a complete re-import even when a prior completed\n               import exists; when false, runs a delta sync if a prior completed\n               import is found, or a full bulk import if none exists.\n\n     Returns a map with:\n       :migration-id  - the integer id of the ca_migration_metadata row\n       :status        - \"completed\" on success\n       :verification  - map of verification check results");
		// Called last in load with the protocol var's root, after alter-var-root has put
		// :method-builders there.
		resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
		// Plain symbol without namespace or metadata.
		protocolSymbol = (AFn) Symbol.intern(null, "CaMigrationProtocol");
	}

	static {
		// Fields first, so load and the binding push below read initialized values.
		__init0();
		// Pushes thread bindings that include *ns* and this class's loader; in-ns in load can set
		// *ns* only while it is thread-bound.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.protocols.ca_migration__init").getClassLoader());
		// The try/finally pairs the push above with the pop below whatever load does.
		try {
			// load's exceptions are not caught here; they propagate out of the static initializer
			// after the finally block runs.
			load();
		} finally {
			// Pops the frame pushed above even when load throws, so the bindings don't stay on
			// this thread.
			Var.popThreadBindings();
		}
	}

	/**
	 * T is inferred as an unchecked type at the call site and the cast to T is unchecked by
	 * erasure, so any Throwable, checked or not, leaves as itself; the RuntimeException return
	 * type lets callers write throw rethrow$(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast performs no runtime check, so the original Throwable is thrown with its type
		// and stack trace intact.
		throw (T) thrown;	
	}
}
