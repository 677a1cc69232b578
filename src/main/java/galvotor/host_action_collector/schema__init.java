/*
 * Builds the Event schema of galvotor.host-action-collector.schema and binds it to a namespace
 * var. The static block fills the const fields through __init0, pushes namespace and class-loader
 * thread bindings, runs load, and pops those bindings in a finally block. load enters the
 * namespace and runs its loading step. Unless the namespace is clojure.core, it also runs a
 * registration step in a transaction. It then attaches source-location metadata and the schema to
 * Event.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class schema__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__10;
public static Var const__11;
public static Var const__12;
public static Keyword const__13;
public static Object const__14;
public static Keyword const__15;
public static Var const__16;
public static Keyword const__17;
public static Var const__18;
public static Keyword const__19;
public static Var const__20;
public static Keyword const__21;
public static Keyword const__22;
public static Var const__23;
public static Keyword const__24;
public static AFn const__25;
public static Var const__26;
public static Keyword const__27;

static{
 // __init0 must run before load, since load dereferences every const field and would fail on a
 // null one.
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.schema__init").getClassLoader());
try{
load();
}
 finally {
// Popping in finally undoes the bindings pushed above even when load throws, so the loading
// thread's namespace is restored.
Var.popThreadBindings();
}
}
public static void __init0(){
const__0 = (Var)RT.var("clojure.core", "in-ns");
const__1 = (AFn)Symbol.intern(null, "galvotor.host-action-collector.schema");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
const__3 = (Var)RT.var("galvotor.host-action-collector.schema", "Event");
const__10 = (AFn)RT.map(Keyword.intern(null, "line"), 5, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/schema.clj", Keyword.intern(null, "doc"), "");
const__11 = (Var)RT.var("clojure.core", "vary-meta");
const__12 = (Var)RT.var("schema.core", "schema-with-name");
const__13 = (Keyword)RT.keyword(null, "id");const__14 = RT.classForName("java.util.UUID");const__15 = (Keyword)RT.keyword(null, "type");const__16 = (Var)RT.var("schema.core", "enum");const__17 = (Keyword)RT.keyword(null, "origin");const__18 = (Var)RT.var("schema.core", "Str");const__19 = (Keyword)RT.keyword(null, "target");const__20 = (Var)RT.var("schema.core", "optional-key");const__21 = (Keyword)RT.keyword(null, "user");const__22 = (Keyword)RT.keyword(null, "details");const__23 = (Var)RT.var("schema.core", "Any");const__24 = (Keyword)RT.keyword(null, "date");const__25 = (AFn)Symbol.intern(null, "Event");const__26 = (Var)RT.var("clojure.core", "assoc");const__27 = (Keyword)RT.keyword(null, "ns");
}
public static void load() {
try{((IFn)const__0.getRawRoot()).invoke(const__1);
 new schema$loading__6814__auto____194().invoke();
// The transaction is skipped only when the namespace symbol equals clojure.core, which never holds
// for the symbol in const__1.
if(((Symbol)const__1).equals(const__2))
 ;else
 LockingTransaction.runInTransaction((Callable)new schema$fn__1811());
Var v;
v = const__3;
v.setMeta((IPersistentMap)const__10);
// Event is a map schema: :id a UUID, :type one of add, remove, info or action, :origin a sequence
// of strings, :target a string, optional :user a UUID, :details any map, and optional :date a
// string. schema-with-name names it Event, and vary-meta then assocs :ns with the namespace symbol
// into its metadata.
v.bindRoot(((IFn)const__11.getRawRoot()).invoke(((IFn)const__12.getRawRoot()).invoke(RT.map(const__13, const__14, const__15, ((IFn)const__16.getRawRoot()).invoke("add", "remove", "info", "action"), const__17, Tuple.create(const__18.getRawRoot()), const__19, const__18.getRawRoot(), ((IFn)const__20.getRawRoot()).invoke(const__21), const__14, const__22, RT.mapUniqueKeys(const__23.getRawRoot(), const__23.getRawRoot()), ((IFn)const__20.getRawRoot()).invoke(const__24), const__18.getRawRoot()), const__25), const__26.getRawRoot(), const__27, const__1));
return;
}
catch(Throwable e){
throw rethrow$(e);
}
}

/**
 * Rethrows any Throwable unchanged without declaring it. The RuntimeException return type only
 * lets callers write throw; the method itself never returns.
 */
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
throw (T) thrown;
}
}
