/*
 * Loads a Clojure namespace when the class is initialized. The static block first fills the
 * const__ fields with vars, symbols and literal data, then runs load with namespace and class
 * loader bindings pushed, popping them afterwards. load switches to the namespace and runs its
 * loading function. It then binds two vars: default-metrics-allowed to a tuple of three timer
 * names, and file-sync-storage-service to a reify instance. Each var gets its source location map
 * as metadata.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class file_sync_storage_service__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__13;

    static {
        // Must run before load, which reads every const__ field set here.
        file_sync_storage_service__init.__init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.file_sync_storage.file_sync_storage_service__init").getClassLoader());
        try {
            file_sync_storage_service__init.load();
        }
        finally {
            // The finally pops the bindings pushed by pushNSandLoader even when load throws, so
            // the thread's binding stack stays balanced.
            Var.popThreadBindings();
        }
    }

    public static void __init0() {
        const__0 = (Var)RT.var((String)"clojure.core", (String)"in-ns");
        const__1 = (AFn)Symbol.intern((String)null, (String)"galvotor.enterprise.services.file-sync-storage.file-sync-storage-service");
        const__2 = (AFn)Symbol.intern((String)null, (String)"clojure.core");
        const__3 = (Var)RT.var((String)"galvotor.enterprise.services.file-sync-storage.file-sync-storage-service", (String)"default-metrics-allowed");
        const__9 = (AFn)RT.map((Object)RT.keyword((String)null, (String)"line"), (Object)12, (Object)RT.keyword((String)null, (String)"column"), (Object)1, (Object)RT.keyword((String)null, (String)"file"), (Object)"galvotor/enterprise/services/file_sync_storage/file_sync_storage_service.clj");
        const__10 = (AFn)Tuple.create((Object)"file-sync-storage.commit-add-rm-timer", (Object)"file-sync-storage.commit-timer", (Object)"file-sync-storage.pre-commit-hook-timer");
        const__11 = (Var)RT.var((String)"galvotor.enterprise.services.file-sync-storage.file-sync-storage-service", (String)"file-sync-storage-service");
        const__13 = (AFn)RT.map((Object)RT.keyword((String)null, (String)"line"), (Object)17, (Object)RT.keyword((String)null, (String)"column"), (Object)1, (Object)RT.keyword((String)null, (String)"file"), (Object)"galvotor/enterprise/services/file_sync_storage/file_sync_storage_service.clj");
    }

    public static void load() {
        try {
            IFn fn = (IFn)((Object)const__0.getRawRoot());
            // in-ns makes the namespace named by const__1 current before anything is defined in
            // it.
            fn.invoke((Object)const__1);
            ((IFn)new file_sync_storage_service$loading__6814__auto____27543()).invoke();
            // The transaction step is skipped only when the namespace symbol equals clojure.core.
            // const__1 and const__2 name different namespaces, so here it always runs.
            if (!((Symbol)const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable)new file_sync_storage_service$fn__40784());
            }
            Var metricsVar = const__3;
            // The var's metadata is the source location map in const__9. Its root becomes the
            // tuple of three timer name strings in const__10.
            metricsVar.setMeta((IPersistentMap)const__9);
            metricsVar.bindRoot(const__10);
            Var serviceVar = const__11;
            serviceVar.setMeta((IPersistentMap)const__13);
            // The service var gets the same treatment with const__13 as metadata, and its root is
            // a new reify instance built with a null argument.
            serviceVar.bindRoot(new file_sync_storage_service$reify__40787(null));
        }
        catch (Throwable throwable) {
            // load declares nothing, so any failure, checked or not, leaves unchanged through
            // rethrow and aborts class initialization.
            throw file_sync_storage_service__init.rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
