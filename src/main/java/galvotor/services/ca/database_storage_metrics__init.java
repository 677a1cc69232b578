/*
 * Defines and loads a Clojure namespace holding CA database-storage metric names and two
 * functions, init-metrics and v1-status. The static initializer first runs __init0, which fills
 * the const fields with vars, symbols, metadata maps and name vectors. It then pushes namespace
 * and loader thread bindings and calls load, which switches into the namespace, attaches its
 * docstring, and sets each var's metadata and root. The bindings are popped afterward even if load
 * throws. The combined allowlist is built last from four allowlist vars, so those four must be
 * bound before it.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.AReference;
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

public class database_storage_metrics__init {
    /**
     * The const fields are assigned by __init0 and read by load: the Var fields are looked up by
     * namespace and name, and the others hold literal symbols, maps, vectors and one boxed Long.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__3;
    public static AFn const__4;
    public static Var const__5;
    public static AFn const__11;
    public static Object const__12;
    public static Var const__13;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__18;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__22;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__26;
    public static Var const__27;
    public static AFn const__28;
    public static Var const__29;
    public static AFn const__31;
    public static AFn const__32;
    public static Var const__33;
    public static AFn const__35;
    public static Var const__36;
    public static Var const__37;
    public static AFn const__41;
    public static Var const__42;
    public static AFn const__45;

    static {
        // Must come before load, because load dereferences these fields and would throw
        // NullPointerException while they are still null.
        __init0();
        // Pushes thread bindings for the current namespace and for the loader of this class, so
        // the classes that load instantiates resolve through the same loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.ca.database_storage_metrics__init")
                .getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load fails, which keeps the thread's binding stack balanced with the
            // push above.
            Var.popThreadBindings();
        }
    }

    // Switches into the namespace and binds the root value and metadata of every var it defines.
    public static void load() {
        // Wrapping the body lets any throwable, checked or not, leave through rethrow unchanged.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
            ((IFn) new database_storage_metrics$loading__6814__auto____71913()).invoke();
            // The transactional step is skipped only when the loaded namespace is clojure.core
            // itself. For this namespace the symbols differ, so it always runs inside a
            // LockingTransaction.
            if (!((Symbol) const__1).equals(const__4)) {
                LockingTransaction.runInTransaction((Callable) new database_storage_metrics$fn__71915());
            }
            // Each var gets its metadata before its root is bound. status-version's root is the
            // Long 1.
            const__5.setMeta((IPersistentMap) const__11);
            const__5.bindRoot(const__12);
            const__13.setMeta((IPersistentMap) const__15);
            // Per the var's docstring, the pool name stays unqualified here and is qualified with
            // a server id elsewhere, so the pool allowlists below can use unqualified names.
            const__13.bindRoot("CA Database Service");
            const__16.setMeta((IPersistentMap) const__18);
            // The root is the ten-element vector of per-operation latency histogram names.
            const__16.bindRoot(const__19);
            const__20.setMeta((IPersistentMap) const__22);
            // The root is the seven-element vector of CRL, migration and pool value names.
            const__20.bindRoot(const__23);
            const__24.setMeta((IPersistentMap) const__26);
            // mapv applies the function object to Wait, Usage and ConnectionCreation in order, so
            // the root is an eager vector with three entries.
            const__24.bindRoot(((IFn) const__27.getRawRoot())
                    .invoke(new database_storage_metrics$fn__71918(), const__28));
            const__29.setMeta((IPersistentMap) const__31);
            // Same mapping over the seven pool gauge names, giving a seven-entry vector in the
            // same order.
            const__29.bindRoot(((IFn) const__27.getRawRoot())
                    .invoke(new database_storage_metrics$fn__71921(), const__32));
            const__33.setMeta((IPersistentMap) const__35);
            // Reads the four roots bound just above, so moving any of those bindings below this
            // call would feed concat an earlier root. concat returns a lazy sequence rather than a
            // vector, with 10 + 7 + 3 + 7 = 27 entries.
            const__33.bindRoot(((IFn) const__36.getRawRoot())
                    .invoke(const__16.getRawRoot(),
                    const__20.getRawRoot(),
                    const__24.getRawRoot(),
                    const__29.getRawRoot()));
            const__37.setMeta((IPersistentMap) const__41);
            // The root is a fresh function instance. Its metadata records the argument list
            // hostname, registry, !migration-complete and !hikari-ds.
            const__37.bindRoot(new database_storage_metrics$init_metrics());
            const__42.setMeta((IPersistentMap) const__45);
            // The root is a fresh function instance. Its metadata records a destructured timer and
            // counter map followed by the atoms, pool-ds and level.
            const__42.bindRoot(new database_storage_metrics$v1_status());
        } catch (Throwable thrown) {
            // Rethrowing without wrapping keeps the original exception type visible to whoever
            // triggered class initialization.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds every constant that load reads. RT.var interns each var in its namespace, creating it
     * if absent, so load can then set its root and metadata.
     */
    public static void __init0() {
        // load invokes this var's root to switch namespaces.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // The namespace symbol carries its docstring as metadata. load also compares this symbol
        // against const__4.
        const__1 = (AFn) ((IObj) Symbol.intern(null, "galvotor.services.ca.database-storage-metrics"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Dropwizard metrics and TK status for DatabaseStorageService.\n   `init-metrics` creates and registers all metric objects in the shared\n   registry; `v1-status` serves the TK status callback at info and debug\n   verbosity levels."));
        const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
                "Dropwizard metrics and TK status for DatabaseStorageService.\n   `init-metrics` creates and registers all metric objects in the shared\n   registry; `v1-status` serves the TK status callback at info and debug\n   verbosity levels.");
        // Compared with the namespace symbol in load to decide whether the transactional step
        // runs.
        const__4 = (AFn) Symbol.intern(null, "clojure.core");
        const__5 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "status-version");
        // Source position metadata, merged onto status-version in load.
        const__11 = (AFn) RT.map(RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        // Boxed as a Long because bindRoot takes an Object.
        const__12 = 1L;
        const__13 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "default-pool-name");
        // The doc string attached here documents how the pool name relates to the pool-metric
        // allowlists.
        const__15 = (AFn) RT.map(RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj", RT.keyword(null, "doc"),
                "Unqualified HikariCP pool name. The service qualifies this with the\n   metrics-service `server-id` (via `metrics/host-metric-name`) before passing\n   it to HikariCP, so HikariCP-registered metrics land under the same\n   `galvotor.<server-id>.` namespace that trapperkeeper-metrics' allowlist\n   filter prepends to allowlist entries. The pool-metric allowlist constants\n   below use the unqualified form because the filter adds the prefix\n   automatically; changing this string therefore requires no change to the\n   allowlist construction.");
        const__16 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "default-metrics-allowed-hists");
        const__18 = (AFn) RT.map(RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        // Each entry follows ca.storage.<operation>.latency, one per storage operation listed in
        // v1-status's docstring.
        const__19 = (AFn) RT.vector("ca.storage.sign-with-ca-key.latency", "ca.storage.claim-serial.latency",
                "ca.storage.update-crl.latency", "ca.storage.store-certificate.latency",
                "ca.storage.get-certificate.latency", "ca.storage.certificate-exists.latency",
                "ca.storage.get-crl.latency", "ca.storage.get-crl-with-metadata.latency",
                "ca.storage.cert-revoked.latency", "ca.storage.revoked-serials.latency");
        const__20 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "default-metrics-allowed-vals");
        const__22 = (AFn) RT.map(RT.keyword(null, "line"), 40, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        // Mixes CRL found/missing counts for full and infra, migration progress, and two pool
        // gauges.
        const__23 = (AFn) RT.vector("ca.storage.crl.found.full", "ca.storage.crl.found.infra",
                "ca.storage.crl.missing.full", "ca.storage.crl.missing.infra", "ca.storage.migration.progress",
                "ca.storage.db-pool.active-connections", "ca.storage.db-pool.pending-threads");
        const__24 = (Var) RT.var("galvotor.services.ca.database-storage-metrics",
                "default-pool-metrics-allowed-hists");
        const__26 = (AFn) RT.map(RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        // Looked up once and invoked twice in load, for the two pool allowlists.
        const__27 = (Var) RT.var("clojure.core", "mapv");
        // Tuple.create yields a small immutable vector, which mapv can traverse like the vector in
        // const__32.
        const__28 = (AFn) Tuple.create("Wait", "Usage", "ConnectionCreation");
        const__29 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "default-pool-metrics-allowed-vals");
        const__31 = (AFn) RT.map(RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        const__32 = (AFn) RT.vector("TotalConnections", "IdleConnections", "ActiveConnections", "PendingConnections",
                "MaxConnections", "MinConnections", "ConnectionTimeoutRate");
        const__33 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "default-metrics-allowed");
        const__35 = (AFn) RT.map(RT.keyword(null, "line"), 71, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        // Its result becomes default-metrics-allowed.
        const__36 = (Var) RT.var("clojure.core", "concat");
        const__37 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "init-metrics");
        // The arglists metadata tags registry with MetricRegistry, which the Clojure compiler can
        // use as a type hint for calls on that argument.
        const__41 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "hostname"),
                ((IObj) Symbol.intern(null, "registry"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MetricRegistry"))),
                Symbol.intern(null, "!migration-complete"), Symbol.intern(null, "!hikari-ds"))})),
                RT.keyword(null, "doc"),
                "Registers all ca-storage metrics under the `hostname` prefix in `registry`.\n   Returns a map of metric objects keyed by keyword.\n\n   `!migration-complete` is an atom set to true when migrations finish.\n   `!hikari-ds` is an atom holding the raw HikariDataSource after pool\n   initialization; pool gauges return 0 until it is populated.\n\n   `get-crl` and `get-crl-with-metadata` have separate timers because their\n   latency profiles differ: `get-crl` is a single PEM lookup, while\n   `get-crl-with-metadata` additionally returns the row's CRL number and\n   updated-at timestamp.\n\n   Note: `ca.storage.signed-certnames-cache.hits` and\n   `ca.storage.signed-certnames-cache.misses` are intentionally absent from\n   this backend. The DSS has no in-process certname cache \u2014 `certificate-exists?`\n   queries the database directly on every call and is instrumented with\n   `ca.storage.certificate-exists.latency` instead.",
                RT.keyword(null, "line"), 77, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
        const__42 = (Var) RT.var("galvotor.services.ca.database-storage-metrics", "v1-status");
        // The arglists show v1-status destructuring ten timers plus crl-found and crl-missing by
        // key from its first argument.
        const__45 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "sign-timer"), Symbol.intern(null, "claim-timer"),
                Symbol.intern(null, "update-crl-timer"), Symbol.intern(null, "store-cert-timer"),
                Symbol.intern(null, "get-cert-timer"), Symbol.intern(null, "cert-exists-timer"),
                Symbol.intern(null, "get-crl-timer"), Symbol.intern(null, "get-crl-with-metadata-timer"),
                Symbol.intern(null, "cert-revoked-timer"), Symbol.intern(null, "revoked-serials-timer"),
                Symbol.intern(null, "crl-found"), Symbol.intern(null, "crl-missing"))),
                Symbol.intern(null, "!migration-complete"), Symbol.intern(null, "!hikari-ds"),
                Symbol.intern(null, "!signer-ski"), Symbol.intern(null, "pool-ds"), Symbol.intern(null, "level"))})),
                RT.keyword(null, "doc"),
                "TK status callback for the ca-storage service key.\n   Info level: backend identifier, ca-initialized?, pool health.\n   Debug level: per-operation latency mean values (sign-with-ca-key, claim-serial,\n     update-crl, store-certificate, get-certificate, certificate-exists, get-crl,\n     get-crl-with-metadata, cert-revoked, revoked-serials), CRL row found/missing\n     counts, pool stats.",
                RT.keyword(null, "line"), 134, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/services/ca/database_storage_metrics.clj");
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable throwable) throws T { throw (T)throwable; }
}
