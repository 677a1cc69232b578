/*
 * Installs query-puppetdb in its var with arglists and doc metadata. The function fixes endpoint
 * and query onto query-puppetdb-host with partial, leaving a function of url and ssl-opts. It
 * hands that function, the URL list and the SSL options to try-each-host and returns that call's
 * result unchanged.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines query-puppetdb (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25151 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"), Symbol.intern(null, "endpoint"), Symbol.intern(null, "query"))})), RT.keyword(null, "doc"), "Asks the node inventory database the query on endpoint, trying each of its urls in turn.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Running this again replaces the var's root with a new instance.
        v.bindRoot(new query_puppetdb());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** Asks the node inventory database the query on endpoint, trying each of its urls in turn. */
    public static final class query_puppetdb extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "try-each-host");
        public static final Var const__3 = RT.var("clojure.core", "partial");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb-host");

        public static Object invokeStatic(Object urls, Object ssl_opts, Object endpoint, Object query) {
            // The partial arguments follow query-puppetdb-host's parameter order (endpoint, query,
            // url, ssl-opts), so endpoint and query must be bound first; swapping them would put
            // the query vector into the URL path. The host function is read from its var on each
            // call, so a new root for query-puppetdb-host applies to later queries.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), endpoint, query), urls, ssl_opts);
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts, Object endpoint, Object query) {
            return invokeStatic(urls, ssl_opts, endpoint, query);
        }
    }
}
