package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class utils__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Var const__10;
public static Object const__11;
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

static{
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.utils__init").getClassLoader());
try{
load();
}
 finally {
Var.popThreadBindings();
}
}
public static void __init0(){
const__0 = (Var)RT.var("clojure.core", "in-ns");
const__1 = (AFn)Symbol.intern(null, "galvotor.host-action-collector.utils");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
// RT.var finds or creates each const Var here, and load later sets its metadata and root.
const__3 = (Var)RT.var("galvotor.host-action-collector.utils", "empty-java-string-array");
const__9 = (AFn)RT.map(Keyword.intern(null, "line"), 3, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
const__10 = (Var)RT.var("clojure.core", "into-array");
const__11 = RT.classForName("java.lang.String");
const__12 = (Var)RT.var("galvotor.host-action-collector.utils", "hours->min");
// Metadata maps give each conversion var an arglists with one parameter, named for its input unit,
// plus its source position.
const__16 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "hours"))
})), Keyword.intern(null, "line"), 6, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
const__17 = (Var)RT.var("galvotor.host-action-collector.utils", "min->sec");
const__20 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "min"))
})), Keyword.intern(null, "line"), 10, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
const__21 = (Var)RT.var("galvotor.host-action-collector.utils", "sec->ms");
const__24 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "sec"))
})), Keyword.intern(null, "line"), 14, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
const__25 = (Var)RT.var("galvotor.host-action-collector.utils", "min->ms");
const__28 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "min"))
})), Keyword.intern(null, "line"), 18, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
const__29 = (Var)RT.var("galvotor.host-action-collector.utils", "hours->ms");
const__32 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "hours"))
})), Keyword.intern(null, "line"), 24, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/utils.clj");
}
public static void load() {
try{((IFn)const__0.getRawRoot()).invoke(const__1);
 new utils$loading__6814__auto____73294().invoke();
// The transaction runs unless the namespace symbol equals clojure.core, which never happens here.
if(((Symbol)const__1).equals(const__2))
 ;else
 LockingTransaction.runInTransaction((Callable)new utils$fn__73296());
Var v;
v = const__3;
v.setMeta((IPersistentMap)const__9);
// into-array with String and an empty vector gives a String[] of length 0. That is a typed empty
// array for Java calls that require String[] rather than Object[].
v.bindRoot(((IFn)const__10.getRawRoot()).invoke(const__11, PersistentVector.EMPTY));
v = const__12;
v.setMeta((IPersistentMap)const__16);
// Each conversion var holds one function instance created here; the arithmetic lives in the
// matching utils$ class, such as utils$hours__GT_min.
v.bindRoot(new utils$hours__GT_min());
v = const__17;
v.setMeta((IPersistentMap)const__20);
// The service namespace reads min->sec at load to compute its default sweep interval from 15.
v.bindRoot(new utils$min__GT_sec());
v = const__21;
v.setMeta((IPersistentMap)const__24);
v.bindRoot(new utils$sec__GT_ms());
v = const__25;
v.setMeta((IPersistentMap)const__28);
v.bindRoot(new utils$min__GT_ms());
v = const__29;
v.setMeta((IPersistentMap)const__32);
// hours->ms is bound last. Nothing in this load reads the conversion roots, so their relative
// order does not matter here.
v.bindRoot(new utils$hours__GT_ms());
return;
}
catch(Throwable e){
throw rethrow$(e);
}
}

/**
 * Rethrows the original Throwable, checked or not, without wrapping. The return type only lets
 * load write throw rethrow$(e).
 */
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
throw (T) thrown;
}
}
