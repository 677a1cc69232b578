/*
 * Binds check-for-update, which asks an update server about a product version and checks its
 * answer. The nested function issues a GET with the given query parameters and parses the JSON
 * body into a map with keyword keys. It validates that map against the CheckVersionResponse schema
 * before returning it, and returns nil when no body comes back.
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
 * Defines check-for-update (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25863 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "check-for-update");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "query-params"), Symbol.intern(null, "update-server-url"))})), RT.keyword(null, "doc"), "Asks the update server at update-server-url about the product and version of query-params; its\n  CheckVersionResponse, or nil when it does not answer.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new check_for_update());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Asks the update server at update-server-url about the product and version of query-params;
     * its CheckVersionResponse, or nil when it does not answer.
     */
    public static final class check_for_update extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.analytics-utils", "http-get-or-nil");
        public static final Var const__3 = RT.var("clojure.data.json", "read-str");
        public static final Var const__4 = RT.var("clojure.core", "keyword");
        public static final Var const__5 = RT.var("schema.core", "validate");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "CheckVersionResponse");
        public static final Keyword const__7 = RT.keyword(null, "key-fn");

        public static Object invokeStatic(Object query_params, Object update_server_url) {
            // The query parameters go as the third argument and the second is passed as nil. A nil
            // result from http-get-or-nil means no answer.
            Object body = ((IFn) const__2.getRawRoot()).invoke(update_server_url, null, query_params);
            // A missing body ends the call with nil, without parsing or validating anything.
            if (body == null) {
                return null;
            }
            // key-fn keyword turns JSON field names into keywords, so {"a": 1} becomes {:a 1}.
            // validate then throws if the parsed map does not fit CheckVersionResponse, so a
            // malformed body raises instead of returning nil.
            return ((IFn) const__5.getRawRoot()).invoke(const__6.getRawRoot(), ((IFn) const__3.getRawRoot()).invoke(body, const__7, const__4.getRawRoot()));
        }

        @Override
        public Object invoke(Object query_params, Object update_server_url) {
            return invokeStatic(query_params, update_server_url);
        }
    }
}
