/*
 * Binds version-check, the update-check step of the daily job. The nested function reads
 * version-check-opts, as built by config->checkin-requirements, and stops with an info log line
 * and nil when the opt-out file exists. Otherwise it builds product and version query parameters
 * and passes them, with the updates url, to check-for-update-and-log-errors, returning that call's
 * result.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Defines version-check (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25903 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "version-check");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "version-check-opts"))})), RT.keyword(null, "doc"), "The update check: asks the update server about the product and its version, unless the opt-out\n  file exists.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new version_check());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The update check: asks the update server about the product and its version, unless the opt-
     * out file exists.
     */
    public static final class version_check extends AFunction {
        public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
        public static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
        public static final Var const__4 = RT.var("clojure.tools.logging", "log*");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "check-for-update-and-log-errors");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "stringify-vals");
        public static final Keyword const__7 = RT.keyword(null, "info");
        public static final Keyword const__8 = RT.keyword(null, "version-check-opt-out-path");
        public static final Keyword const__9 = RT.keyword(null, "updates-url");
        public static final Keyword const__10 = RT.keyword(null, "product-name");
        public static final Keyword const__11 = RT.keyword(null, "pe-version");
        public static final Keyword const__12 = RT.keyword(null, "product");
        public static final Keyword const__13 = RT.keyword(null, "version");

        public static Object invokeStatic(Object version_check_opts) {
            // The entry must be a java.io.File, as config->checkin-requirements builds it; a nil
            // entry makes exists() throw NullPointerException, and a value of another type fails
            // the cast.
            File opt_out = (File) RT.get(version_check_opts, const__8);
            // Existence is tested on every call, so creating or deleting the opt-out file takes
            // effect on the next run without rebuilding the options.
            if (opt_out.exists()) {
                // The logger is fetched from the current logger factory under the namespace's
                // name, and log* writes the message at info level with no throwable attached.
                Object logger = ((IFn) const__2.getRawRoot()).invoke(const__3.get(), "galvotor.enterprise.services.analytics.analytics-core");
                ((IFn) const__4.getRawRoot()).invoke(logger, const__7, null, "Not checking for updates: the opt-out file " + opt_out + " exists");
                return null;
            }
            // The product name and pe-version become the :product and :version parameters, passed
            // through stringify-vals; with no pe-version the version entry starts as nil.
            Object query_params = ((IFn) const__6.getRawRoot()).invoke(RT.mapUniqueKeys(const__12, RT.get(version_check_opts, const__10), const__13, RT.get(version_check_opts, const__11)));
            // check-for-update-and-log-errors is resolved through its var at call time, and its
            // result becomes version-check's result.
            return ((IFn) const__5.getRawRoot()).invoke(query_params, RT.get(version_check_opts, const__9));
        }

        @Override
        public Object invoke(Object version_check_opts) {
            return invokeStatic(version_check_opts);
        }
    }
}
