/*
 * Loads the galvotor.code-manager.deploys namespace. After switching namespace and running the
 * loading steps, it binds an id atom starting at 0, two map schemas for environment and project
 * deploys built from schema.core, a DeploySchema that chooses between them, a DeployType enum, and
 * a series of deploy functions. The static block runs __init0 before load, so every constant field
 * is set before use. Later bindings read the roots of earlier ones at load time, so the order of
 * statements in load matters.
 */
package galvotor.code_manager;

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

public class deploys__init {
  /**
   * The static fields are assigned once in __init0. Var fields are resolved by namespace and name,
   * and Keyword and class fields are interned or looked up there, so load only reads them.
   */
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static AFn const__9;
  public static Var const__10;
  public static Object const__11;
  public static Var const__12;
  public static AFn const__14;
  public static Keyword const__15;
  public static Object const__16;
  public static Var const__17;
  public static Keyword const__18;
  public static Var const__19;
  public static Keyword const__20;
  public static Keyword const__21;
  public static Keyword const__22;
  public static Var const__23;
  public static Keyword const__24;
  public static Keyword const__25;
  public static Var const__26;
  public static Keyword const__27;
  public static Keyword const__28;
  public static Var const__29;
  public static Keyword const__30;
  public static Keyword const__31;
  public static Keyword const__32;
  public static Keyword const__33;
  public static Keyword const__34;
  public static Keyword const__35;
  public static Var const__36;
  public static Keyword const__37;
  public static Keyword const__38;
  public static Object const__39;
  public static Keyword const__40;
  public static Keyword const__41;
  public static Var const__42;
  public static AFn const__44;
  public static Keyword const__45;
  public static Keyword const__46;
  public static Keyword const__47;
  public static Var const__48;
  public static AFn const__51;
  public static Var const__52;
  public static Var const__53;
  public static AFn const__55;
  public static Var const__56;
  public static AFn const__60;
  public static Var const__61;
  public static AFn const__64;
  public static Var const__65;
  public static AFn const__68;
  public static Var const__69;
  public static AFn const__72;
  public static Var const__73;
  public static AFn const__76;
  public static Var const__77;
  public static AFn const__80;
  public static Var const__81;
  public static AFn const__84;
  public static Var const__85;
  public static AFn const__88;

  public static void load(){
    try{ ((IFn)const__0.getRawRoot()).invoke(const__1);
    ((IFn)new deploys$loading__6814__auto____53041()).invoke();
    // This is skipped only for clojure.core. The namespace symbol here is
    // galvotor.code-manager.deploys, so the transaction step always runs.
    if(!((Symbol)const__1).equals(const__2))
    LockingTransaction.runInTransaction(new deploys$fn__53205());
    const__3.setMeta((IPersistentMap) const__9);
    // The root of id is the atom itself, not a number, so code reading it must deref it. Its
    // initial value is the Long 0 held in const__11.
    const__3.bindRoot(((IFn) const__10.getRawRoot()).invoke(const__11));
    const__12.setMeta((IPersistentMap) const__14);
    // EnvironmentDeploy maps these keys to schemas: :synced and :done to IDeref, :errors to a
    // one-element vector [Any], :synced-clients to a set of Str, :name and :corrected-name to Str,
    // :type to (eq :environment), :status to (enum :complete :failed :queued :deploying :new), :id
    // to Int, and :queued-at to DateTime. The optional keys are :deploy-data, :deploy-output and
    // :file-sync, each Any. Example: {:synced (atom x), :done (promise), :errors [],
    // :synced-clients #{"a"}, :name "prod", :corrected-name "prod", :type :environment, :status
    // :queued, :id 1, :queued-at a DateTime} fits.
    const__12.bindRoot(RT.map(const__15,const__16,((IFn) const__17.getRawRoot()).invoke(const__18),const__19.getRawRoot(),const__20,Tuple.create(const__19.getRawRoot()),const__21,const__16,const__22,RT.set(const__23.getRawRoot()),const__24,const__23.getRawRoot(),const__25,((IFn) const__26.getRawRoot()).invoke(const__27),const__28,((IFn) const__29.getRawRoot()).invoke(const__30,const__31,const__32,const__33,const__34),const__35,const__36.getRawRoot(),const__37,const__23.getRawRoot(),const__38,const__39,((IFn) const__17.getRawRoot()).invoke(const__40),const__19.getRawRoot(),((IFn) const__17.getRawRoot()).invoke(const__41),const__19.getRawRoot()));
    const__42.setMeta((IPersistentMap) const__44);
    // ProjectDeploy repeats every EnvironmentDeploy entry with three differences: optional :ref
    // and :remote keys, both Str, and :type must equal :project. A change to a shared key has to
    // be made in both literal maps.
    const__42.bindRoot(RT.map(const__15,const__16,((IFn) const__17.getRawRoot()).invoke(const__45),const__23.getRawRoot(),((IFn) const__17.getRawRoot()).invoke(const__18),const__19.getRawRoot(),const__20,Tuple.create(const__19.getRawRoot()),const__21,const__16,const__22,RT.set(const__23.getRawRoot()),const__24,const__23.getRawRoot(),((IFn) const__17.getRawRoot()).invoke(const__46),const__23.getRawRoot(),const__25,((IFn) const__26.getRawRoot()).invoke(const__47),const__28,((IFn) const__29.getRawRoot()).invoke(const__30,const__31,const__32,const__33,const__34),const__35,const__36.getRawRoot(),const__37,const__23.getRawRoot(),const__38,const__39,((IFn) const__17.getRawRoot()).invoke(const__40),const__19.getRawRoot(),((IFn) const__17.getRawRoot()).invoke(const__41),const__19.getRawRoot()));
    const__48.setMeta((IPersistentMap) const__51);
    // schema.core/if returns a schema that checks a value against EnvironmentDeploy when the
    // predicate is true and ProjectDeploy otherwise. Both roots are read here, so this line has to
    // stay after the two bindings above; moved earlier, it would read roots that are not yet set.
    const__48.bindRoot(((IFn) const__52.getRawRoot()).invoke(new deploys$fn__53208(),const__12.getRawRoot(),const__42.getRawRoot()));
    const__53.setMeta((IPersistentMap) const__55);
    // DeployType accepts exactly :environment or :project, the same two values fixed by the :type
    // entries of the two deploy schemas.
    const__53.bindRoot(((IFn) const__29.getRawRoot()).invoke(const__27,const__47));
    const__56.setMeta((IPersistentMap) const__60);
    // The arglists metadata for next-id (const__60) holds one empty parameter vector, so it is
    // called with no arguments.
    const__56.bindRoot(new deploys$next_id());
    ((IFn)(new deploys$fn__53215())).invoke();
    ((IFn)(new deploys$fn__53240())).invoke();
    ((IFn)(new deploys$fn__53267())).invoke();
    ((IFn)(new deploys$fn__53293())).invoke();
    ((IFn)(new deploys$fn__53318())).invoke();
    // The seven function vars from here on follow the same metadata-then-root pattern. Per their
    // arglists metadata, assoc-in-deploy, update-in-deploy, add-error and update-result take an id
    // first and the deploys collection last, for example [id ks v deploys].
    const__61.setMeta((IPersistentMap) const__64);
    const__61.bindRoot(new deploys$assoc_in_deploy());
    const__65.setMeta((IPersistentMap) const__68);
    const__65.bindRoot(new deploys$update_in_deploy());
    const__69.setMeta((IPersistentMap) const__72);
    const__69.bindRoot(new deploys$add_error());
    const__73.setMeta((IPersistentMap) const__76);
    const__73.bindRoot(new deploys$get_deploy_status());
    const__77.setMeta((IPersistentMap) const__80);
    const__77.bindRoot(new deploys$update_deploy_sync_status());
    const__81.setMeta((IPersistentMap) const__84);
    const__81.bindRoot(new deploys$update_result());
    const__85.setMeta((IPersistentMap) const__88);
    const__85.bindRoot(new deploys$correct_environment_name());
    ((IFn)(new deploys$fn__53391())).invoke();
    ((IFn)(new deploys$fn__53431())).invoke();}
    catch(Throwable e){throw sneakyThrow(e);}}

  static{
	__init0();
	// pushNSandLoader pushes thread bindings tied to this class's loader. The finally block pops
	// them whether load completes or throws.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.deploys__init").getClassLoader());
	try{load();}finally {Var.popThreadBindings();}
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable __t0) throws T {
			// Because the cast to T is unchecked, checked exceptions pass through unwrapped. The
			// declared return value is never produced; it only lets the call site use throw.
			throw (T) __t0;
  }
  public static void __init0(){
	const__0 = ((Var)RT.var("clojure.core", "in-ns"));
	const__1 = ((AFn)(Symbol.intern(null, "galvotor.code-manager.deploys")));
	const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
	const__3 = ((Var)RT.var("galvotor.code-manager.deploys", "id"));
	const__9 = ((AFn)RT.map(RT.keyword(null, "line"),16,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__10 = ((Var)RT.var("clojure.core", "atom"));
	// A long literal, so the atom's initial value is boxed as a Long 0 and not an Integer.
	const__11 = 0L;
	const__12 = ((Var)RT.var("galvotor.code-manager.deploys", "EnvironmentDeploy"));
	const__14 = ((AFn)RT.map(RT.keyword(null, "line"),18,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__15 = ((Keyword)RT.keyword(null, "synced"));
	// When a class is used as a schema, it matches instances of that class. :synced and :done
	// therefore accept any IDeref, such as an atom, promise or delay.
	const__16 = RT.classForName("clojure.lang.IDeref");
	const__17 = ((Var)RT.var("schema.core", "optional-key"));
	const__18 = ((Keyword)RT.keyword(null, "deploy-data"));
	const__19 = ((Var)RT.var("schema.core", "Any"));
	const__20 = ((Keyword)RT.keyword(null, "errors"));
	const__21 = ((Keyword)RT.keyword(null, "done"));
	const__22 = ((Keyword)RT.keyword(null, "synced-clients"));
	const__23 = ((Var)RT.var("schema.core", "Str"));
	const__24 = ((Keyword)RT.keyword(null, "name"));
	const__25 = ((Keyword)RT.keyword(null, "type"));
	const__26 = ((Var)RT.var("schema.core", "eq"));
	const__27 = ((Keyword)RT.keyword(null, "environment"));
	const__28 = ((Keyword)RT.keyword(null, "status"));
	const__29 = ((Var)RT.var("schema.core", "enum"));
	const__30 = ((Keyword)RT.keyword(null, "complete"));
	const__31 = ((Keyword)RT.keyword(null, "failed"));
	const__32 = ((Keyword)RT.keyword(null, "queued"));
	const__33 = ((Keyword)RT.keyword(null, "deploying"));
	const__34 = ((Keyword)RT.keyword(null, "new"));
	const__35 = ((Keyword)RT.keyword(null, "id"));
	const__36 = ((Var)RT.var("schema.core", "Int"));
	const__37 = ((Keyword)RT.keyword(null, "corrected-name"));
	const__38 = ((Keyword)RT.keyword(null, "queued-at"));
	// Resolving DateTime by name needs Joda-Time on the class path. Without it, __init0 throws
	// inside the static block and the class fails to initialize before load runs.
	const__39 = RT.classForName("org.joda.time.DateTime");
	const__40 = ((Keyword)RT.keyword(null, "deploy-output"));
	const__41 = ((Keyword)RT.keyword(null, "file-sync"));
	const__42 = ((Var)RT.var("galvotor.code-manager.deploys", "ProjectDeploy"));
	const__44 = ((AFn)RT.map(RT.keyword(null, "line"),33,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__45 = ((Keyword)RT.keyword(null, "ref"));
	const__46 = ((Keyword)RT.keyword(null, "remote"));
	const__47 = ((Keyword)RT.keyword(null, "project"));
	const__48 = ((Var)RT.var("galvotor.code-manager.deploys", "DeploySchema"));
	// DeploySchema is the only schema var here that carries a doc string. The other schema vars
	// get only line, column and file entries.
	const__51 = ((AFn)RT.map(RT.keyword(null, "line"),50,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj",(Object)RT.keyword(null, "doc"),"Schema to describe the deploy data structure."));
	const__52 = ((Var)RT.var("schema.core", "if"));
	const__53 = ((Var)RT.var("galvotor.code-manager.deploys", "DeployType"));
	const__55 = ((AFn)RT.map(RT.keyword(null, "line"),56,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__56 = ((Var)RT.var("galvotor.code-manager.deploys", "next-id"));
	const__60 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})),(Object)RT.keyword(null, "line"),58,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__61 = ((Var)RT.var("galvotor.code-manager.deploys", "assoc-in-deploy"));
	const__64 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"),Symbol.intern(null, "ks"),Symbol.intern(null, "v"),Symbol.intern(null, "deploys"))})),(Object)RT.keyword(null, "line"),88,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__65 = ((Var)RT.var("galvotor.code-manager.deploys", "update-in-deploy"));
	const__68 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"),Symbol.intern(null, "ks"),Symbol.intern(null, "f"),Symbol.intern(null, "deploys"))})),(Object)RT.keyword(null, "line"),92,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__69 = ((Var)RT.var("galvotor.code-manager.deploys", "add-error"));
	const__72 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"),Symbol.intern(null, "error"),Symbol.intern(null, "deploys"))})),(Object)RT.keyword(null, "line"),96,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__73 = ((Var)RT.var("galvotor.code-manager.deploys", "get-deploy-status"));
	const__76 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploy"))})),(Object)RT.keyword(null, "doc"),"Returns the status of the deploy, including file-sync\n  status info.",(Object)RT.keyword(null, "line"),100,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__77 = ((Var)RT.var("galvotor.code-manager.deploys", "update-deploy-sync-status"));
	// update-deploy-sync-status is the only function here with four parameters. Its arglists give
	// the order deploy, file-sync-clients, client, metrics.
	const__80 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploy"),Symbol.intern(null, "file-sync-clients"),Symbol.intern(null, "client"),Symbol.intern(null, "metrics"))})),(Object)RT.keyword(null, "line"),112,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__81 = ((Var)RT.var("galvotor.code-manager.deploys", "update-result"));
	const__84 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"),Symbol.intern(null, "data"),Symbol.intern(null, "deploys"))})),(Object)RT.keyword(null, "doc"),"Update the id in deploys by merging in data. Errors are separated from the\n  data and moved into the :error vector of the deploy. The status of the deploy\n  is marked as :failed if there are any errors.",(Object)RT.keyword(null, "line"),131,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
	const__85 = ((Var)RT.var("galvotor.code-manager.deploys", "correct-environment-name"));
	const__88 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "provided-name"))})),(Object)RT.keyword(null, "line"),149,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/deploys.clj"));
  }
}
