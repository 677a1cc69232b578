/*
 * Sets up the Clojure namespace galvotor.code-manager.webhooks in the same way. __init0 fills the
 * constant fields, the static block pushes namespace and loader bindings around load, and load
 * switches namespace, runs the loading function and the guarded transaction function, then binds
 * each var. The vars turn webhook payloads into environment lists: four source kinds (tfs-git,
 * stash, bitbucket and bitbucket-server) each get a payload->env-list var and a change->env var.
 * github has only a payload->env-list var, next to gitref->env and prefix-envs.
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
 * Namespace loader for galvotor.code-manager.webhooks. Its static block interns each webhook
 * parsing var and binds it to its function object, once per class loader.
 */
public class webhooks__init {
/**
 * Var for clojure.core/in-ns; its root value is called with const__1 to make the webhooks
 * namespace current.
 */
public static Var const__0;
/**
 * Symbol naming the webhooks namespace, used for the in-ns call and the clojure.core comparison.
 */
public static AFn const__1;
public static AFn const__2;
/**
 * Var fields alternate with AFn fields holding their metadata maps; each pair is read together in
 * load.
 */
public static Var const__3;
public static AFn const__12;
public static Var const__13;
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
// Field setup has to happen first, since load reads every const field without a null check.
__init0();
// The pushed bindings make in-ns inside load affect only the current thread; the finally block
// below undoes them.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.webhooks__init").getClassLoader());
try {
load();
}
finally {
 // Pops the bindings even if load fails, leaving the thread's namespace as it was before loading.
 Var.popThreadBindings();
}
}

/**
 * Vars are handled one at a time, each getting its metadata and then its root. Reloading replaces
 * every root with a new function instance.
 */
public static void load() {
try {
((IFn)( const__0.getRawRoot())).invoke(const__1);
((IFn)(new webhooks$loading__6814__auto____55437())).invoke();
// The symbols differ with the values set in __init0, so the transaction function is invoked during
// this load.
if(!(((Symbol)const__1).equals(const__2)))LockingTransaction.runInTransaction((Callable)new webhooks$fn__55439());
 final Var prefixEnvsVar =  const__3;
prefixEnvsVar.setMeta((IPersistentMap)const__12);
// Once bindRoot returns, calls through the prefix-envs var reach this function object on any
// thread without a dynamic binding.
prefixEnvsVar.bindRoot(new webhooks$prefix_envs());
 final Var gitrefToEnvVar =  const__13;
gitrefToEnvVar.setMeta((IPersistentMap)const__16);
gitrefToEnvVar.bindRoot(new webhooks$gitref__GT_env());
 final Var githubToEnvListVar =  const__17;
githubToEnvListVar.setMeta((IPersistentMap)const__20);
githubToEnvListVar.bindRoot(new webhooks$github__GT_env_list());
 final Var tfsGitChangeToEnvVar =  const__21;
tfsGitChangeToEnvVar.setMeta((IPersistentMap)const__24);
tfsGitChangeToEnvVar.bindRoot(new webhooks$tfs_git_change__GT_env());
 final Var tfsGitToEnvListVar =  const__25;
tfsGitToEnvListVar.setMeta((IPersistentMap)const__28);
tfsGitToEnvListVar.bindRoot(new webhooks$tfs_git__GT_env_list());
 final Var stashChangeToEnvVar =  const__29;
stashChangeToEnvVar.setMeta((IPersistentMap)const__32);
stashChangeToEnvVar.bindRoot(new webhooks$stash_change__GT_env());
 final Var stashToEnvListVar =  const__33;
stashToEnvListVar.setMeta((IPersistentMap)const__36);
stashToEnvListVar.bindRoot(new webhooks$stash__GT_env_list());
 final Var bitbucketChangeToEnvVar =  const__37;
bitbucketChangeToEnvVar.setMeta((IPersistentMap)const__40);
bitbucketChangeToEnvVar.bindRoot(new webhooks$bitbucket_change__GT_env());
 final Var bitbucketToEnvListVar =  const__41;
bitbucketToEnvListVar.setMeta((IPersistentMap)const__44);
bitbucketToEnvListVar.bindRoot(new webhooks$bitbucket__GT_env_list());
 final Var bitbucketServerChangeToEnvVar =  const__45;
bitbucketServerChangeToEnvVar.setMeta((IPersistentMap)const__48);
bitbucketServerChangeToEnvVar.bindRoot(new webhooks$bitbucket_server_change__GT_env());
 final Var bitbucketServerToEnvListVar =  const__49;
bitbucketServerToEnvListVar.setMeta((IPersistentMap)const__52);
bitbucketServerToEnvListVar.bindRoot(new webhooks$bitbucket_server__GT_env_list());
}
catch (Throwable thrown) {
 // Rethrows the original throwable unchanged; the throw keyword is there because Java cannot tell
 // that sneakyThrow never returns.
 throw sneakyThrow(thrown);
}
}

/**
 * Interns each var in the webhooks namespace, creating it if absent, and builds its metadata map
 * from arglists and location entries.
 */
public static void __init0(){
 const__0 =(Var)RT.var("clojure.core", "in-ns");
 const__1 =(AFn)Symbol.intern(null, "galvotor.code-manager.webhooks");
 const__2 =(AFn)Symbol.intern(null, "clojure.core");
 const__3 =(Var)RT.var("galvotor.code-manager.webhooks", "prefix-envs");
 // prefix-envs takes env-list and prefix, and it is the only var in this namespace whose metadata
 // carries a doc entry.
 const__12 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "env-list"),Symbol.intern(null, "prefix"))})),  RT.keyword(null, "doc"), "Add a prefix to a list of environments.",  RT.keyword(null, "line"), 4,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__13 =(Var)RT.var("galvotor.code-manager.webhooks", "gitref->env");
 // gitref->env takes a single gitref argument.
 const__16 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "gitref"))})),  RT.keyword(null, "line"), 9,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__17 =(Var)RT.var("galvotor.code-manager.webhooks", "github->env-list");
 // Each payload->env-list var takes one payload argument; each change->env var takes one change
 // argument.
 const__20 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "payload"))})),  RT.keyword(null, "line"), 13,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__21 =(Var)RT.var("galvotor.code-manager.webhooks", "tfs-git-change->env");
 const__24 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "change"))})),  RT.keyword(null, "line"), 20,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__25 =(Var)RT.var("galvotor.code-manager.webhooks", "tfs-git->env-list");
 const__28 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "payload"))})),  RT.keyword(null, "line"), 26,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__29 =(Var)RT.var("galvotor.code-manager.webhooks", "stash-change->env");
 const__32 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "change"))})),  RT.keyword(null, "line"), 32,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__33 =(Var)RT.var("galvotor.code-manager.webhooks", "stash->env-list");
 const__36 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "payload"))})),  RT.keyword(null, "line"), 38,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__37 =(Var)RT.var("galvotor.code-manager.webhooks", "bitbucket-change->env");
 const__40 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "change"))})),  RT.keyword(null, "line"), 44,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__41 =(Var)RT.var("galvotor.code-manager.webhooks", "bitbucket->env-list");
 const__44 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "payload"))})),  RT.keyword(null, "line"), 49,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__45 =(Var)RT.var("galvotor.code-manager.webhooks", "bitbucket-server-change->env");
 const__48 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "change"))})),  RT.keyword(null, "line"), 55,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
 const__49 =(Var)RT.var("galvotor.code-manager.webhooks", "bitbucket-server->env-list");
 const__52 =(AFn)RT.map( RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "payload"))})),  RT.keyword(null, "line"), 61,  RT.keyword(null, "column"), 1,  RT.keyword(null, "file"), "galvotor/code_manager/webhooks.clj");
}

// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
 // Erasure turns the cast to T into a no-op, so checked exceptions propagate without being
 // declared.
 throw (T) thrown;
}
}
