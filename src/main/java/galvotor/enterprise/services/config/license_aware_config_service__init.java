/*
 * Loads a namespace when the class is initialised. The static block fills the constant fields,
 * pushes namespace and class-loader bindings, runs load, and pops the bindings afterwards. load
 * switches to the service namespace and attaches its doc map to it. It then runs the namespace's
 * loading function and a transactional setup step, binds a fixed module-path var, and binds the
 * service var last. __init0 writes the constants once and load only reads them, so __init0 must
 * run first.
 */
package galvotor.enterprise.services.config;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public class license_aware_config_service__init{
/**
 * Builds every symbol, var and metadata map that load needs. RT.var interns each var in its
 * namespace when it is absent, so the later setMeta and bindRoot calls always have a target.
 */
public static void __init0(){
 const__0 = (Var)RT.var("clojure.core","in-ns");
 // The namespace symbol carries the doc map as metadata. The same text is also kept on its own in
 // const__3, which load puts on the namespace object.
 const__1 = (AFn)((IObj)(Symbol.intern(null, "galvotor.enterprise.services.config.license-aware-config-service"))).withMeta(((IPersistentMap)(RT.map(RT.keyword(null, "doc"), "A Trapperkeeper service implementing ExtendedConfigService that enriches the\n  standard ConfigService configuration with live license entitlements.\n\n  Entitlements are sourced from LicenseClientService, which handles all polling\n  and retry logic against the host-action-collector HTTP API. This service\n  registers a change listener with LicenseClientService and maintains an atom of\n  the current entitlements in a format compatible with downstream consumers\n  (puppetserver request handling, file-sync versioned code service).\n\n  The ExtendedConfigService protocol is preserved unchanged so that\n  puppetserver-private callers do not require modification."))));
 const__3 = (AFn)(RT.map(RT.keyword(null, "doc"), "A Trapperkeeper service implementing ExtendedConfigService that enriches the\n  standard ConfigService configuration with live license entitlements.\n\n  Entitlements are sourced from LicenseClientService, which handles all polling\n  and retry logic against the host-action-collector HTTP API. This service\n  registers a change listener with LicenseClientService and maintains an atom of\n  the current entitlements in a format compatible with downstream consumers\n  (puppetserver request handling, file-sync versioned code service).\n\n  The ExtendedConfigService protocol is preserved unchanged so that\n  puppetserver-private callers do not require modification."));
 const__4 = (AFn)Symbol.intern(null, "clojure.core");
 const__5 = (Var)RT.var("galvotor.enterprise.services.config.license-aware-config-service","edge-modulepath");
 // Source-position metadata (line, column and source file) for the module-path var.
 const__11 = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(21), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/config/license_aware_config_service.clj");
 const__12 = (Var)RT.var("galvotor.enterprise.services.config.license-aware-config-service","license-aware-config-service");
 const__14 = (AFn)RT.map(RT.keyword(null, "doc"), "A Trapperkeeper service implementing ExtendedConfigService. Wraps the standard\n  ConfigService and enriches it with live license entitlements sourced from\n  LicenseClientService.\n\n  Dependencies:\n    ConfigService        — provides base configuration from disk.\n    LicenseClientService — provides live entitlement data via a change listener.\n\n  Lifecycle:\n    init — reads base config, creates the entitlements atom, seeds it with the\n           current entitlements from LicenseClientService, and registers a change\n           listener so the atom stays up-to-date as the license refreshes.\n    stop — deregisters the change listener to prevent resource leaks.\n\n  The entitlements atom is embedded in the config map at the :entitlements key so\n  that callers using (get-in-config [:entitlements]) continue to work without\n  modification.", RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/services/config/license_aware_config_service.clj");
}
public static void load(){
 try{
 ((IFn)(const__0.getRawRoot())).invoke(const__1);
 ((AReference)Namespace.find(((Symbol)(const__1)))).resetMeta(((IPersistentMap)(const__3)));
 ((IFn)(new license_aware_config_service$loading__6814__auto____73683())).invoke();
 // Symbol equality ignores metadata and compares only namespace and name, so this test is false
 // only for clojure.core. Here the symbols differ, so the transaction always runs.
 if(!(((Symbol)(const__1)).equals(const__4)))
 {
 LockingTransaction.runInTransaction(new license_aware_config_service$fn__73685());
}
 {
final Var var = (Var)(const__5);
 var.setMeta((IPersistentMap)(const__11));
 // The metadata is set before the value, so anyone reading the var sees both together. The value
 // is a fixed absolute directory.
 var.bindRoot("/opt/galvotor/server/data/environments/edge_entitlements/modules");
}
 ((IFn)(new license_aware_config_service$fn__73692())).invoke();
 {
final Var var = (Var)(const__12);
 var.setMeta((IPersistentMap)(const__14));
 // Bound after every other step of load, so the service object is published only once the rest of
 // the namespace is in place. The null argument gives the object no metadata.
 var.bindRoot(new license_aware_config_service$reify__73713(null));
}
}
 catch(Throwable ex)
{
 // Rethrows the original throwable without wrapping it, so a failed step stops class
 // initialisation with its real cause.
 throw rethrow(ex);
}
}
// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T{
 // The unchecked cast to T lets a checked exception escape without a throws clause. The return
 // type exists only so callers can write throw rethrow(ex).
 throw((T)ex);
}
static{
 __init0();
 // Pushes thread bindings for the current namespace and loader, so the in-ns call inside load
 // changes only this thread's binding.
 clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.config.license_aware_config_service__init").getClassLoader());
 try{
 load();
}
 finally
{
 // Runs even when load throws, so the pushed bindings never outlive initialisation on this thread.
 Var.popThreadBindings();
}
}
public static AFn const__1;
public static AFn const__14;
public static Var const__12;
public static Var const__5;
public static AFn const__3;
public static AFn const__11;
public static Var const__0;
public static AFn const__4;
}
