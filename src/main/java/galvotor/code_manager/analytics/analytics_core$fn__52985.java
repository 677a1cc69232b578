/*
 * Installs send-deploy-analytics: the static method sets the var's arglists and doc metadata and
 * binds its root to a new send_deploy_analytics. The nested function turns one deploy request, its
 * response and the elapsed milliseconds into a string-keyed event map. It passes that map to
 * send-analytics-and-log-errors with the query parameter product=code-manager, so its result is
 * nil whenever no analytics url is configured or sending fails.
 */
package galvotor.code_manager.analytics;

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
 * Defines send-deploy-analytics (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__52985 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.analytics.analytics-core", "send-deploy-analytics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "checkin-requirements"), Symbol.intern(null, "type"), Symbol.intern(null, "request"), Symbol.intern(null, "response"), Symbol.intern(null, "elapsed-ms"))})), RT.keyword(null, "doc"), "Sends the analytics event of one deploy request: its type, how many environments or projects\n  it named, whether it waited (body or query), its answer's status and how long it took.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new send_deploy_analytics());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** Builds the deploy event and sends it with send-analytics-and-log-errors. */
    public static final class send_deploy_analytics extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.analytics.analytics-core", "send-analytics-and-log-errors");
        public static final Keyword const__3 = RT.keyword(null, "deploy-list");
        public static final Keyword const__4 = RT.keyword(null, "json-params");
        public static final Keyword const__5 = RT.keyword(null, "wait");
        public static final Keyword const__6 = RT.keyword(null, "dry-run");
        public static final Keyword const__7 = RT.keyword(null, "status");
        public static final Keyword const__8 = RT.keyword(null, "params");

        /**
         * type must be a Keyword, since its name is taken through a cast; for example :webhook
         * becomes "webhook".
         */
        public static Object invokeStatic(Object checkin_requirements, Object type, Object request, Object response, Object elapsed_ms) {
            // dry-run and one of the two wait sources are read from the JSON body's flags.
            Object flags = RT.get(request, const__4);
            // wait is true when the body's wait is truthy or the query parameter wait is exactly
            // the string "true": ?wait=true counts and ?wait=1 does not. count is the size of
            // :deploy-list, or 0 when that key is absent.
            Object event = RT.map("event", "code-manager.deploy", "type", ((Keyword) type).getName(),
                    "count", RT.count(RT.get(request, const__3)),
                    "wait", RT.booleanCast(RT.get(flags, const__5)) || "true".equals(RT.get(RT.get(request, const__8), "wait")), "dry-run", RT.booleanCast(RT.get(flags, const__6)),
                    "status", RT.get(response, const__7), "duration-ms", elapsed_ms);
            // The query map reaches post-analytics as its query-params.
            return ((IFn) const__2.getRawRoot()).invoke(checkin_requirements, event, RT.map("product", "code-manager"));
        }

        @Override
        public Object invoke(Object checkin_requirements, Object type, Object request, Object response, Object elapsed_ms) {
            return invokeStatic(checkin_requirements, type, request, response, elapsed_ms);
        }
    }
}
