/*
 * Installs get-local-puppetserver-analytics. invokeStatic sets the var's metadata, binds the var's
 * root to a new instance of the nested function and returns the var. The nested function reads
 * three nested config values with get-in and returns them under flat keys.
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
import java.util.Arrays;

/**
 * Defines get-local-puppetserver-analytics (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25788 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "get-local-puppetserver-analytics");
    /**
     * Holds the single arglist [config] and the doc string shown for the var.
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "The server's own settings that the check-in reports: autosign, the JRuby instances' request\n  limit and whether versioned code deploys are on.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_local_puppetserver_analytics());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The server's own settings that the check-in reports: autosign, the JRuby instances' request
     * limit and whether versioned code deploys are on.
     */
    public static final class get_local_puppetserver_analytics extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "get-in");
        /**
         * Key path of the JRuby request limit, read without a default.
         */
        public static final Object const__3 = Tuple.create(RT.keyword(null, "puppetserver"), RT.keyword(null, "autosign"));
        public static final Object const__4 = Tuple.create(RT.keyword(null, "jruby-puppet"), RT.keyword(null, "max-requests-per-instance"));
        /**
         * Only whether this setting is present and truthy is reported, not its value.
         */
        public static final Object const__5 = Tuple.create(RT.keyword(null, "versioned-code"), RT.keyword(null, "code-id-command"));
        public static final Keyword const__6 = RT.keyword(null, "autosign");
        public static final Keyword const__7 = RT.keyword(null, "puppetserver-max-requests-per-instance");
        public static final Keyword const__8 = RT.keyword(null, "versioned-code-deploys");

        public static Object invokeStatic(Object config) {
            // The autosign setting defaults to false when its path is missing, and String.valueOf
            // makes it a string: absent gives "false", true gives "true", a file path stays as
            // that path. The request limit is passed through unconverted and is null when absent.
            // booleanCast turns the code-id-command into true for any value other than null or
            // false, so a command path gives true and a missing one gives false.
            return RT.mapUniqueKeys(const__6, String.valueOf(((IFn) const__2.getRawRoot()).invoke(config, const__3, Boolean.FALSE)),
                    const__7, ((IFn) const__2.getRawRoot()).invoke(config, const__4),
                    const__8, RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(config, const__5)));
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
