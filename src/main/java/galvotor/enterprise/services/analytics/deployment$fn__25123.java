/*
 * Installs query-puppetdb-host in its var with arglists and doc metadata. The function builds the
 * v4 query URL for one host, sends the query as a JSON string in the query parameter through
 * http-get-or-nil, and parses a returned body with clojure.data.json. The parsed maps keep string
 * keys, which is why get-agent-count and the other readers look up "count" and "value" as strings.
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
 * Defines query-puppetdb-host (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25123 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb-host");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "endpoint"), Symbol.intern(null, "query"), Symbol.intern(null, "url"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "Asks the node inventory database at url the query (an AST vector) on endpoint; the decoded\n  JSON answer, or nil when that host does not answer.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new query_puppetdb_host());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Asks the node inventory database at url the query (an AST vector) on endpoint; the decoded
     * JSON answer, or nil when that host does not answer.
     */
    public static final class query_puppetdb_host extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-get-or-nil");
        public static final Var const__3 = RT.var("clojure.data.json", "write-str");
        public static final Var const__4 = RT.var("clojure.data.json", "read-str");
        public static final Keyword const__5 = RT.keyword(null, "query");

        public static Object invokeStatic(Object endpoint, Object query, Object url, Object ssl_opts) {
            String base = ((String) url).replaceAll("/+$", "");
            // The query vector is serialized with write-str before being sent as the :query
            // parameter. For example, ["extract" [["function" "count"]]] becomes the text
            // ["extract",[["function","count"]]].
            Object body = ((IFn) const__2.getRawRoot()).invoke(base + "/pdb/query/v4/" + endpoint, ssl_opts, RT.mapUniqueKeys(const__5, ((IFn) const__3.getRawRoot()).invoke(query)));
            // A nil body, which http-get-or-nil returns for a failed or non-2xx request, is
            // returned as nil without parsing.
            return body == null ? null : ((IFn) const__4.getRawRoot()).invoke(body);
        }

        @Override
        public Object invoke(Object endpoint, Object query, Object url, Object ssl_opts) {
            return invokeStatic(endpoint, query, url, ssl_opts);
        }
    }
}
