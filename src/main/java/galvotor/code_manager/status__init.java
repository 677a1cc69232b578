/*
 * Sets up the Clojure namespace galvotor.code-manager.status when the class is initialized. The
 * static block first fills the constant fields through __init0, then pushes thread bindings for
 * the namespace and class loader, runs load, and pops those bindings. load switches to the
 * namespace with in-ns and runs its loading function. Unless the namespace is clojure.core, it
 * also runs one more function inside an STM transaction. It then gives each var a metadata map and
 * binds its root to a new function object; __init0 writes the shared static fields and load only
 * reads them, so __init0 must come first.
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
 * Namespace loader for galvotor.code-manager.status. Loading this class runs the static block
 * once per class loader, which interns every var of the namespace and binds each to its function
 * object.
 */
public class status__init {
/**
 * Var for clojure.core/in-ns; load invokes its root value to make the status namespace current on
 * this thread.
 */
public static Var const__0;
/**
 * Symbol naming this namespace; load passes it to in-ns and also compares it with const__2.
 */
public static AFn const__1;
/**
 * Symbol for clojure.core, used only for the equality check that guards the transaction step in
 * load.
 */
public static AFn const__2;
/**
 * Each Var field pairs with the AFn field declared after it, which holds that var's metadata map;
 * load reads the two together.
 */
public static Var const__3;
public static AFn const__11;
public static Var const__12;
public static AFn const__16;
public static Var const__17;
public static AFn const__20;
public static Var const__21;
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

static{
// Must run before load, because load dereferences these fields and would hit a
// NullPointerException on any field still null.
__init0();
// Pushes thread bindings for the current namespace and the class loader, so the in-ns call inside
// load changes only this thread's binding.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.status__init").getClassLoader());
try {
load();
}
finally {
 // Runs even when load throws, so the bindings pushed above never stay on the initializing thread.
 Var.popThreadBindings();
}
}

/**
 * Every var below is bound in a fixed order: metadata first, then the root function. Calling load
 * again rebinds each root to a newly created function object.
 */
public static void load() {
try {
((IFn)( const__0.getRawRoot())).invoke(const__1);
((IFn)(new status$loading__6814__auto____54779())).invoke();
// With the values __init0 assigns, the two symbols differ (galvotor.code-manager.status versus
// clojure.core), so the transaction function runs here.
if(!(((Symbol)const__1).equals(const__2)))LockingTransaction.runInTransaction((Callable)new status$fn__54781());
 final Var makeStatusVar =  const__3;
// The map carries arglists and location entries. Clojure's setMeta also adds the var's name and
// namespace to the map it installs.
makeStatusVar.setMeta((IPersistentMap)const__11);
// bindRoot sets the value that every thread sees when it has no dynamic binding, so the function
// becomes callable through the var from here on.
makeStatusVar.bindRoot(new status$make_status());
 final Var overallStateVar =  const__12;
overallStateVar.setMeta((IPersistentMap)const__16);
overallStateVar.bindRoot(new status$overall_state());
 final Var histoMapVar =  const__17;
histoMapVar.setMeta((IPersistentMap)const__20);
histoMapVar.bindRoot(new status$histo_map());
 final Var snapVar =  const__21;
snapVar.setMeta((IPersistentMap)const__24);
snapVar.bindRoot(new status$snap());
 final Var getTimerVar =  const__25;
getTimerVar.setMeta((IPersistentMap)const__28);
getTimerVar.bindRoot(new status$get_timer());
 final Var updateTimerVar =  const__29;
updateTimerVar.setMeta((IPersistentMap)const__32);
updateTimerVar.bindRoot(new status$update_timer());
 final Var formatDeploymentMetricsVar =  const__33;
formatDeploymentMetricsVar.setMeta((IPersistentMap)const__36);
formatDeploymentMetricsVar.bindRoot(new status$format_deployment_metrics());
 final Var statusVar =  const__37;
statusVar.setMeta((IPersistentMap)const__40);
statusVar.bindRoot(new status$status());
 final Var updateStatusVar =  const__41;
updateStatusVar.setMeta((IPersistentMap)const__44);
updateStatusVar.bindRoot(new status$update_status_BANG_());
 final Var addAlertVar =  const__45;
addAlertVar.setMeta((IPersistentMap)const__48);
addAlertVar.bindRoot(new status$add_alert_BANG_());
 final Var clearAlertsVar =  const__49;
clearAlertsVar.setMeta((IPersistentMap)const__52);
clearAlertsVar.bindRoot(new status$clear_alerts_BANG_());
}
catch (Throwable thrown) {
 // sneakyThrow never returns; the throw keyword only satisfies Java's flow rules. The original
 // throwable reaches the class initializer unchanged.
 throw sneakyThrow(thrown);
}
}

/**
 * Builds every constant that load reads. RT.var returns the named var and interns it in its
 * namespace if it does not exist yet. RT.map pairs keyword keys with values to form each metadata
 * map.
 */
public static void __init0(){
 const__0 =(Var)RT.var("clojure.core", "in-ns");
 const__1 =(AFn)Symbol.intern(null, "galvotor.code-manager.status");
 const__2 =(AFn)Symbol.intern(null, "clojure.core");
 const__3 =(Var)RT.var("galvotor.code-manager.status", "make-status");
 // The arglists entry holds one empty tuple, recording that make-status takes no arguments.
 const__11 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create()})),  RT.keyword(null, "line"), 8,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__12 =(Var)RT.var("galvotor.code-manager.status", "overall-state");
 // Arglists record two parameters, cm-state and fss-state; the doc entry is plain data attached to
 // the var and has no effect on behaviour here.
 const__16 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "cm-state"),Symbol.intern(null, "fss-state"))})),  RT.keyword(null, "doc"), "Determine the state of the service and all service dependencies.",  RT.keyword(null, "line"), 17,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__17 =(Var)RT.var("galvotor.code-manager.status", "histo-map");
 const__20 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "snapshot"))})),  RT.keyword(null, "doc"), "These values will be in nanoseconds, convert to milliseconds. Returns nil if snapshot is nil.",  RT.keyword(null, "line"), 24,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__21 =(Var)RT.var("galvotor.code-manager.status", "snap");
 const__24 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "metrics"),Symbol.intern(null, "k"))})),  RT.keyword(null, "doc"), "Returns the Snapshot for the timer registered under key k in metrics,\n  or nil (logging at :debug) if no timer is registered for that key.\n  Uses :debug rather than :warn because snap is called on every /status request.",  RT.keyword(null, "line"), 33,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__25 =(Var)RT.var("galvotor.code-manager.status", "get-timer");
 const__28 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "metrics"),Symbol.intern(null, "k"))})),  RT.keyword(null, "doc"), "Starts and returns a Timer$Context for the timer registered under key k in metrics,\n  or nil (logging at :debug) if no timer is registered for that key.",  RT.keyword(null, "line"), 42,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__29 =(Var)RT.var("galvotor.code-manager.status", "update-timer");
 const__32 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "metrics"),Symbol.intern(null, "k"),Symbol.intern(null, "amount"))})),  RT.keyword(null, "line"), 50,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__33 =(Var)RT.var("galvotor.code-manager.status", "format-deployment-metrics");
 const__36 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "metrics"))})),  RT.keyword(null, "line"), 58,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__37 =(Var)RT.var("galvotor.code-manager.status", "status");
 // status takes four parameters: status-atom, fss-status-fn, metrics and level.
 const__40 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "status-atom"),Symbol.intern(null, "fss-status-fn"),Symbol.intern(null, "metrics"),Symbol.intern(null, "level"))})),  RT.keyword(null, "line"), 84,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__41 =(Var)RT.var("galvotor.code-manager.status", "update-status!");
 // Three tuples give update-status! three arities: two arguments (status-atom, new-state), three
 // (adding new-status) and four (adding new-alerts).
 const__44 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "status-atom"),Symbol.intern(null, "new-state")),Tuple.create(Symbol.intern(null, "status-atom"),Symbol.intern(null, "new-state"),Symbol.intern(null, "new-status")),Tuple.create(Symbol.intern(null, "status-atom"),Symbol.intern(null, "new-state"),Symbol.intern(null, "new-status"),Symbol.intern(null, "new-alerts"))})),  RT.keyword(null, "doc"), "Update the status atom with new state and optionally new status and alerts",  RT.keyword(null, "line"), 96,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__45 =(Var)RT.var("galvotor.code-manager.status", "add-alert!");
 const__48 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "status-atom"),Symbol.intern(null, "new-alert"))})),  RT.keyword(null, "doc"), "Append a new alert onto the alerts vector of the given status-atom",  RT.keyword(null, "line"), 109,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
 const__49 =(Var)RT.var("galvotor.code-manager.status", "clear-alerts!");
 const__52 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "status-atom"))})),  RT.keyword(null, "doc"), "Reset the alerts vector of the given status-atom",  RT.keyword(null, "line"), 114,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/status.clj");
}

// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
 // The cast to T is erased at runtime, so the throwable is thrown as is, and a checked exception
 // passes through without a throws clause at the call site.
 throw (T) thrown;
}
}
