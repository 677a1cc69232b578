/*
 * Loads the namespace galvotor.services.ca.storage-metrics-common when the class is initialized.
 * Once __init0 has filled the constants, load switches to the namespace, resets its doc metadata
 * and runs its loading function. It then binds one var, assert-no-metric-prefix-override!, to a
 * new function instance that takes a single argument, get-in-config. Bindings are pushed before
 * load and popped after it, in that order.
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

public class storage_metrics_common__init {
/**
 * clojure.core/in-ns, invoked first in load so the namespace is current before the var is bound.
 */
public static Var const__0;
public static AFn const__1;
public static AFn const__3;
public static AFn const__4;
public static Var const__5;
/**
 * Metadata for the only var here, with an arglist of one parameter, a doc string and source
 * position.
 */
public static AFn const__13;

static {
__init0();
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.services.ca.storage_metrics_common__init").getClassLoader());
// popThreadBindings in finally undoes the push even when load fails, so the namespace binding does
// not stay on the initializing thread.
try{load();} finally {clojure.lang.Var.popThreadBindings();}
}

static public void load() {
try {
((IFn)(const__0.getRawRoot())).invoke(const__1);
((AReference)(Namespace.find((Symbol)(const__1)))).resetMeta(((IPersistentMap)(const__3)));
((IFn)(new storage_metrics_common$loading__6814__auto____71221())).invoke();
// The transaction is skipped only for clojure.core. This namespace symbol differs, so it always
// runs.
if (!((Symbol)(const__1)).equals(const__4)) {
LockingTransaction.runInTransaction(((Callable)(new storage_metrics_common$fn__71223())));
}
// var: #'galvotor.services.ca.storage-metrics-common/assert-no-metric-prefix-override!
const__5.setMeta(((IPersistentMap)(const__13)));
// The function instance is created once and shared through the var's root. Its doc says it throws
// when a custom metric prefix is configured for the registry.
const__5.bindRoot(new storage_metrics_common$assert_no_metric_prefix_override_BANG_());
} catch (Throwable undeclared$) {
throw rethrow$(undeclared$);
}
}

static public void __init0() {
const__0 = ((Var)RT.var("clojure.core", "in-ns"));
// Interned without a namespace part. Symbol equality ignores metadata, so the comparison with
// const__4 depends only on the name.
const__1 = (AFn)((IObj)(Symbol.intern(null, "galvotor.services.ca.storage-metrics-common"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "doc"), ("Shared init-time helpers for the CA storage backends' metric registration.")))));
const__3 = (AFn)(RT.map(RT.keyword(null, "doc"), ("Shared init-time helpers for the CA storage backends' metric registration.")));
const__4 = (AFn)(Symbol.intern(null, "clojure.core"));
const__5 = ((Var)RT.var("galvotor.services.ca.storage-metrics-common", "assert-no-metric-prefix-override!"));
const__13 = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "get-in-config"))})), RT.keyword(null, "doc"), ("Throws when the operator has configured a custom `:metric-prefix` for the\n   `:puppetserver` metrics registry.\n\n   Both CA storage backends register metrics via `metrics/host-metric-name`,\n   which hardcodes the `galvotor.<server-id>.` prefix. trapperkeeper-metrics'\n   allowlist filter, however, prepends the configured `:metric-prefix` (or\n   `galvotor.<server-id>` when unset) to each allowlist entry before\n   exact-matching against registered names. If `:metric-prefix` is set, the\n   filter looks for `<custom-prefix>.<allowlist-entry>` while the metric is\n   actually registered as `galvotor.<server-id>.<allowlist-entry>` —\n   silently dropping every CA-storage metric from filtered reporters\n   (Graphite, etc.).\n\n   PE does not currently set `:metric-prefix` for the `:puppetserver`\n   registry, but the coupling is fragile: introducing the knob anywhere in\n   PE's metrics config would silently break filtered metric output for the\n   entire CA storage namespace. Failing init loudly is preferable to a\n   silent metric drop. See PE-43950 for the broader fix (replacing\n   `host-metric-name` with a metric-prefix-aware helper)."), RT.keyword(null, "line"), (6), RT.keyword(null, "column"), (1), RT.keyword(null, "file"), ("galvotor/services/ca/storage_metrics_common.clj")));
}

// Rethrows a checked throwable without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
// The cast is unchecked, so the original throwable, checked or not, propagates unchanged out of
// load.
throw (T) thrown;
}
}
