/*
 * Loads the shell-workers namespace into the Clojure runtime. The static block runs __init0 to
 * intern every var and build each metadata map, then pushes namespace and loader bindings and
 * calls load. load makes the namespace current and runs its loading step. It then gives each var
 * its metadata and binds its root to a function object or a computed value. The static fields are
 * written once by __init0 and only read afterwards, so __init0 must finish before load starts.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Namespace loader for galvotor.code-manager.shell-workers. Every var and metadata map is built
 * in __init0 before load runs, so load only looks values up and binds them.
 */
public class shell_workers__init {
/**
 * The in-ns var from clojure.core, invoked first in load to make this namespace current.
 */
public static Var const__0;
/**
 * const__1 names this namespace and const__2 names clojure.core; load compares the two to decide
 * whether the transaction step runs.
 */
public static AFn const__1;
public static AFn const__2;
/**
 * The enqueue-execute var, which receives metadata twice: the declared map first and the full map
 * at the end of load.
 */
public static Var const__3;
/**
 * Metadata holding only :declared true and a source position, used for both forward-declared vars.
 */
public static AFn const__10;
public static Var const__11;
public static AFn const__12;
public static Var const__13;
public static AFn const__17;
public static Var const__18;
public static AFn const__21;
public static Var const__22;
public static AFn const__26;
public static Var const__27;
public static AFn const__29;
/**
 * The clojure.core atom var, paired with const__31 (Long 0) to create the initial value of
 * pool-factory-counter.
 */
public static Var const__30;
public static Object const__31;
public static Var const__32;
public static AFn const__35;
public static Var const__36;
public static AFn const__38;
/**
 * const__39 to const__41 are the keywords of the shutdown-error map; const__40 is
 * namespace-qualified while the other two are plain.
 */
public static Keyword const__39;
public static Keyword const__40;
public static Keyword const__41;
/**
 * Vars for the translate and system-locale functions, resolved only when shutdown-error is built.
 */
public static Var const__42;
public static Var const__43;
public static Var const__44;
public static AFn const__47;
public static Var const__48;
public static AFn const__51;
public static Var const__52;
public static AFn const__55;
public static Var const__56;
public static AFn const__59;
public static Var const__60;
public static AFn const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__70;
public static AFn const__73;

static {
	__init0();
	// pushNSandLoader installs thread bindings for the current namespace and class loader, and the
	// finally block pops them. Without the pop, the loading thread would keep these bindings after
	// a failed load.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.shell_workers__init").getClassLoader());
	try{load();
	}finally{
		clojure.lang.Var.popThreadBindings();
	}
}

/**
 * Binds every var in a fixed order, reading the fields prepared by __init0; calling it before
 * __init0 would dereference null fields.
 */
public static void load(){
	try{
	((IFn)(const__0 .getRawRoot())).invoke(const__1);
	((IFn)( new shell_workers$loading__6814__auto____55382())).invoke();
	// The two symbols are distinct, so the transaction step runs whenever this namespace loads; it
	// is skipped only for clojure.core itself.
	if(!(((Symbol)(const__1)).equals(const__2))){
		// runInTransaction runs the callable inside an STM transaction, so any ref changes it
		// makes are applied together.
		LockingTransaction.runInTransaction((Callable)( new shell_workers$fn__55384()));
		}
	// forward-declared vars receive their metadata before any definitions
	const__3 .setMeta((IPersistentMap)const__10);
	// Both forward-declared vars have metadata before any function is bound, so code bound in
	// between can refer to them while their roots are still unset.
	const__11 .setMeta((IPersistentMap)const__12);
	// Each var is read from its static field into a final local before use; this changes nothing
	// about which var is updated.
	final Var const__13 = shell_workers__init.const__13;
	const__13 .setMeta((IPersistentMap)const__17);
	// The function takes config and worker-name, as its arglists metadata records.
	const__13 .bindRoot(( new shell_workers$cachedir_for_worker()));
	final Var const__18 = shell_workers__init.const__18;
	const__18 .setMeta((IPersistentMap)const__21);
	const__18 .bindRoot(( new shell_workers$delete_cache_dir_fn()));
	final Var const__22 = shell_workers__init.const__22;
	const__22 .setMeta((IPersistentMap)const__26);
	const__22 .bindRoot(( new shell_workers$build_worker_thread_factory()));
	final Var const__27 = shell_workers__init.const__27;
	const__27 .setMeta((IPersistentMap)const__29);
	// The root is a new atom holding 0, created each time the namespace loads, so loading again
	// resets pool-factory-counter to 0.
	const__27 .bindRoot(((IFn)(const__30 .getRawRoot())).invoke(const__31));
	final Var const__32 = shell_workers__init.const__32;
	const__32 .setMeta((IPersistentMap)const__35);
	// The init-pool var gets its metadata and function object here, after the thread factory
	// builder is bound.
	const__32 .bindRoot(( new shell_workers$init_pool()));
	final Var const__36 = shell_workers__init.const__36;
	const__36 .setMeta((IPersistentMap)const__38);
	// shutdown-error is a map built once, at load time, with :kind
	// :galvotor.code-manager/shutdown-error and a :msg. The message is translated in the system
	// locale in effect while the namespace loads, not the locale of any later request.
	const__36 .bindRoot(RT.mapUniqueKeys(const__39, const__40,const__41, ((IFn)(const__42 .getRawRoot())).invoke("galvotor.code_manager.shell_workers",((IFn)(const__43 .getRawRoot())).invoke(), "Deploy canceled because service is shutting down.")));
	final Var const__44 = shell_workers__init.const__44;
	const__44 .setMeta((IPersistentMap)const__47);
	// flush-queue takes worker-state and deploys, as its arglists metadata records.
	const__44 .bindRoot(( new shell_workers$flush_queue()));
	final Var const__48 = shell_workers__init.const__48;
	const__48 .setMeta((IPersistentMap)const__51);
	// shutdown-pool takes a pool, worker-state, deploys and a timeout.
	const__48 .bindRoot(( new shell_workers$shutdown_pool()));
	final Var const__52 = shell_workers__init.const__52;
	const__52 .setMeta((IPersistentMap)const__55);
	// build-deploy-fn takes context and flags.
	const__52 .bindRoot(( new shell_workers$build_deploy_fn()));
	final Var const__56 = shell_workers__init.const__56;
	const__56 .setMeta((IPersistentMap)const__59);
	// build-cleanup-fn takes config and metrics.
	const__56 .bindRoot(( new shell_workers$build_cleanup_fn()));
	final Var const__60 = shell_workers__init.const__60;
	const__60 .setMeta((IPersistentMap)const__63);
	// build-queue-fn's metadata lists two arities, so its function object accepts either a context
	// alone or a context together with a deploy-type.
	const__60 .bindRoot(( new shell_workers$build_queue_fn()));
	final Var const__3 = shell_workers__init.const__3;
	// setMeta replaces the earlier map, so the :declared flag is dropped and arglists and doc take
	// its place.
	const__3 .setMeta((IPersistentMap)const__66);
	const__3 .bindRoot(( new shell_workers$enqueue_execute()));
	final Var const__67 = shell_workers__init.const__67;
	const__67 .setMeta((IPersistentMap)const__70);
	// The deploy-from-queue-execute var is bound to its function object here, between the two
	// forward-declared vars.
	const__67 .bindRoot(( new shell_workers$deploy_from_queue_execute()));
	final Var const__11 = shell_workers__init.const__11;
	const__11 .setMeta((IPersistentMap)const__73);
	// execute-deploy is bound last. Until this line, a call through its var would find no root.
	const__11 .bindRoot(( new shell_workers$execute_deploy()));
	}catch(Throwable undeclared$){
		// Any throwable, checked or not, leaves load unchanged and unwrapped through rethrow$.
		throw rethrow$(undeclared$);
	}
}

/**
 * RT.var interns each var in its namespace, creating it if absent, so later lookups by name return
 * these same objects.
 */
public static void __init0() {
	const__0 = ((Var)(RT.var("clojure.core","in-ns")));
	const__1 = (AFn)(Symbol.intern(null,"galvotor.code-manager.shell-workers"));
	const__2 = (AFn)(Symbol.intern(null,"clojure.core"));
	const__3 = ((Var)(RT.var("galvotor.code-manager.shell-workers","enqueue-execute")));
	const__10 = (AFn)((AFn)(RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(15), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__11 = ((Var)(RT.var("galvotor.code-manager.shell-workers","execute-deploy")));
	const__12 = (AFn)((AFn)(RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(15), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__13 = ((Var)(RT.var("galvotor.code-manager.shell-workers","cachedir-for-worker")));
	// Arglists are stored as a list holding one tuple of symbols per arity; this function has a
	// single arity of two parameters.
	const__17 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"config"), Symbol.intern(null,"worker-name")) }))), RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__18 = ((Var)(RT.var("galvotor.code-manager.shell-workers","delete-cache-dir-fn")));
	const__21 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"cache-dir")) }))), RT.keyword(null, "line"), Integer.valueOf(21), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__22 = ((Var)(RT.var("galvotor.code-manager.shell-workers","build-worker-thread-factory")));
	const__26 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"factory-counter"), Symbol.intern(null,"worker-counter"), Symbol.intern(null,"worker-state"), Symbol.intern(null,"config")) }))), RT.keyword(null, "doc"), "Returns a ThreadFactory which generates a unique name for each thread created\n  and registers it inside the status of worker-state", RT.keyword(null, "line"), Integer.valueOf(28), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__27 = ((Var)(RT.var("galvotor.code-manager.shell-workers","pool-factory-counter")));
	const__29 = (AFn)((AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__30 = ((Var)(RT.var("clojure.core","atom")));
	// The boxed Long 0 becomes the initial atom value for pool-factory-counter.
	const__31 = ((Number)(Long.valueOf(0L)));
	const__32 = ((Var)(RT.var("galvotor.code-manager.shell-workers","init-pool")));
	const__35 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"config")) }))), RT.keyword(null, "doc"), "Returns a vector containing a thread pool and new worker-state atom", RT.keyword(null, "line"), Integer.valueOf(48), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__36 = ((Var)(RT.var("galvotor.code-manager.shell-workers","shutdown-error")));
	const__38 = (AFn)((AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(57), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__39 = ((Keyword)(RT.keyword(null, "kind")));
	const__40 = ((Keyword)(RT.keyword("galvotor.code-manager", "shutdown-error")));
	const__41 = ((Keyword)(RT.keyword(null, "msg")));
	const__42 = ((Var)(RT.var("galvotor.i18n.core","translate")));
	const__43 = ((Var)(RT.var("galvotor.i18n.core","system-locale")));
	const__44 = ((Var)(RT.var("galvotor.code-manager.shell-workers","flush-queue")));
	const__47 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"worker-state"), Symbol.intern(null,"deploys")) }))), RT.keyword(null, "doc"), "Marks deploys that are queued as done and synced and updates there status to\n  failed. TODO: this has races in it now but will probably go away if we add\n  persistence", RT.keyword(null, "line"), Integer.valueOf(61), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__48 = ((Var)(RT.var("galvotor.code-manager.shell-workers","shutdown-pool")));
	// The pool symbol carries :tag ExecutorService metadata, which records a type hint for that
	// parameter.
	const__51 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj)(Symbol.intern(null,"pool"))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null,"ExecutorService")))), Symbol.intern(null,"worker-state"), Symbol.intern(null,"deploys"), Symbol.intern(null,"timeout")) }))), RT.keyword(null, "doc"), "Signals pool to stop accepting new work and waits for active work to finish.\n  If timeout is reached before all workers have finished, workers will be\n  'interrupted' and this function will return. Logs the contents of\n  worker-state's queue after halting.", RT.keyword(null, "line"), Integer.valueOf(77), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__52 = ((Var)(RT.var("galvotor.code-manager.shell-workers","build-deploy-fn")));
	const__55 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"context"), Symbol.intern(null,"flags")) }))), RT.keyword(null, "doc"), "Returns a function that will run the deploy-generic function with updated\n  thread local information.", RT.keyword(null, "line"), Integer.valueOf(93), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__56 = ((Var)(RT.var("galvotor.code-manager.shell-workers","build-cleanup-fn")));
	const__59 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"config"), Symbol.intern(null,"metrics")) }))), RT.keyword(null, "doc"), "invoke a jgit cleancommand on all the cache repos for a worker.\n  TODO: We should move this functionality over to tk-scheduler", RT.keyword(null, "line"), Integer.valueOf(104), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__60 = ((Var)(RT.var("galvotor.code-manager.shell-workers","build-queue-fn")));
	// The second arity destructures config and metrics from its first argument, keeps the whole
	// map as context, and takes deploy-type after it.
	const__63 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"context")), Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null,"config"), Symbol.intern(null,"metrics")), RT.keyword(null, "as"), Symbol.intern(null,"context")), Symbol.intern(null,"deploy-type")) }))), RT.keyword(null, "doc"), "Returns a function that will queue a deploy using generic-deploy\n  inside worker-state to be executed by a worker from pool.", RT.keyword(null, "line"), Integer.valueOf(116), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	// The single arity takes a map destructured into shell-workers, deploys and metrics, followed
	// by four positional arguments.
	const__66 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null,"shell-workers"), Symbol.intern(null,"deploys"), Symbol.intern(null,"metrics"))), Symbol.intern(null,"env-name"), Symbol.intern(null,"deploy-fn"), Symbol.intern(null,"deploy-type"), Symbol.intern(null,"cleanup-fn")) }))), RT.keyword(null, "doc"), "Enqueue a job and execute a task via the pool to run it.\n  TODO: this will execute even if the job was already in the queue is less than\n  ideal.", RT.keyword(null, "line"), Integer.valueOf(130), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__67 = ((Var)(RT.var("galvotor.code-manager.shell-workers","deploy-from-queue-execute")));
	const__70 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"worker-context"), Symbol.intern(null,"deploy-fn"), Symbol.intern(null,"cleanup-fn")) }))), RT.keyword(null, "doc"), "Attempt to dequeue and deploy a job from the queue. If an unblocked job was\n  found, re-execute to consume the next job.", RT.keyword(null, "line"), Integer.valueOf(143), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
	const__73 = (AFn)((AFn)(RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"worker-context"), Symbol.intern(null,"deploy-fn"), Symbol.intern(null,"cleanup-fn")) }))), RT.keyword(null, "doc"), "Execute a deploy inside the thread pool.(may be queued in the thread pool)", RT.keyword(null, "line"), Integer.valueOf(160), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/code_manager/shell_workers.clj")));
}

// rethrows a checked throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	// The cast does not fail at run time, because T is erased. The original throwable therefore
	// propagates, while the declared RuntimeException return lets callers write throw
	// rethrow$(...).
	throw (T) thrown;
}

}
