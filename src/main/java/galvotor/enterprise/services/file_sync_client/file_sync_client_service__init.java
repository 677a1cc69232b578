/*
 * Loads a namespace that defines a default list of allowed metric names and a service object.
 * __init0 builds the vars and a vector of eight timer names, each prefixed with file-sync-client.
 * The static block pushes namespace bindings, runs load and pops the bindings in a finally block.
 * load switches namespace, runs the loading function and a transactional step, binds the metric
 * list and then binds the service object.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class file_sync_client_service__init{
public static void __init0(){
 const__0 = (Var)RT.var("clojure.core","in-ns");
 const__1 = (AFn)Symbol.intern(null, "galvotor.enterprise.services.file-sync-client.file-sync-client-service");
 const__2 = (AFn)Symbol.intern(null, "clojure.core");
 const__3 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-service","default-metrics-allowed");
 const__9 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(19), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_service.clj");
 // A single vector created here and bound as the var's value, so every reader of
 // default-metrics-allowed shares this one instance.
 const__10 = (AFn)RT.vector("file-sync-client.clone-timer", "file-sync-client.fetch-timer", "file-sync-client.sync-clean-check-timer", "file-sync-client.sync-timer", "file-sync-client.begin-sync-callback-timer", "file-sync-client.live-dir-update-timer", "file-sync-client.client-status-update-timer", "file-sync-client.end-sync-callback-timer");
 const__11 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-service","file-sync-client-service");
 const__13 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/file_sync_client_service.clj");
}
public static void load(){
 try{
 ((IFn)(const__0.getRawRoot())).invoke(const__1);
 ((IFn)(new file_sync_client_service$loading__6814__auto____40857())).invoke();
 // The namespace symbol differs from clojure.core, so this branch is always taken.
 if(!(((Symbol)(const__1)).equals(const__2)))
 {
 LockingTransaction.runInTransaction(new file_sync_client_service$fn__44857());
}
 {
final Var var = (Var)(const__3);
 var.setMeta((IPersistentMap)(const__9));
 // The metric list is bound before the service var, so it already holds its value when the service
 // object is created.
 var.bindRoot(const__10);
}
 {
final Var var = (Var)(const__11);
 var.setMeta((IPersistentMap)(const__13));
 // The null argument creates the service object with no metadata.
 var.bindRoot(new file_sync_client_service$reify__44860(null));
}
}
 catch(Throwable ex)
{
 // Rethrows without wrapping, so initialisation reports the original failure.
 throw rethrow(ex);
}
}
// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T{
 throw((T)ex);
}
static{
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_client.file_sync_client_service__init").getClassLoader());
 try{
 load();
}
 finally
{
 // Runs whether or not load succeeds, which restores the thread's namespace binding.
 Var.popThreadBindings();
}
}
public static AFn const__2;
public static AFn const__1;
public static AFn const__9;
public static AFn const__10;
public static Var const__11;
public static Var const__3;
public static Var const__0;
public static AFn const__13;
}
