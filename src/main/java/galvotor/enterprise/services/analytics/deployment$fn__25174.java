/*
 * Installs get-agent-count in its var with arglists and doc metadata. The function sends a
 * count-only extract query to the nodes endpoint through query-puppetdb and reads the "count"
 * entry of the first row of the answer.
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
 * Defines get-agent-count (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25174 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-count");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "The number of agents the node inventory database knows, nil when no host answers.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_agent_count());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** The number of agents the node inventory database knows, nil when no host answers. */
    public static final class get_agent_count extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
        /**
         * Sent as JSON this becomes ["extract",[["function","count"]]]. It selects only a count,
         * so the answer is read as rows like [{"count" 12}].
         */
        public static final Object const__3 = Tuple.create("extract", Tuple.create(Tuple.create("function", "count")));

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // first of a nil answer is nil, and looking up "count" in nil is nil, so a nil answer
            // yields nil. An answer of [{"count" 12}] yields 12.
            return RT.get(RT.first(((IFn) const__2.getRawRoot()).invoke(urls, ssl_opts, "nodes", const__3)), "count");
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
