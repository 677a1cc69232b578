/*
 * Installs get-agent-fact-counts in its var with arglists and doc metadata. The function chains
 * three steps: agent-count-query builds the query for fact-name, query-puppetdb runs it against
 * the facts endpoint, and results->metrics turns the rows into metrics keyed by k. get-os-metrics
 * calls it for the operatingsystem fact.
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
 * Defines get-agent-fact-counts (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25299 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-fact-counts");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"), Symbol.intern(null, "fact-name"), Symbol.intern(null, "k"))})), RT.keyword(null, "doc"), "How many agents have each value of the fact fact-name, as metrics under k.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_agent_fact_counts());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** How many agents have each value of the fact fact-name, as metrics under k. */
    public static final class get_agent_fact_counts extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "results->metrics");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "agent-count-query");

        public static Object invokeStatic(Object urls, Object ssl_opts, Object fact_name, Object k) {
            // For fact-name "operatingsystem" the query is ["extract" [["function" "count"]
            // "value"] ["=" "name" "operatingsystem"] ["group_by" "value"]]. If query-puppetdb
            // returns nil, results->metrics turns it into an empty vector.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(urls, ssl_opts, "facts", ((IFn) const__4.getRawRoot()).invoke(fact_name)), k);
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts, Object fact_name, Object k) {
            return invokeStatic(urls, ssl_opts, fact_name, k);
        }
    }
}
