package galvotor.host_action_collector;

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
import java.util.concurrent.Callable;

public class service__init {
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
public static Var const__16;
public static AFn const__18;
public static Object const__19;
public static Var const__20;
public static AFn const__22;
public static Var const__23;
public static AFn const__25;
public static Object const__26;
public static Var const__27;
public static AFn const__29;
public static Object const__30;
public static Var const__31;
public static AFn const__35;
public static Var const__36;
public static AFn const__40;
public static Var const__41;
public static AFn const__43;

static{
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.service__init").getClassLoader());
try{
load();
}
 finally {
Var.popThreadBindings();
}
}
public static void __init0(){
const__0 = (Var)RT.var("clojure.core", "in-ns");
const__1 = (AFn)Symbol.intern(null, "galvotor.host-action-collector.service");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
const__3 = (Var)RT.var("galvotor.host-action-collector.service", "default-sweep-interval-seconds");
// Each metadata map records the source line, column and file of its var, and is attached with
// setMeta before the root is bound.
const__9 = (AFn)RT.map(Keyword.intern(null, "line"), 20, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__10 = (Var)RT.var("galvotor.host-action-collector.utils", "min->sec");
const__11 = 15L;
const__12 = (Var)RT.var("galvotor.host-action-collector.service", "job-group-id");
const__14 = (AFn)RT.map(Keyword.intern(null, "line"), 21, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__15 = (Keyword)RT.keyword(null, "host-collector-job-group");
const__16 = (Var)RT.var("galvotor.host-action-collector.service", "default-max-connections-per-route");
const__18 = (AFn)RT.map(Keyword.intern(null, "line"), 24, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__19 = 20L;
const__20 = (Var)RT.var("galvotor.host-action-collector.service", "default-max-connections-total");
const__22 = (AFn)RT.map(Keyword.intern(null, "line"), 25, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__23 = (Var)RT.var("galvotor.host-action-collector.service", "default-socket-timeout-seconds");
const__25 = (AFn)RT.map(Keyword.intern(null, "line"), 26, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__26 = 60L;
const__27 = (Var)RT.var("galvotor.host-action-collector.service", "default-connect-timeout-seconds");
const__29 = (AFn)RT.map(Keyword.intern(null, "line"), 27, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__30 = 30L;
const__31 = (Var)RT.var("galvotor.host-action-collector.service", "init-ssl-context");
// Metadata for init-ssl-context: its one argument is a map destructured by the keys ssl-cert,
// ssl-key and ssl-ca-cert.
const__35 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(RT.map(Keyword.intern(null, "keys"), Tuple.create(Symbol.intern(null, "ssl-cert"), Symbol.intern(null, "ssl-key"), Symbol.intern(null, "ssl-ca-cert"))))
})), Keyword.intern(null, "line"), 29, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__36 = (Var)RT.var("galvotor.host-action-collector.service", "maybe-ssl-context");
const__40 = (AFn)RT.map(Keyword.intern(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
Tuple.create(Symbol.intern(null, "ssl-context"))
})), Keyword.intern(null, "doc"), "if an ssl-context exists, provide the map entry, otherwise an empty map", Keyword.intern(null, "line"), 34, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
const__41 = (Var)RT.var("galvotor.host-action-collector.service", "host-action-collector-service");
const__43 = (AFn)RT.map(Keyword.intern(null, "line"), 41, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/service.clj");
}
public static void load() {
try{((IFn)const__0.getRawRoot()).invoke(const__1);
 new service$loading__6814__auto____73290().invoke();
// The transaction runs unless the namespace symbol equals clojure.core, which never happens here.
if(((Symbol)const__1).equals(const__2))
 ;else
 LockingTransaction.runInTransaction((Callable)new service$fn__73566());
Var v;
v = const__3;
v.setMeta((IPersistentMap)const__9);
// The root is whatever min->sec returns for 15. The utils namespace must already have bound
// min->sec, or this call fails and load rethrows the error.
v.bindRoot(((IFn)const__10.getRawRoot()).invoke(const__11));
v = const__12;
v.setMeta((IPersistentMap)const__14);
v.bindRoot(const__15);
v = const__16;
v.setMeta((IPersistentMap)const__18);
// The per-route connection limit is 20, and it must be bound before the next var reads it.
v.bindRoot(const__19);
v = const__20;
v.setMeta((IPersistentMap)const__22);
// The total limit copies the per-route root at load time, so both are 20. Rebinding the per-route
// var later does not change this one.
v.bindRoot(const__16.getRawRoot());
v = const__23;
v.setMeta((IPersistentMap)const__25);
// The socket and connect timeouts are plain longs, 60 and 30, bound with no unit conversion,
// unlike the sweep interval.
v.bindRoot(const__26);
v = const__27;
v.setMeta((IPersistentMap)const__29);
v.bindRoot(const__30);
v = const__31;
v.setMeta((IPersistentMap)const__35);
// init-ssl-context and maybe-ssl-context each hold a single function instance created once here.
// Callers that go through the vars see any later rebinding.
v.bindRoot(new service$init_ssl_context());
v = const__36;
v.setMeta((IPersistentMap)const__40);
v.bindRoot(new service$maybe_ssl_context());
v = const__41;
v.setMeta((IPersistentMap)const__43);
// The service var holds one reified object built with null metadata, and every reader of the var
// shares that same instance.
v.bindRoot(new service$reify__73574(null));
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
