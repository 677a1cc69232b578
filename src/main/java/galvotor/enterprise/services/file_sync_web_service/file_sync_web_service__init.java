/*
 * Loads a Clojure namespace when the class is initialized and defines its one var,
 * file-sync-web-service. The static block first fills the constant fields through __init0, then
 * pushes namespace and class-loader bindings, runs load, and pops those bindings in a finally.
 * load switches into the namespace with in-ns and runs the namespace's loading function. It then
 * attaches source metadata to the var and binds its root to a new reify instance. Any throwable is
 * passed on unchanged through rethrow.
 */
package galvotor.enterprise.services.file_sync_web_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class file_sync_web_service__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new file_sync_web_service$loading__6814__auto____24572()).invoke();
            // The namespace symbol is compared with clojure.core. With the symbols set in __init0
            // they differ, so the else path runs, which first executes its setup function inside a
            // LockingTransaction before binding the var.
            if (((Symbol) const__1).equals(const__2)) {
                Var namespaceVar = const__3;
                namespaceVar.setMeta((IPersistentMap) const__9);
                namespaceVar.bindRoot(new file_sync_web_service$reify__24723(null));
            } else {
                LockingTransaction.runInTransaction(new file_sync_web_service$fn__24721());
                Var namespaceVar2 = const__3;
                namespaceVar2.setMeta((IPersistentMap) const__9);
                namespaceVar2.bindRoot(new file_sync_web_service$reify__24723(null));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.file-sync-web-service.file-sync-web-service");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.file-sync-web-service.file-sync-web-service", "file-sync-web-service");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_web_service/file_sync_web_service.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_web_service.file_sync_web_service__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
