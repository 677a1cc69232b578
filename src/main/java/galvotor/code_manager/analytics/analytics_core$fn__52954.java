/*
 * Installs post-analytics. The static method attaches the arglists and doc metadata to the
 * post-analytics var and binds its root to a new post_analytics instance. The nested function
 * validates its requirements map against the CheckinRequirements schema and opens a synchronous
 * HTTP client with the map's ssl-opts. It then posts the event as a JSON string and checks the
 * response status before returning the response. The client is closed whether the post succeeds or
 * throws.
 */
package galvotor.code_manager.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines post-analytics (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__52954 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.analytics.analytics-core", "post-analytics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "checkin-requirements"), Symbol.intern(null, "event"), Symbol.intern(null, "query-params"))})), RT.keyword(null, "doc"), "POSTs event as JSON to the analytics-url of checkin-requirements, with its ssl-opts and\n  query-params; returns the response, throwing when it is not a 2xx.");

    public static Object invokeStatic() {
        Var v = const__0;
        // Metadata is set before the root is bound, so the function never appears through the var
        // without its arglists and doc.
        v.setMeta((IPersistentMap) const__1);
        // Until this runs, callers that look the function up with getRawRoot, such as
        // send-analytics-and-log-errors, cannot call it.
        v.bindRoot(new post_analytics());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** POSTs event to the analytics url and returns the 2xx response; throws ex-info otherwise. */
    public static final class post_analytics extends AFunction {
        public static final Var const__2 = RT.var("schema.core", "validate");
        public static final Var const__3 = RT.var("galvotor.code-manager.analytics.analytics-core", "CheckinRequirements");
        public static final Keyword const__4 = RT.keyword(null, "analytics-url");
        public static final Keyword const__5 = RT.keyword(null, "ssl-opts");
        public static final Var const__6 = RT.var("galvotor.http.client.sync", "create-client");
        public static final Var const__7 = RT.var("galvotor.http.client.common", "post");
        public static final Var const__8 = RT.var("galvotor.http.client.common", "close");
        public static final Var const__9 = RT.var("clojure.data.json", "write-str");
        public static final Keyword const__10 = RT.keyword(null, "headers");
        public static final Keyword const__11 = RT.keyword(null, "body");
        public static final Keyword const__12 = RT.keyword(null, "status");
        public static final Keyword const__13 = RT.keyword(null, "query-params");

        /**
         * schema.core/validate runs first and throws on a map that does not match
         * CheckinRequirements, before any client is created.
         */
        public static Object invokeStatic(Object checkin_requirements, Object event, Object query_params) {
            ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), checkin_requirements);
            Object client = ((IFn) const__6.getRawRoot()).invoke(RT.get(checkin_requirements, const__5));
            try {
                Object response = ((IFn) const__7.getRawRoot()).invoke(client, RT.get(checkin_requirements, const__4), RT.mapUniqueKeys(
                        const__13, query_params, const__10, RT.map("Content-Type", "application/json"),
                        const__11, ((IFn) const__9.getRawRoot()).invoke(event)));
                Object status = RT.get(response, const__12);
                // Only 200 through 299 pass: a status of 204 returns the response, while 301 or
                // 500 throws ExceptionInfo carrying the whole response map as its data.
                if (!(Numbers.gte(status, 200L) && Numbers.lt(status, 300L))) {
                    throw new clojure.lang.ExceptionInfo("The analytics receiver answered " + status, (IPersistentMap) response);
                }
                // The finally block closes the client after both this return and the throw above.
                return response;
            } finally {
                ((IFn) const__8.getRawRoot()).invoke(client);
            }
        }

        @Override
        public Object invoke(Object checkin_requirements, Object event, Object query_params) {
            return invokeStatic(checkin_requirements, event, query_params);
        }
    }
}
