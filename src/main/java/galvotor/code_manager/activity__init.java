/*
 * Loads the galvotor.code-manager.activity namespace when the class is initialized. __init0 first
 * fills the static fields with vars, symbols and metadata maps. load then switches to that
 * namespace, runs the loading step and the transaction step, and gives each of three vars its
 * metadata followed by a function object as its root. The static block wraps load in pushed and
 * popped thread bindings, and any throwable from load propagates unchanged.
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

public class activity__init {
  /**
   * The static fields are written once by __init0 and read by load. They are null until the static
   * block has called __init0, which is why that call comes first.
   */
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static AFn const__12;
  public static Var const__13;
  public static AFn const__16;
  public static Var const__17;
  public static AFn const__20;

  public static void load(){
    // Switches the current namespace before anything else, so the vars bound below are created in
    // galvotor.code-manager.activity rather than in whatever namespace was current.
    try{ ((IFn)const__0.getRawRoot()).invoke(const__1);
    ((IFn)new activity$loading__6814__auto____53008()).invoke();
    // The transaction step is skipped only when the namespace symbol equals clojure.core. Here the
    // symbols are galvotor.code-manager.activity and clojure.core, which differ, so the step
    // always runs.
    if(!((Symbol)const__1).equals(const__2))
    LockingTransaction.runInTransaction(new activity$fn__53032());
    // Metadata is set before the root is bound, so the arglists and doc string are already on the
    // var when it first holds a function. The same order is used for each of the three vars.
    const__3.setMeta((IPersistentMap) const__12);
    const__3.bindRoot(new activity$rbac_subject__GT_report_subject());
    const__13.setMeta((IPersistentMap) const__16);
    const__13.bindRoot(new activity$deploy_report());
    const__17.setMeta((IPersistentMap) const__20);
    const__17.bindRoot(new activity$report_to_svc());}
    catch(Throwable e){throw sneakyThrow(e);}}

  static{
	__init0();
	// pushNSandLoader pushes thread bindings tied to this class's loader. The finally block pops
	// them even when load throws, so the loading thread gets its earlier bindings back.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.activity__init").getClassLoader());
	try{load();}finally {Var.popThreadBindings();}
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable __t0) throws T {
			// The unchecked cast lets a checked exception escape load without a throws clause. The
			// RuntimeException return type exists only so callers can write throw sneakyThrow(e),
			// because the method never returns normally.
			throw (T) __t0;
  }
  public static void __init0(){
	const__0 = ((Var)RT.var("clojure.core", "in-ns"));
	const__1 = ((AFn)(Symbol.intern(null, "galvotor.code-manager.activity")));
	const__2 = ((AFn)(Symbol.intern(null, "clojure.core")));
	const__3 = ((Var)RT.var("galvotor.code-manager.activity", "rbac-subject->report-subject"));
	const__12 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac-subject"))})),RT.keyword(null, "doc"),"Convert an RBAC subject to the subject format expected by the activity service.",RT.keyword(null, "line"),5,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/activity.clj"));
	const__13 = ((Var)RT.var("galvotor.code-manager.activity", "deploy-report"));
	const__16 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac-subject"),Symbol.intern(null, "env-name"))})),RT.keyword(null, "doc"),"Returns an activity-service compatible payload map for reporting a deploy request.",RT.keyword(null, "line"),12,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/activity.clj"));
	const__17 = ((Var)RT.var("galvotor.code-manager.activity", "report-to-svc"));
	const__20 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "activity-svc"),Symbol.intern(null, "rbac-subject"),Symbol.intern(null, "env-name"))})),RT.keyword(null, "doc"),"builds a report and sends it to an ActivityClient",RT.keyword(null, "line"),26,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/activity.clj"));
  }
}
