/*
 * Defines the license client service namespace using the same two phases as the core namespace.
 * __init0 resolves the namespace symbols, two vars and their source-position metadata. The static
 * initializer then pushes bindings and calls load(), which switches namespace, runs the loading
 * and transaction steps, and binds job-group-id to a fixed string and license-client-service to a
 * reify instance.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;

/**
 * Compiled Clojure artifact; not intended for manual editing.
 */
public class license_client_service__init {

    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var jobGroupIdVar;
    public static AFn jobGroupIdMeta;
    public static Var licenseClientServiceVar;
    public static AFn licenseClientServiceMeta;

    public static void load()
    {
        try
        {
            IFn inNsFn = (IFn) inNsVar.getRawRoot();
            inNsFn.invoke(nsSymbol);
            IFn loadingFn = (IFn) new license_client_service$loading__6814__auto____73922();
            loadingFn.invoke();
            // Both symbols are fixed and never equal, so the transaction step always runs.
            if ( !((Symbol) nsSymbol).equals(coreSymbol) )
            {
                LockingTransaction.runInTransaction((java.util.concurrent.Callable) new license_client_service$fn__73924());
            }
            
            Var jobGroupIdV = jobGroupIdVar;
            jobGroupIdV.setMeta((IPersistentMap) jobGroupIdMeta);
            // The root is a constant string, so reloading rebinds an equal value.
            jobGroupIdV.bindRoot("license-client-service-jobs");
            Var licenseClientServiceV = licenseClientServiceVar;
            licenseClientServiceV.setMeta((IPersistentMap) licenseClientServiceMeta);
            // The reify object is built with null as its metadata and becomes the var's root
            // value.
            licenseClientServiceV.bindRoot(new license_client_service$reify__73926(null));
        }
        catch (Throwable throwable)
        {
            throw Util.sneakyThrow((Throwable) throwable);
        }
    }

    public static void __init0()
    {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern(null, "galvotor.trapperkeeper.services.license-client.license-client-service");
        coreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        jobGroupIdVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-service", "job-group-id");
        jobGroupIdMeta = (AFn) RT.map(
            RT.keyword(null, "line"),
            Integer.valueOf(11),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_service.clj"
        );
        licenseClientServiceVar = (Var) RT.var("galvotor.trapperkeeper.services.license-client.license-client-service", "license-client-service");
        licenseClientServiceMeta = (AFn) RT.map(
            RT.keyword(null, "line"),
            Integer.valueOf(13),
            RT.keyword(null, "column"),
            Integer.valueOf(1),
            RT.keyword(null, "file"),
            "galvotor/trapperkeeper/services/license_client/license_client_service.clj"
        );
    }

    static
    {
        // __init0 must run before load(), which reads the var and symbol fields, and the pop in
        // finally keeps the pushed bindings balanced.
        __init0();
        Compiler.pushNSandLoader(RT.classForName("galvotor.trapperkeeper.services.license_client.license_client_service__init").getClassLoader());
        try
        {
            load();
        }
        finally
        {
            Var.popThreadBindings();
        }
    }
}
