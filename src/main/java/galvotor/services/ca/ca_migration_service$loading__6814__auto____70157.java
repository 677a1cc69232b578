/*
 * Sets up the galvotor.services.ca.ca-migration-service namespace. It refers clojure.core, then
 * requires the logging, service-framework, config, protocol, migration-core, jdbc-util and
 * migratus namespaces whose vars the service's functions resolve through RT.var.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.services.ca.ca-migration-service: refers clojure.core and requires the namespaces its functions use, with the loader bound to this class's loader.
 */
public final class ca_migration_service$loading__6814__auto____70157 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");

    public static Object invokeStatic() {
        // The binding holds only for this thread and only until the matching pop in the finally
        // below.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, ca_migration_service$loading__6814__auto____70157.class.getClassLoader()));
        // The finally pops the binding even if refer or a require throws, so the thread never
        // keeps the pushed LOADER.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(Symbol.intern(null, "clojure.tools.logging"), Symbol.intern(null, "galvotor.trapperkeeper.services"), Symbol.intern(null, "galvotor.trapperkeeper.services.config"), Symbol.intern(null, "galvotor.services.config.puppet-server-config-service"), Symbol.intern(null, "galvotor.services.protocols.ca-migration"), Symbol.intern(null, "galvotor.puppetserver.ca.migration-core"), Symbol.intern(null, "galvotor.jdbc-util.core"), Symbol.intern(null, "migratus.core"));
            // The result is nil; the effect is that the referred and required namespaces are
            // loaded.
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
