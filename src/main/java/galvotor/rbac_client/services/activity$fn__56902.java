/*
 * Records this namespace as loaded by commuting conj of its symbol into the set held in
 * *loaded-libs*, which require consults to skip namespaces already loaded.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IRef;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Registers the namespace: (commute (deref #'clojure.core/*loaded-libs*) conj 'the.ns).
 */
public final class activity$fn__56902 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");
    public static final AFn const__3 = Symbol.intern(null, "galvotor.rbac-client.services.activity");

    public static Object invokeStatic() {
        // The var is dereferenced as an IRef to reach the ref it holds, and conj is passed as a
        // function value for commute to apply.
        return ((IFn) const__0.getRawRoot()).invoke(((IRef) const__1).deref(), const__2.getRawRoot(), const__3);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
