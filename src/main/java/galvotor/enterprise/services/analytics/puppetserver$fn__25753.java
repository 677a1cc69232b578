/*
 * Installs get-puppetserver-stats by setting the var's arglists and doc metadata and binding its
 * root to the nested function. That function builds the status URL from the usage opts and fetches
 * it at debug level. It then parses the JSON body with keyword keys and hands the statuses to
 * extract-stats, so the var holds no function until this installer has run.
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
 * Defines get-puppetserver-stats (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class puppetserver$fn__25753 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.puppetserver", "get-puppetserver-stats");
    /**
     * The var's metadata holds a single arglist, [usage-opts], and the docstring.
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "usage-opts"))})), RT.keyword(null, "doc"), "The server's usage stats from its own debug-level service statuses, fetched over HTTPS with\n  the usage opts; nil when the server does not answer.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Binding the root replaces any earlier function in the var, so callers that go through
        // the var pick up the new one.
        v.bindRoot(new get_puppetserver_stats());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The server's usage stats from its own debug-level service statuses, fetched over HTTPS with
     * the usage opts; nil when the server does not answer.
     */
    public static final class get_puppetserver_stats extends AFunction {
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-get-or-nil");
        public static final Var const__5 = RT.var("clojure.data.json", "read-str");
        public static final Var const__6 = RT.var("clojure.core", "keyword");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-stats");
        public static final Keyword const__8 = RT.keyword(null, "certname");
        public static final Keyword const__9 = RT.keyword(null, "puppetserver-port");
        public static final Keyword const__10 = RT.keyword(null, "ssl-opts");
        public static final Keyword const__11 = RT.keyword(null, "key-fn");
        /**
         * These are the query params sent with the request. The debug level asks for the detailed
         * statuses that hold the sections the extractors read.
         */
        public static final AFn const__12 = (AFn) RT.mapUniqueKeys(RT.keyword(null, "level"), "debug");

        public static Object invokeStatic(Object usage_opts) {
            // The host is the certname and the port is puppetserver-port. A missing key is
            // concatenated as the text null.
            String url = "https://" + RT.get(usage_opts, const__8) + ":" + RT.get(usage_opts, const__9) + "/status/v1/services";
            // http-get-or-nil fetches the URL using the ssl opts and the query params. A nil from
            // it ends the call with nil.
            Object body = ((IFn) const__4.getRawRoot()).invoke(url, RT.get(usage_opts, const__10), const__12);
            if (body == null) {
                return null;
            }
            // key-fn keyword turns every JSON key into a keyword, which matches the keyword paths
            // the extractors pass to get-in.
            Object statuses = ((IFn) const__5.getRawRoot()).invoke(body, const__11, const__6.getRawRoot());
            return ((IFn) const__7.getRawRoot()).invoke(statuses);
        }

        @Override
        public Object invoke(Object usage_opts) {
            return invokeStatic(usage_opts);
        }
    }
}
