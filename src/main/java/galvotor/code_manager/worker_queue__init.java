/*
 * Loads the worker-queue namespace into the Clojure runtime. The static block fills the const
 * fields through __init0, pushes namespace and class-loader bindings, runs load() and pops those
 * bindings in a finally block. load() makes the namespace current and runs its loading function.
 * Because the namespace is not clojure.core, it also runs a transaction-wrapped function. It then
 * sets metadata and binds roots in order: deploy-counter as an atom of 0, initial-worker-state as
 * a map with queue and status entries, and seven function vars. schedule-deploy receives metadata
 * only. Each var gets its metadata before its root, and load() depends on __init0 having filled
 * every const field first.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for galvotor.code-manager.worker-queue. Running the static initializer
 * creates every var in the namespace and binds its root, so its constants must be set before
 * load() reads them.
 */
public class worker_queue__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Var const__10;
/**
 * Boxed Long zero, kept as Object so it can be handed straight to atom as the counter's starting
 * value.
 */
public static Object const__11;
public static Var const__12;
public static AFn const__14;
public static Keyword const__15;
public static Var const__16;
public static Keyword const__17;
public static Var const__18;
public static AFn const__23;
public static Var const__24;
public static AFn const__27;
public static Var const__28;
public static AFn const__31;
public static Var const__32;
public static AFn const__35;
public static Var const__36;
public static AFn const__39;
public static Var const__40;
public static AFn const__43;
public static Var const__44;
public static AFn const__47;
public static Var const__48;
public static AFn const__51;

public static void load() {
    try {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        new worker_queue$loading__6814__auto____53043().invoke();
        Symbol nsName = ((Symbol)const__1);
        // Always true here, since const__1 names worker-queue rather than clojure.core.
        if(!nsName.equals(const__2))
        {
        // The function runs inside an STM transaction, which LockingTransaction retries on
        // conflict.
        LockingTransaction.runInTransaction(new worker_queue$fn__53172());
        }
        Var deployCounterVar = const__3;
        deployCounterVar.setMeta((IPersistentMap)const__9);
        // deploy-counter's root becomes a new atom holding 0L, so callers share and update one
        // counter through the atom rather than by rebinding the var.
        deployCounterVar.bindRoot(((IFn)const__10.getRawRoot()).invoke(const__11));
        Var initialWorkerStateVar = const__12;
        initialWorkerStateVar.setMeta((IPersistentMap)const__14);
        // Starting state: :queue holds an empty ordered-map, which iterates in insertion order so
        // queued jobs keep their arrival order, and :status holds an empty map of worker statuses.
        initialWorkerStateVar.bindRoot(RT.mapUniqueKeys(const__15, ((IFn)const__16.getRawRoot()).invoke(), const__17, PersistentArrayMap.EMPTY));
        Var setWorkerStatusVar = const__18;
        setWorkerStatusVar.setMeta((IPersistentMap)const__23);
        setWorkerStatusVar.bindRoot(new worker_queue$set_worker_status());
        Var setQueueVar = const__24;
        setQueueVar.setMeta((IPersistentMap)const__27);
        setQueueVar.bindRoot(new worker_queue$set_queue());
        Var getInProgressVar = const__28;
        getInProgressVar.setMeta((IPersistentMap)const__31);
        getInProgressVar.bindRoot(new worker_queue$get_in_progress());
        Var scheduleDeployVar = const__32;
        // schedule-deploy gets metadata marked :declared true but no root binding in this loader,
        // so the var exists for the functions bound below to refer to before it has a value.
        scheduleDeployVar.setMeta((IPersistentMap)const__35);
        Var enqueueVar = const__36;
        enqueueVar.setMeta((IPersistentMap)const__39);
        // Argument order differs across these vars: enqueue, dequeue and finished take the job or
        // worker name first and worker-state second, while set-worker-status and set-queue take
        // the state first.
        enqueueVar.bindRoot(new worker_queue$enqueue());
        Var dequeueVar = const__40;
        dequeueVar.setMeta((IPersistentMap)const__43);
        dequeueVar.bindRoot(new worker_queue$dequeue());
        Var finishedVar = const__44;
        finishedVar.setMeta((IPersistentMap)const__47);
        finishedVar.bindRoot(new worker_queue$finished());
        Var deployFromQueueVar = const__48;
        deployFromQueueVar.setMeta((IPersistentMap)const__51);
        // deploy-from-queue takes deploy-fn and cleanup-fn in addition to worker-name and
        // worker-state, as its arglists metadata records.
        deployFromQueueVar.bindRoot(new worker_queue$deploy_from_queue());
    } catch (Throwable thrown) {
        throw rethrow(thrown);
    }
}

/**
 * Interns every var, keyword and symbol that load() uses; RT.var creates a var with no root when
 * none exists, so the vars of this namespace stay unbound until load() runs.
 */
public static void __init0() {
    const__0 = (Var)RT.var("clojure.core", "in-ns");
    const__1 = (AFn)Symbol.intern((String)null, "galvotor.code-manager.worker-queue");
    const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
    const__3 = (Var)RT.var("galvotor.code-manager.worker-queue", "deploy-counter");
    const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 8, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__10 = (Var)RT.var("clojure.core", "atom");
    const__11 = 0L;
    const__12 = (Var)RT.var("galvotor.code-manager.worker-queue", "initial-worker-state");
    const__14 = (AFn)RT.map(RT.keyword((String)null, "line"), 11, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__15 = (Keyword)RT.keyword((String)null, "queue");
    // The var is only looked up here, so flatland.ordered.map must have a root for ordered-map by
    // the time initial-worker-state is bound, or the call has nothing to invoke.
    const__16 = (Var)RT.var("flatland.ordered.map", "ordered-map");
    const__17 = (Keyword)RT.keyword((String)null, "status");
    const__18 = (Var)RT.var("galvotor.code-manager.worker-queue", "set-worker-status");
    const__23 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"state")), Symbol.intern((String)null, ((String)"worker-name")), Symbol.intern((String)null, ((String)"status")))})), RT.keyword((String)null, "doc"), "Given a worker-state map, assign the given worker-name the given status value and return the new state", RT.keyword((String)null, "line"), 15, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__24 = (Var)RT.var("galvotor.code-manager.worker-queue", "set-queue");
    const__27 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"state")), Symbol.intern((String)null, ((String)"new-queue")))})), RT.keyword((String)null, "doc"), "Given a worker-state map, set the value of the queue to the given value and return the new state", RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__28 = (Var)RT.var("galvotor.code-manager.worker-queue", "get-in-progress");
    const__31 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"state")))})), RT.keyword((String)null, "doc"), "Given a worker-state atom, return a set of all environment names currently being deployed", RT.keyword((String)null, "line"), 25, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__32 = (Var)RT.var("galvotor.code-manager.worker-queue", "schedule-deploy");
    const__35 = (AFn)RT.map(RT.keyword((String)null, "declared"), Boolean.TRUE, RT.keyword((String)null, "line"), 33, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__36 = (Var)RT.var("galvotor.code-manager.worker-queue", "enqueue");
    // These doc strings describe the intended behaviour: enqueue ignores an environment that is
    // already queued, and dequeue leaves the worker's status nil when every queued item is blocked
    // by another worker.
    const__39 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"new-job")), Symbol.intern((String)null, ((String)"worker-state")))})), RT.keyword((String)null, "doc"), "Add given environment name to the queue of worker-state,\n  unless the given environment is already in the queue.\n  Returns the queued job for the given environment.", RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__40 = (Var)RT.var("galvotor.code-manager.worker-queue", "dequeue");
    const__43 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"worker-name")), Symbol.intern((String)null, ((String)"worker-state")))})), RT.keyword((String)null, "doc"), "Finds the first un-blocked item in the queue of worker-state and sets worker-name's status inside worker-state to\n  that item. If all items in queue are blocked, worker-name's status will remain nil. (Blocked in this case means\n  already being deployed by another worker.)", RT.keyword((String)null, "line"), 52, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__44 = (Var)RT.var("galvotor.code-manager.worker-queue", "finished");
    const__47 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"worker-name")), Symbol.intern((String)null, ((String)"worker-state")))})), RT.keyword((String)null, "doc"), "Reset the status of worker-name to nil inside of worker-state.", RT.keyword((String)null, "line"), 82, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
    const__48 = (Var)RT.var("galvotor.code-manager.worker-queue", "deploy-from-queue");
    const__51 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, ((String)"worker-name")), Symbol.intern((String)null, ((String)"worker-state")), Symbol.intern((String)null, ((String)"deploy-fn")), Symbol.intern((String)null, ((String)"cleanup-fn")))})), RT.keyword((String)null, "doc"), "Attempt to dequeue item from worker-state's queue and deploy it using deploy-fn.\n  If an unblocked item was found and it will be returned otherwise returns nil", RT.keyword((String)null, "line"), 88, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/code_manager/worker_queue.clj");
}

// Rethrows any throwable unchanged, without wrapping checked exceptions.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so checked exceptions leave load()
    // unwrapped and keep their original type.
    throw (T) thrown;
}

static {
    __init0();
    // Pushes thread bindings for the current namespace and this class's loader; the finally block
    // pops them so nothing leaks if load() throws.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.worker_queue__init").getClassLoader());
    try {
    	load();
    } finally {
        Var.popThreadBindings();
    }
}
}
