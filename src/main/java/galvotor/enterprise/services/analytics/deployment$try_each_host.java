/*
 * Fails over across hosts: it calls single-host-fn with each URL in order and returns the first
 * non-nil answer, so a later host is tried only after earlier ones gave nil. When every host gives
 * nil, or urls is nil or empty, it logs one warning at :warn and returns nil.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Calls (single-host-fn url ssl-opts) for each of urls in turn; the first answer that is not nil,
 * else nil with a warning.
 */
public final class deployment$try_each_host extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__3 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object single_host_fn, Object urls, Object ssl_opts) {
        for (ISeq s = RT.seq(urls); s != null; s = s.next()) {
            // An exception from single-host-fn is not caught here: it ends the loop and reaches
            // the caller instead of moving on to the next host.
            Object answer = ((IFn) single_host_fn).invoke(s.first(), ssl_opts);
            if (answer != null) {
                return answer;
            }
        }
        // The logger is looked up only on this all-failed path, from the current *logger-factory*,
        // under the namespace's name. The message prints urls with RT.printString, so strings keep
        // their quotes.
        Object logger = ((IFn) const__0.getRawRoot()).invoke(const__1.get(), "galvotor.enterprise.services.analytics.deployment");
        ((IFn) const__2.getRawRoot()).invoke(logger, const__3, null, "No node inventory host answered of " + RT.printString(urls));
        return null;
    }

    @Override
    public Object invoke(Object single_host_fn, Object urls, Object ssl_opts) {
        return invokeStatic(single_host_fn, urls, ssl_opts);
    }
}
