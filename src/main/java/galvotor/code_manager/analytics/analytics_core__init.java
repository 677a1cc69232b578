/*
 * Loads the analytics-core namespace into the Clojure runtime. The static block first fills the
 * const fields through __init0, then pushes namespace and class-loader bindings, runs load() and
 * pops those bindings even when loading throws. load() makes the namespace current, runs its
 * loading function and a transaction-wrapped function, then sets metadata and binds a root for
 * three vars: the CheckinRequirements schema map, send-analytics-and-log-errors and time-body.
 * load() reads the const fields, so __init0 must run before it.
 */
package galvotor.code_manager.analytics;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for galvotor.code-manager.analytics.analytics-core. Its static block sets the
 * constants and then defines the schema, the send function and the timing function.
 */
public class analytics_core__init {
/**
 * Holds clojure.core/in-ns; load() calls its raw root with const__1 to make this namespace current
 * before any var is bound.
 */
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__10;
public static Var const__11;
public static Keyword const__12;
public static Keyword const__13;
public static Var const__14;
public static Keyword const__15;
public static Keyword const__16;
public static Keyword const__17;
public static Var const__18;
public static Var const__19;
public static Var const__20;
public static AFn const__24;
public static Var const__25;
public static AFn const__28;

public static void load() {
    try {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new analytics_core$loading__6814__auto____52945().invoke();
        Symbol nsName = ((Symbol)const__1);
        // const__1 is the analytics-core symbol and const__2 is clojure.core, so this test is true
        // and the transaction below always runs during loading.
        if(!nsName.equals(const__2))
        {
        // LockingTransaction runs the function inside a Clojure STM transaction and retries it on
        // conflict.
        LockingTransaction.runInTransaction(new analytics_core$fn__52947());
        }
        Var checkinRequirementsVar = const__3;
        // Metadata goes on before bindRoot, so the var already carries its source position and doc
        // string by the time it has a value.
        checkinRequirementsVar.setMeta((IPersistentMap)const__10);
        // Binds a schema map with three entries: an optional :ssl-opts key whose value must map
        // :ssl-key, :ssl-cert and :ssl-ca-cert to strings, an :analytics-url that may be a string
        // or nil, and an Any-to-Any entry so other keys are accepted.
        checkinRequirementsVar.bindRoot(RT.map(((IFn)const__11.getRawRoot()).invoke(const__12), RT.mapUniqueKeys(const__13, const__14.getRawRoot(), const__15, const__14.getRawRoot(), const__16, const__14.getRawRoot()), const__17, ((IFn)const__18.getRawRoot()).invoke(const__14.getRawRoot()), const__19.getRawRoot(), const__19.getRawRoot()));
        // Runs between bindings, so CheckinRequirements already has its root while
        // send-analytics-and-log-errors does not yet.
        new analytics_core$fn__52954().invoke();
        Var sendAnalyticsVar = const__20;
        sendAnalyticsVar.setMeta((IPersistentMap)const__24);
        sendAnalyticsVar.bindRoot(new analytics_core$send_analytics_and_log_errors());
        new analytics_core$fn__52985().invoke();
        Var timeBodyVar = const__25;
        timeBodyVar.setMeta((IPersistentMap)const__28);
        timeBodyVar.bindRoot(new analytics_core$time_body());
    } catch (Throwable thrown) {
        throw rethrow(thrown);
    }
}

public static void __init0() {
    const__0 = (Var)RT.var("clojure.core", "in-ns");
    const__1 = (AFn)Symbol.intern((String)null, "galvotor.code-manager.analytics.analytics-core");
    const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
    const__3 = (Var)RT.var("galvotor.code-manager.analytics.analytics-core", "CheckinRequirements");
    const__10 = (AFn)RT.map(RT.keyword((String)null, "line"), 8, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/analytics/analytics_core.clj", RT.keyword((String)null, "doc"), "These are various file paths and variables required to create a checkin.");
    const__11 = (Var)RT.var("schema.core", "optional-key");
    const__12 = (Keyword)RT.keyword((String)null, "ssl-opts");
    const__13 = (Keyword)RT.keyword((String)null, "ssl-key");
    const__14 = (Var)RT.var("schema.core", "Str");
    const__15 = (Keyword)RT.keyword((String)null, "ssl-cert");
    const__16 = (Keyword)RT.keyword((String)null, "ssl-ca-cert");
    const__17 = (Keyword)RT.keyword((String)null, "analytics-url");
    const__18 = (Var)RT.var("schema.core", "maybe");
    const__19 = (Var)RT.var("schema.core", "Any");
    const__20 = (Var)RT.var("galvotor.code-manager.analytics.analytics-core", "send-analytics-and-log-errors");
    const__24 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"config")), Symbol.intern((String)null, ((String)"event")), Symbol.intern((String)null, ((String)"query-params")))})), RT.keyword((String)null, "line"), 30, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/analytics/analytics_core.clj");
    const__25 = (Var)RT.var("galvotor.code-manager.analytics.analytics-core", "time-body");
    const__28 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"f")))})), RT.keyword((String)null, "doc"), "Return time it took to run function and function output.\n  Format nanoseconds into milliseconds rounding up", RT.keyword((String)null, "line"), 50, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/analytics/analytics_core.clj");
}

// Rethrows any throwable unchanged, without wrapping checked exceptions.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so a checked exception escapes
    // undeclared; the return type only lets callers write throw rethrow(...).
    throw (T) thrown;
}

static {
    __init0();
    // pushNSandLoader pushes thread bindings, including the current namespace and this class's
    // loader, and the finally block pops them whether load() returns or throws.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.analytics.analytics_core__init").getClassLoader());
    try {
    	load();
    } finally {
        Var.popThreadBindings();
    }
}
}
