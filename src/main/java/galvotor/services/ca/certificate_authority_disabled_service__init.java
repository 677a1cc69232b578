/*
 * Defines the galvotor.services.ca.certificate-authority-disabled-service namespace, which holds a
 * single public var bound to a reified service instance. The static block fills the constants,
 * pushes namespace and loader bindings, runs load, then pops those bindings.
 */
package galvotor.services.ca;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class certificate_authority_disabled_service__init {
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	public static AFn const__10;

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			((IFn) new certificate_authority_disabled_service$loading__6814__auto____69481()).invoke();
			// Register the namespace in the loaded-libs set unless it is clojure.core itself
			if (!((Symbol) const__1).equals(const__2)) {
				LockingTransaction.runInTransaction((Callable) new certificate_authority_disabled_service$fn__69483());
			}
			const__3.setMeta((IPersistentMap) const__10);
			// The var gets its doc and source-position metadata from const__10 before its root is
			// bound; unlike the migration namespace, no namespace-level metadata is set and there
			// are no private helper vars.
			const__3.bindRoot(new certificate_authority_disabled_service$reify__69485(null));
		} catch (Throwable undeclaredException) {
			throw rethrow(undeclaredException);
		}
	}

	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		// Plain symbol without metadata, since load never calls resetMeta on this namespace.
		const__1 = (AFn) Symbol.intern(null, "galvotor.services.ca.certificate-authority-disabled-service");
		const__2 = (AFn) Symbol.intern(null, "clojure.core");
		const__3 = (Var) RT.var("galvotor.services.ca.certificate-authority-disabled-service",
				"certificate-authority-disabled-service");
		const__10 = (AFn) RT.map(RT.keyword(null, "doc"),
				"Contains a NOOP version of the certificate authority service.\n   This is required to maintain service loading order on installations\n   which are not running a CA service.",
				RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"galvotor/services/ca/certificate_authority_disabled_service.clj");
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		__init0();
		Compiler.pushNSandLoader(RT
				.classForName("galvotor.services.ca.certificate_authority_disabled_service__init").getClassLoader());
		try {
			load();
		} finally {
			// Runs in finally, so the bindings pushed above are removed even when load throws.
			Var.popThreadBindings();
		}

	}
}
