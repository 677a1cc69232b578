/*
 * Loads a namespace that defines three fixed path strings, two request handlers, a route function
 * and a service object. The static block runs __init0 to build the symbols, vars and metadata
 * maps. It then pushes namespace and loader bindings and calls load. load switches namespace, runs
 * the loading function and a transactional step, and then binds each var in order. The path vars
 * come first, the handlers next and the service object last. The bindings are popped in a finally
 * block whether or not load succeeds.
 */
package galvotor.enterprise.services.file_sync;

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

public class file_sync_versioned_code_service__init{
/**
 * Each var comes with its own metadata map of source position. Function vars also carry an
 * arglists entry that records their parameters.
 */
public static void __init0(){
 const__0 = (Var)RT.var("clojure.core","in-ns");
 const__1 = (AFn)Symbol.intern(null, "galvotor.enterprise.services.file-sync.file-sync-versioned-code-service");
 const__2 = (AFn)Symbol.intern(null, "clojure.core");
 const__3 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","docs-generation-command");
 const__9 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__10 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","environmentspath");
 const__12 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(23), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__13 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","docs-subdir");
 const__15 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(26), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__16 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","documentation-handler");
 // The arglists entry records one parameter, request. list-documentation-handler declares the same
 // single parameter.
 const__20 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "request")) }))), RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__21 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","list-documentation-handler");
 const__24 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "request")) }))), RT.keyword(null, "line"), Integer.valueOf(66), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__25 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","documentation-route");
 // An empty argument vector, so documentation-route is declared to take no arguments.
 const__28 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create() }))), RT.keyword(null, "line"), Integer.valueOf(84), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
 const__29 = (Var)RT.var("galvotor.enterprise.services.file-sync.file-sync-versioned-code-service","file-sync-versioned-code-service");
 const__31 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(97), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync/file_sync_versioned_code_service.clj");
}
public static void load(){
 try{
 ((IFn)(const__0.getRawRoot())).invoke(const__1);
 ((IFn)(new file_sync_versioned_code_service$loading__6814__auto____44977())).invoke();
 // Clojure symbol equality compares only namespace and name. This namespace differs from
 // clojure.core, so the transactional step always runs.
 if(!(((Symbol)(const__1)).equals(const__2)))
 {
 LockingTransaction.runInTransaction(new file_sync_versioned_code_service$fn__45598());
}
 {
final Var var = (Var)(const__3);
 var.setMeta((IPersistentMap)(const__9));
 // A fixed absolute path to a script file. The var gets its source metadata before its value.
 var.bindRoot("/opt/galvotor/server/bin/generate-puppet-docs.rb");
}
 {
final Var var = (Var)(const__10);
 var.setMeta((IPersistentMap)(const__12));
 // A fixed directory path that ends with a slash.
 var.bindRoot("/etc/galvotor/puppetserver/code/environments/");
}
 {
final Var var = (Var)(const__13);
 var.setMeta((IPersistentMap)(const__15));
 // The value keeps both a leading and a trailing slash as part of the string.
 var.bindRoot("/.perforce-generated-docs/");
}
 {
final Var var = (Var)(const__16);
 var.setMeta((IPersistentMap)(const__20));
 // Each handler is bound to a fresh function object. Its metadata is set first, so arglists are
 // visible as soon as the var has a value.
 var.bindRoot(new file_sync_versioned_code_service$documentation_handler());
}
 {
final Var var = (Var)(const__21);
 var.setMeta((IPersistentMap)(const__24));
 var.bindRoot(new file_sync_versioned_code_service$list_documentation_handler());
}
 {
final Var var = (Var)(const__25);
 var.setMeta((IPersistentMap)(const__28));
 // Bound after both handlers, so their vars already hold values when this function object is
 // created.
 var.bindRoot(new file_sync_versioned_code_service$documentation_route());
}
 {
final Var var = (Var)(const__29);
 var.setMeta((IPersistentMap)(const__31));
 // Bound last of all the vars. The null constructor argument gives the service object no metadata.
 var.bindRoot(new file_sync_versioned_code_service$reify__45613(null));
}
}
 catch(Throwable ex)
{
 // Rethrows the caught throwable as it is, so class initialisation fails with the original cause
 // instead of a wrapper.
 throw rethrow(ex);
}
}
// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T{
 // The cast to the type parameter lets a checked exception pass without being declared. The
 // RuntimeException return type only allows the throw rethrow(ex) form.
 throw((T)ex);
}
static{
 __init0();
 // The loader comes from this class, so code loaded during load resolves through the same class
 // loader.
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync.file_sync_versioned_code_service__init").getClassLoader());
 try{
 load();
}
 finally
{
 // Pops the bindings pushed above even when load fails, so the thread's namespace binding is
 // restored.
 Var.popThreadBindings();
}
}
/**
 * Set once by __init0 and read afterwards by load. The gaps in the numbering carry no meaning for
 * this class.
 */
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
public static AFn const__20;
public static Var const__21;
public static AFn const__24;
public static Var const__25;
public static AFn const__28;
public static Var const__29;
public static AFn const__31;
}
