/*
 * Loads a namespace of repository sync helpers. The static block runs __init0 to build the
 * constants, then calls load between a push and a pop of namespace bindings. load switches
 * namespace, runs the loading function, and runs the transactional step only when the namespace
 * differs from clojure.core. It then binds the two validation functions and the submodule-ref
 * deletion function. Two setup functions run next, then set-submodule-urls! is bound, and four
 * more setup functions run in sequence.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class basic_sync__init{
/**
 * Builds the var handles and their metadata maps. The arglists recorded here name each function's
 * parameters in declaration order.
 */
public static void __init0(){
 const__0 = (Var)RT.var("clojure.core","in-ns");
 const__1 = (AFn)Symbol.intern(null, "galvotor.enterprise.services.file-sync-client.basic-sync");
 const__2 = (AFn)Symbol.intern(null, "clojure.core");
 const__3 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.basic-sync","validate-repo-configuration-for-sync!");
 // Two parameters, repos-config and repo-id. The bang in the name is kept as it stands in the var
 // name.
 const__11 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repos-config"), Symbol.intern(null, "repo-id")) }))), RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");
 const__12 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.basic-sync","validate-live-dir!");
 // Three parameters: live-dir, git-dir and repo-id.
 const__15 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "live-dir"), Symbol.intern(null, "git-dir"), Symbol.intern(null, "repo-id")) }))), RT.keyword(null, "line"), Integer.valueOf(32), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");
 const__16 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.basic-sync","delete-submodule-ref-in-parent-git-dir");
 // Five parameters: repo, repo-id, path, submodule-bare-repo and submodule-live-dir.
 const__19 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "path"), Symbol.intern(null, "submodule-bare-repo"), Symbol.intern(null, "submodule-live-dir")) }))), RT.keyword(null, "line"), Integer.valueOf(47), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");
 const__20 = (Var)RT.var("galvotor.enterprise.services.file-sync-client.basic-sync","set-submodule-urls!");
 // The repo parameter carries a tag of Repository as a type hint. The map also holds the
 // function's doc string.
 const__24 = (AFn)RT.map(RT.keyword(null, "arglists"), (PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj)(Symbol.intern(null, "repo"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Repository"))))), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodules"), Symbol.intern(null, "data-dir")) }))), RT.keyword(null, "doc"), "Ensures that each entry in submodules exists in repo's configuration with\n  the correct URL.", RT.keyword(null, "line"), Integer.valueOf(114), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");
}
public static void load(){
 try{
 ((IFn)(const__0.getRawRoot())).invoke(const__1);
 ((IFn)(new basic_sync$loading__6814__auto____42712())).invoke();
 // Always true here, since the namespace symbol is not clojure.core.
 if(!(((Symbol)(const__1)).equals(const__2)))
 {
 LockingTransaction.runInTransaction(new basic_sync$fn__42714());
}
 {
final Var var = (Var)(const__3);
 var.setMeta((IPersistentMap)(const__11));
 // Each var receives its metadata and then a new instance of its function class.
 var.bindRoot(new basic_sync$validate_repo_configuration_for_sync_BANG_());
}
 {
final Var var = (Var)(const__12);
 var.setMeta((IPersistentMap)(const__15));
 var.bindRoot(new basic_sync$validate_live_dir_BANG_());
}
 {
final Var var = (Var)(const__16);
 var.setMeta((IPersistentMap)(const__19));
 var.bindRoot(new basic_sync$delete_submodule_ref_in_parent_git_dir());
}
 ((IFn)(new basic_sync$fn__42727())).invoke();
 ((IFn)(new basic_sync$fn__42769())).invoke();
 {
final Var var = (Var)(const__20);
 var.setMeta((IPersistentMap)(const__24));
 // Bound after the two setup calls above, so any var those calls define already exists when this
 // one is set.
 var.bindRoot(new basic_sync$set_submodule_urls_BANG_());
}
 ((IFn)(new basic_sync$fn__42817())).invoke();
 ((IFn)(new basic_sync$fn__42846())).invoke();
 ((IFn)(new basic_sync$fn__42871())).invoke();
 ((IFn)(new basic_sync$fn__42911())).invoke();
}
 catch(Throwable ex)
{
 // Passes the original throwable on unchanged, so initialisation fails with its real cause.
 throw rethrow(ex);
}
}
// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T{
 // The cast to T hides a checked exception from the compiler's checks, so it can be thrown without
 // declaration.
 throw((T)ex);
}
static{
 __init0();
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_client.basic_sync__init").getClassLoader());
 try{
 load();
}
 finally
{
 // Always undoes the bindings pushed before load, even when load throws.
 Var.popThreadBindings();
}
}
public static AFn const__11;
public static Var const__16;
public static Var const__20;
public static Var const__3;
public static Var const__0;
public static AFn const__15;
public static AFn const__19;
public static AFn const__24;
public static AFn const__2;
public static Var const__12;
public static AFn const__1;
}
