/*
 * Runs the namespace's loading step with Compiler.LOADER bound to this class's loader. It refers
 * clojure.core, then requires tools.logging, data.json, schema.core and the two galvotor HTTP
 * client namespaces in one call, and returns what require returns.
 */
package galvotor.code_manager.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.code-manager.analytics.analytics-core.
 */
public final class analytics_core$loading__6814__auto____52945 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.logging");
    public static final AFn const__4 = Symbol.intern(null, "clojure.data.json");
    public static final AFn const__5 = Symbol.intern(null, "schema.core");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.http.client.sync");
    public static final AFn const__7 = Symbol.intern(null, "galvotor.http.client.common");

    public static Object invokeStatic() {
        // Compiler.LOADER is the loader Clojure uses to load code, so the required namespaces are
        // loaded through this class's loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, analytics_core$loading__6814__auto____52945.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6, const__7);
        } finally {
            // Popped in finally so the binding is undone even when a require fails.
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
