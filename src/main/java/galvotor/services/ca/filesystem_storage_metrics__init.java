/*
 * Loads the Clojure namespace galvotor.services.ca.filesystem-storage-metrics when the class is
 * initialized. The static block first fills every constant through __init0, then pushes namespace
 * and class-loader thread bindings and runs load. load switches to the namespace, resets its doc
 * metadata and runs the namespace's loading function, then binds each var's root in source order.
 * The vars hold a status version number, two lists of allowed metric names and their
 * concatenation, plus the function objects for init-metrics and v1-status. default-metrics-allowed
 * is built from the roots of the two name-list vars, so those two must be bound before it.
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

/**
 * The public static const__ fields are written once by __init0 and then read by load, so they are
 * shared between the two methods and must be filled before load runs.
 */
public class filesystem_storage_metrics__init {
/**
 * Holds clojure.core/in-ns, which load invokes first so the namespace exists and is current before
 * any var is bound.
 */
public static Var const__0;
/**
 * Namespace symbol carrying the doc metadata; load passes it to in-ns and also uses it to find the
 * Namespace whose metadata is reset.
 */
public static AFn const__1;
public static AFn const__3;
public static AFn const__4;
public static Var const__5;
public static AFn const__11;
/**
 * Root value for status-version, a boxed long; typed Object because it is neither a var nor a
 * function.
 */
public static Object const__12;
public static Var const__13;
public static AFn const__15;
public static AFn const__16;
public static Var const__17;
public static AFn const__19;
public static AFn const__20;
public static Var const__21;
public static AFn const__23;
/**
 * Holds clojure.core/concat, used only to join the histogram and value name lists.
 */
public static Var const__24;
public static Var const__25;
public static AFn const__29;
public static Var const__30;
public static AFn const__33;

static {
// Must run before load, because load dereferences the const__ fields and would hit nulls
// otherwise.
__init0();
// Pushes thread bindings for the current namespace and loader, so the in-ns call inside load
// changes only this thread's binding.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.ca.filesystem_storage_metrics__init").getClassLoader());
// The finally pops the pushed bindings even when load throws, so they never outlive class
// initialization.
try{load();} finally {clojure.lang.Var.popThreadBindings();}
}

/**
 * Each setMeta and bindRoot pair first attaches source-position or doc metadata to a var, then
 * gives the var its value.
 */
static public void load() {
try {
((IFn)(const__0.getRawRoot())).invoke(const__1);
((AReference)(Namespace.find((Symbol)(const__1)))).resetMeta(((IPersistentMap)(const__3)));
((IFn)(new filesystem_storage_metrics$loading__6814__auto____71210())).invoke();
// The transactional setup step is skipped only when the namespace is clojure.core itself. Here the
// two symbols differ, so the transaction always runs.
if (!((Symbol)(const__1)).equals(const__4)) {
LockingTransaction.runInTransaction(((Callable)(new filesystem_storage_metrics$fn__71212())));
}
// var: #'galvotor.services.ca.filesystem-storage-metrics/status-version
const__5.setMeta(((IPersistentMap)(const__11)));
// status-version is bound to the long 1 held in const__12.
const__5.bindRoot(const__12);
// var: #'galvotor.services.ca.filesystem-storage-metrics/default-metrics-allowed-hists
const__13.setMeta(((IPersistentMap)(const__15)));
// Ten latency names, one for each timed storage operation listed in the init-metrics doc.
const__13.bindRoot(const__16);
// var: #'galvotor.services.ca.filesystem-storage-metrics/default-metrics-allowed-vals
const__17.setMeta(((IPersistentMap)(const__19)));
// Six counter names: four CRL cache hit and miss entries split by full and infra, and two for the
// signed-certnames cache.
const__17.bindRoot(const__20);
// var: #'galvotor.services.ca.filesystem-storage-metrics/default-metrics-allowed
const__21.setMeta(((IPersistentMap)(const__23)));
// concat reads both vars' current roots once, giving a lazy sequence of the ten histogram names
// followed by the six value names, sixteen in all. Rebinding either var later does not change this
// value.
const__21.bindRoot(((IFn)(const__24.getRawRoot())).invoke(const__13.getRawRoot(), const__17.getRawRoot()));
// var: #'galvotor.services.ca.filesystem-storage-metrics/init-metrics
const__25.setMeta(((IPersistentMap)(const__29)));
// Bound to a new function instance. Its arglists metadata takes a hostname and a registry tagged
// MetricRegistry.
const__25.bindRoot(new filesystem_storage_metrics$init_metrics());
// var: #'galvotor.services.ca.filesystem-storage-metrics/v1-status
const__30.setMeta(((IPersistentMap)(const__33)));
// Its arglists destructure fourteen timers and counters, then take two CRL cache references, an
// initialization check function and a verbosity level.
const__30.bindRoot(new filesystem_storage_metrics$v1_status());
} catch (Throwable undeclared$) {
// Any throwable, checked or not, leaves load unwrapped.
throw rethrow$(undeclared$);
}
}

static public void __init0() {
const__0 = ((Var)RT.var("clojure.core", "in-ns"));
// The same doc string goes on the symbol here and, through const__3, onto the namespace itself.
const__1 = (AFn)((IObj)(Symbol.intern(null, "galvotor.services.ca.filesystem-storage-metrics"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "doc"), ("Dropwizard metrics and TK status for FilesystemStorageService.\n   `init-metrics` creates and registers all metric objects in the shared\n   registry; `v1-status` serves the TK status callback at info and debug\n   verbosity levels.")))));
const__3 = (AFn)(RT.map(RT.keyword(null, "doc"), ("Dropwizard metrics and TK status for FilesystemStorageService.\n   `init-metrics` creates and registers all metric objects in the shared\n   registry; `v1-status` serves the TK status callback at info and debug\n   verbosity levels.")));
const__4 = (AFn)(Symbol.intern(null, "clojure.core"));
const__5 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "status-version"));
// Each var's metadata map records the source line, column and file path.
const__11 = (AFn)(RT.map(RT.keyword(null, "line"), (10), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
const__12 = (1L);
const__13 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "default-metrics-allowed-hists"));
const__15 = (AFn)(RT.map(RT.keyword(null, "line"), (14), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
const__16 = (AFn)(RT.vector(("ca.storage.sign-with-ca-key.latency"), ("ca.storage.claim-serial.latency"), ("ca.storage.update-crl.latency"), ("ca.storage.store-certificate.latency"), ("ca.storage.get-certificate.latency"), ("ca.storage.certificate-exists.latency"), ("ca.storage.get-crl.latency"), ("ca.storage.get-crl-with-metadata.latency"), ("ca.storage.cert-revoked.latency"), ("ca.storage.revoked-serials.latency")));
const__17 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "default-metrics-allowed-vals"));
const__19 = (AFn)(RT.map(RT.keyword(null, "line"), (27), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
// Built with Tuple.create rather than RT.vector. Both yield persistent vectors, so concat treats
// them alike.
const__20 = (AFn)(Tuple.create(("ca.storage.crl-cache.hits.full"), ("ca.storage.crl-cache.hits.infra"), ("ca.storage.crl-cache.misses.full"), ("ca.storage.crl-cache.misses.infra"), ("ca.storage.signed-certnames-cache.hits"), ("ca.storage.signed-certnames-cache.misses")));
const__21 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "default-metrics-allowed"));
const__23 = (AFn)(RT.map(RT.keyword(null, "line"), (35), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
const__24 = ((Var)RT.var("clojure.core", "concat"));
const__25 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "init-metrics"));
// One arglist, a two-element vector of hostname and a type-hinted registry symbol, plus a doc
// string and source position.
const__29 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "hostname"),((IObj)(Symbol.intern(null, "registry"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "MetricRegistry"))))))})), RT.keyword(null, "doc"), ("Registers all ca-storage metrics under the `hostname` prefix in `registry`.\n   Returns a map of metric objects keyed by keyword.\n\n   The returned map contains ten latency timers (for the instrumented\n   CaStorageService operations: sign-with-ca-key, claim-serial, update-crl,\n   store-certificate, get-certificate, certificate-exists, get-crl,\n   get-crl-with-metadata, cert-revoked, revoked-serials), four counters for\n   CRL cache hit/miss events tagged by crl-name (\"full\" or \"infra\"), and\n   two counters for signed-certnames cache hit/miss events. `get-crl` and\n   `get-crl-with-metadata` have separate timers because their latency\n   profiles differ: `get-crl` is a single PEM read under a read lock, while\n   `get-crl-with-metadata` additionally computes the CRL number and file\n   mtime, and may re-parse the CRL on a cache miss. `cert-revoked` and\n   `revoked-serials` serve the per-request status check hot path; on a cache\n   hit they are O(1) hash-set membership tests with no parse or PEM I/O."), RT.keyword(null, "line"), (39), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
const__30 = ((Var)RT.var("galvotor.services.ca.filesystem-storage-metrics", "v1-status"));
const__33 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "sign-timer"), Symbol.intern(null, "claim-timer"), Symbol.intern(null, "update-crl-timer"), Symbol.intern(null, "store-cert-timer"), Symbol.intern(null, "get-cert-timer"), Symbol.intern(null, "cert-exists-timer"), Symbol.intern(null, "get-crl-timer"), Symbol.intern(null, "get-crl-with-metadata-timer"), Symbol.intern(null, "cert-revoked-timer"), Symbol.intern(null, "revoked-serials-timer"), Symbol.intern(null, "crl-hits"), Symbol.intern(null, "crl-misses"), Symbol.intern(null, "cert-hits"), Symbol.intern(null, "cert-misses"))), Symbol.intern(null, "!cacrl-cache"), Symbol.intern(null, "!infra-crl-cache"), Symbol.intern(null, "ca-initialized?-fn"), Symbol.intern(null, "level"))})), RT.keyword(null, "doc"), ("TK status callback for the ca-storage service key.\n   Info level: backend identifier, ca-initialized?, CRL cache freshness\n     (last-known mtime for each CRL cache entry as an ISO-8601 string, or\n     nil when the cache has not yet been populated).\n   Debug level: per-operation latency mean values (sign-with-ca-key, claim-serial,\n     update-crl, store-certificate, get-certificate, certificate-exists, get-crl,\n     get-crl-with-metadata, cert-revoked, revoked-serials), CRL cache hit/miss counts,\n     and signed-certnames cache hit/miss counts. Note: signed-certnames-cache-misses\n     counts all non-hit lookups including requests for certnames not in storage;\n     it is not limited to certnames that exist on disk but are absent from the cache."), RT.keyword(null, "line"), (74), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/filesystem_storage_metrics.clj")));
}

// Rethrows a checked throwable without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
// The unchecked cast to T lets a checked exception escape without a throws clause. The
// RuntimeException return type exists only so callers can write throw rethrow$(...).
throw (T) thrown;
}
}
