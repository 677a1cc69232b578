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

import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

public class storage__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Var const__10;
public static AFn const__12;
public static Var const__13;
public static AFn const__15;
public static Var const__16;
public static AFn const__19;
public static Var const__20;
public static Object const__21;
public static Var const__22;

static{
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.storage__init").getClassLoader());
try{
load();
}
 finally {
Var.popThreadBindings();
}
}
public static void __init0(){
const__0 = (Var)RT.var("clojure.core", "in-ns");
const__1 = (AFn)Symbol.intern(null, "galvotor.host-action-collector.storage");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
const__3 = (Var)RT.var("galvotor.host-action-collector.storage", "user-read-write-execute");
const__9 = (AFn)RT.map(Keyword.intern(null, "line"), 14, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/storage.clj");
const__10 = (Var)RT.var("galvotor.host-action-collector.storage", "user-read-write");
const__12 = (AFn)RT.map(Keyword.intern(null, "line"), 17, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/storage.clj");
const__13 = (Var)RT.var("galvotor.host-action-collector.storage", "file-name-safe-timestamp-formatter");
const__15 = (AFn)RT.map(Keyword.intern(null, "line"), 20, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/storage.clj");
const__16 = (Var)RT.var("galvotor.host-action-collector.storage", "user-only-directory-permissions");
const__19 = (AFn)RT.map(Keyword.intern(null, "line"), 23, Keyword.intern(null, "column"), 1, Keyword.intern(null, "file"), "galvotor/host_action_collector/storage.clj", Keyword.intern(null, "doc"), "Read Write Execute for user permissions on a directory");
const__20 = (Var)RT.var("clojure.core", "into-array");
const__21 = RT.classForName("java.nio.file.attribute.FileAttribute");
const__22 = (Var)RT.var("galvotor.kitchensink.file", "perms->attribute");
}
public static void load() {
try{((IFn)const__0.getRawRoot()).invoke(const__1);
 new storage$loading__6814__auto____73414().invoke();
if(((Symbol)const__1).equals(const__2))
 ;else
 LockingTransaction.runInTransaction((Callable)new storage$fn__73416());
Var v;
v = const__3;
v.setMeta((IPersistentMap)const__9);
// These are POSIX permission strings: owner read, write and execute here, owner read and write
// below, and nothing for group or others.
v.bindRoot("rwx------");
v = const__10;
v.setMeta((IPersistentMap)const__12);
v.bindRoot("rw-------");
v = const__13;
v.setMeta((IPersistentMap)const__15);
// HHmmss formats 24-hour time with no separators, so 13:05:09 gives 130509, with no colons in a
// file name. DateTimeFormatter is immutable, so one shared instance serves all threads.
v.bindRoot(DateTimeFormatter.ofPattern((String)"HHmmss"));
v = const__16;
v.setMeta((IPersistentMap)const__19);
// Yields a FileAttribute array of length one holding perms->attribute of rwx------. The array is
// typed so it can be passed directly as the varargs attributes of java.nio.file.Files calls.
v.bindRoot(((IFn)const__20.getRawRoot()).invoke(const__21, Tuple.create(((IFn)const__22.getRawRoot()).invoke(const__3.getRawRoot()))));
 // These six forms run in this order, after all four vars above are bound.
 new storage$fn__73423().invoke();
 new storage$fn__73446().invoke();
 new storage$fn__73470().invoke();
 new storage$fn__73495().invoke();
 new storage$fn__73524().invoke();
 new storage$fn__73548().invoke();
return;
}
catch(Throwable e){
throw rethrow$(e);
}
}

/**
 * Rethrows the original Throwable unchanged. The RuntimeException return type exists only so load
 * can write throw.
 */
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
throw (T) thrown;
}
}
