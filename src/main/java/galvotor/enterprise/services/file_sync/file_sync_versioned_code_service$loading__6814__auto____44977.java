/*
 * Runs the file-sync versioned code service's namespace declaration: it refers clojure.core and
 * requires the logging library, the JSON library, the service framework and the file-sync web
 * service protocol.
 */
package galvotor.enterprise.services.file_sync;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of galvotor.enterprise.services.file-sync.file-sync-versioned-code-service: refers clojure.core and requires the namespaces its functions read.
 */
public final class file_sync_versioned_code_service$loading__6814__auto____44977 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.logging");
    public static final AFn const__4 = Symbol.intern(null, "clojure.data.json");
    public static final AFn const__5 = Symbol.intern(null, "galvotor.trapperkeeper.services");
    public static final AFn const__6 = Symbol.intern(null, "galvotor.enterprise.services.protocols.file-sync-web-service");

    public static Object invokeStatic() {
        // The compiler's loader is bound to this class's loader while the requires run. It is
        // popped in finally, so a failing require does not leave the binding on the thread.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, file_sync_versioned_code_service$loading__6814__auto____44977.class.getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // These four namespaces are loaded in this order. The handlers later call their vars,
            // for example log* for the docs-generation messages and write-str for the listing.
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6);
        } finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
