/*
 * Refers clojure.core, then requires clojure.tools.logging and
 * galvotor.services.protocols.ca-storage in a single call. regenerate-once! resolves vars from
 * both namespaces: the logger lookup and log*, plus pending-revoked-serials,
 * try-with-crl-writer-lock and mark-pending-revocations-published!.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.puppetserver.ca.crl-writer:
 * refers clojure.core and requires what its functions call, with the loader bound to this class's loader.
 */
public final class crl_writer$loading__6814__auto____59539 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.logging");
    public static final AFn const__4 = Symbol.intern(null, "galvotor.services.protocols.ca-storage");

    public static Object invokeStatic() {
        // The loader binding is per thread. The finally pops it even when a require throws, so
        // each push has exactly one pop.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, crl_writer$loading__6814__auto____59539.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) const__2.getRawRoot()).invoke(const__3, const__4);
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
