/*
 * Defines the galvotor.services.ca.ca-migration-service namespace when the class initializes. The
 * static block first fills every const__ field in __init0. Then load switches into the namespace,
 * gives it its doc metadata, and binds each var's root value together with its metadata map. The
 * vars hold three constants (a directory string, a pool name string and the long 30000), eight
 * function objects and, last, a reified service instance. Because load reads the const__ fields,
 * it depends on __init0 having run first, and both run once per class initialization.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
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
 * All state lives in public static fields that __init0 writes once and load reads. The vars come
 * from RT.var, which interns them, so these same Var objects are shared with any other code that
 * resolves these names.
 */
public class ca_migration_service__init {
	public static Var const__0;
	/**
	 * Namespace name symbol carrying the doc metadata; load passes it to in-ns and also compares
	 * it against clojure.core.
	 */
	public static AFn const__1;
	public static AFn const__3;
	public static AFn const__4;
	public static Var const__5;
	public static AFn const__12;
	public static Var const__13;
	public static AFn const__15;
	public static Var const__16;
	public static AFn const__18;
	/**
	 * Typed Object rather than AFn because it holds a boxed number, not a Clojure form.
	 */
	public static Object const__19;
	public static Var const__20;
	public static AFn const__24;
	public static Var const__25;
	public static AFn const__28;
	public static Var const__29;
	public static AFn const__32;
	public static Var const__33;
	public static AFn const__36;
	public static Var const__37;
	public static AFn const__40;
	public static Var const__41;
	public static AFn const__44;
	public static Var const__45;
	public static AFn const__48;
	public static Var const__49;
	public static AFn const__52;
	public static Var const__53;
	public static AFn const__55;

	/**
	 * Runs the namespace body in a fixed order: switch namespace, set namespace metadata, run the
	 * loading hook, register the lib, then define each var. The whole body shares one try, so if
	 * an earlier step throws, no later var is bound.
	 */
	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
			((IFn) new ca_migration_service$loading__6814__auto____70157()).invoke();
			// Register the namespace in the loaded-libs set unless it is clojure.core itself
			if (!((Symbol) const__1).equals(const__4)) {
				// runInTransaction executes the callable inside a Clojure STM transaction, which
				// any ref update made inside it requires.
				LockingTransaction.runInTransaction((Callable) new ca_migration_service$fn__71139());
			}
			// setMeta replaces the var's whole metadata map, so the :private flag and
			// source-position entries from const__12 become its only metadata; Clojure uses
			// :private to hide the var from other namespaces.
			const__5.setMeta((IPersistentMap) const__12);
			const__5.bindRoot("migrations/ca");
			const__13.setMeta((IPersistentMap) const__15);
			const__13.bindRoot("CA Migration Service");
			const__16.setMeta((IPersistentMap) const__18);
			// The root is the boxed Long 30000 from const__19, so callers that deref this var
			// receive a java.lang.Long, not an int.
			const__16.bindRoot(const__19);
			const__20.setMeta((IPersistentMap) const__24);
			// Each remaining bindRoot installs a fresh function instance as the var's root;
			// callers that deref the var at call time see this value, and a later rebinding
			// replaces it for them.
			const__20.bindRoot(new ca_migration_service$jdbc_spec());
			const__25.setMeta((IPersistentMap) const__28);
			const__25.bindRoot(new ca_migration_service$read_replication_mode());
			const__29.setMeta((IPersistentMap) const__32);
			const__29.bindRoot(new ca_migration_service$make_migration_pool());
			const__33.setMeta((IPersistentMap) const__36);
			const__33.bindRoot(new ca_migration_service$load_or_generate_passphrase_BANG_());
			const__37.setMeta((IPersistentMap) const__40);
			const__37.bindRoot(new ca_migration_service$select_passphrase());
			const__41.setMeta((IPersistentMap) const__44);
			const__41.bindRoot(new ca_migration_service$import_dispatch_BANG_());
			const__45.setMeta((IPersistentMap) const__48);
			const__45.bindRoot(new ca_migration_service$export_dispatch_BANG_());
			const__49.setMeta((IPersistentMap) const__52);
			const__49.bindRoot(new ca_migration_service$cleanup_dispatch_BANG_());
			const__53.setMeta((IPersistentMap) const__55);
			// The service var is bound last, after every helper var above already has its root.
			// Its metadata in const__55 carries no :private flag, so the var is visible outside
			// the namespace.
			const__53.bindRoot(new ca_migration_service$reify__71155(null));
		} catch (Throwable undeclaredException) {
			// Any Throwable, checked or not, leaves load unchanged through rethrow; the throw
			// keyword is only there so the method needs no return path after the call.
			throw rethrow(undeclaredException);
		}
	}

	/**
	 * Fills every const__ field; it must run before load, which casts and dereferences them, and
	 * it does no namespace switching itself.
	 */
	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		// withMeta returns a copy of the interned symbol carrying the doc map, so const__1 holds
		// the annotated symbol, while symbol equality, used in load, still ignores metadata.
		const__1 = (AFn) ((IObj) Symbol.intern(null, "galvotor.services.ca.ca-migration-service"))
				.withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
						"Trapperkeeper service that provides the CaMigrationProtocol implementation.\n\n   Owns a dedicated HikariCP connection pool to the CA database, independent\n   of DatabaseStorageService, so the migration endpoint works regardless of\n   which CaStorageService backend is active.\n\n   When certificate-authority.database config is absent (filesystem-only\n   deployment) the pool is nil and migration endpoint calls return 503 with\n   a clear message rather than causing a startup failure."));
		// Same doc text as on const__1, kept here as a plain map because load passes it to
		// resetMeta on the namespace object.
		const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
				"Trapperkeeper service that provides the CaMigrationProtocol implementation.\n\n   Owns a dedicated HikariCP connection pool to the CA database, independent\n   of DatabaseStorageService, so the migration endpoint works regardless of\n   which CaStorageService backend is active.\n\n   When certificate-authority.database config is absent (filesystem-only\n   deployment) the pool is nil and migration endpoint calls return 503 with\n   a clear message rather than causing a startup failure.");
		const__4 = (AFn) Symbol.intern(null, "clojure.core");
		const__5 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "migration-dir");
		// Metadata maps for the three constants hold only :private plus source position; the maps
		// for the function vars further down also add :arglists and :doc.
		const__12 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 25,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__13 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "migration-pool-name");
		const__15 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 26,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__16 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "default-connection-timeout-ms");
		const__18 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 27,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__19 = 30000L;
		const__20 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "jdbc-spec");
		// :arglists is a list with one tuple per arity; each map here lists a single tuple, so
		// every function var advertises exactly one arity.
		const__24 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db-config")) })),
				RT.keyword(null, "doc"),
				"Extracts the JDBC connection keys from the HOCON database config map.\n   Passes :migration-user and :migration-password through so jdbc-util's\n   spec->migration-db-spec can swap them in for the schema migrations this\n   service runs (DDL privileges typically belong to a dedicated role).",
				RT.keyword(null, "line"), 29, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__25 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "read-replication-mode");
		const__28 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(
						Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "get-in-config-fn")) })),
				RT.keyword(null, "doc"),
				"Reads [:global :replication-mode] from the TK config service and coerces\n   the HOCON string value to a keyword. Returns :none when the key is absent.",
				RT.keyword(null, "line"), 45, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__29 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "make-migration-pool");
		const__32 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(
						Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db-config"),
								Symbol.intern(null, "migration-db"), Symbol.intern(null, "db-timeout-ms"),
								Symbol.intern(null, "post-migration-fn"), Symbol.intern(null, "replication-mode")) })),
				RT.keyword(null, "doc"),
				"Creates a minimal HikariCP pool (max 2 connections) for migration operations.\n   `post-migration-fn` is invoked once the schema migration completes.\n\n   Parameters:\n     db-config         - HOCON certificate-authority.database config map\n     migration-db      - JDBC spec for the migration user (from spec->migration-db-spec);\n                         passed to migratus for DDL schema migrations\n     db-timeout-ms     - connection timeout in milliseconds\n     post-migration-fn - zero-arity fn called after migratus completes\n     replication-mode  - keyword from [:global :replication-mode] (:none on primary,\n                         :replica on HA replica); controls whether migratus applies\n                         migrations locally or waits for pglogical to deliver them\n\n   Returns:\n     {:datasource <HikariDataSource>} map",
				RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__33 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "load-or-generate-passphrase!");
		const__36 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(
						Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "passphrase-file")) })),
				RT.keyword(null, "doc"),
				"Loads the passphrase from `passphrase-file`. If the file does not exist,\n   generates a 64-character hex passphrase, writes it to `passphrase-file`\n   with mode 0600, and returns the generated value.\n\n   Parameters:\n     passphrase-file - absolute path to the passphrase file\n\n   Returns:\n     passphrase string",
				RT.keyword(null, "line"), 87, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__37 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "select-passphrase");
		const__40 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(Symbol.intern(null, "replication-mode"), Symbol.intern(null, "passphrase-file")) })),
				RT.keyword(null, "doc"),
				"Dispatches to the appropriate passphrase strategy based on replication-mode.\n   Replicas must read the existing passphrase file (fail-fast if absent).\n   Primaries load the existing file or generate a new one.",
				RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__41 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "import-dispatch!");
		const__44 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "!passphrase"),
								Symbol.intern(null, "get-in-config-fn"), Symbol.intern(null, "full?")) })),
				RT.keyword(null, "doc"),
				"Core import logic extracted from the TK service method for testability.\n   Accepts the TK-injected get-in-config function as an explicit parameter.",
				RT.keyword(null, "line"), 120, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__45 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "export-dispatch!");
		const__48 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(
						Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"),
								Symbol.intern(null, "!passphrase"), Symbol.intern(null, "get-in-config-fn")) })),
				RT.keyword(null, "doc"), "Core export logic extracted from the TK service method for testability.",
				RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__49 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "cleanup-dispatch!");
		const__52 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "migration-db")) })),
				RT.keyword(null, "doc"),
				"Core cleanup logic extracted from the TK service method for testability.\n   migration-db is always co-nil with db: both are set in the\n   certificate-authority.database init branch and absent (nil) otherwise.",
				RT.keyword(null, "line"), 180, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
		const__53 = (Var) RT.var("galvotor.services.ca.ca-migration-service", "ca-migration-service");
		const__55 = (AFn) RT.map(RT.keyword(null, "line"), 191, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/ca_migration_service.clj");
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
		// declared RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

	static {
		// Order matters: the constants must exist before load, and the namespace and loader
		// bindings must be pushed before load so that it runs with this class's loader bound.
		__init0();
		// pushNSandLoader pushes thread bindings for the current namespace and for the class
		// loader taken from this class.
		Compiler.pushNSandLoader(
				RT.classForName("galvotor.services.ca.ca_migration_service__init").getClassLoader());
		try {
			load();
		} finally {
			// popThreadBindings undoes that push in finally, so even a failing load leaves the
			// thread's namespace and loader bindings as they were before initialization.
			Var.popThreadBindings();
		}

	}
}
