package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;

/**
 * The CRLs in cacrl-path as a seq of X509CRL, or nil when the file does not exist; a read or parse
 * failure is logged and rethrown. The caller holds the CRL lock.
 */
public final class filesystem_storage_service$load_crls extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-crl-chain");
    public static final Var const__1 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__2 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");

    static void log(Object level, Throwable t, String msg) {
        // The logger is looked up through *logger-factory* on every call, so a rebound factory
        // takes effect.
        Object logger = ((IFn) const__1.getRawRoot()).invoke(const__2.get(), "galvotor.services.ca.filesystem-storage-service");
        ((IFn) const__3.getRawRoot()).invoke(logger, level, t, msg);
    }

    public static Object invokeStatic(Object cacrl_path) {
        // A missing file yields nil rather than an exception. A file that exists but cannot be
        // read throws.
        if (!new File((String) cacrl_path).exists()) {
            return null;
        }
        try {
            // RT.seq turns an empty result into nil, so callers cannot tell an empty chain from a
            // missing file.
            return RT.seq(((IFn) const__0.getRawRoot()).invoke(cacrl_path));
        } catch (Exception e) {
            log(RT.keyword(null, "error"), e, "Could not read the CRL at " + cacrl_path);
            // The original exception is rethrown unwrapped after being logged here once.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object cacrl_path) {
        return invokeStatic(cacrl_path);
    }
}
