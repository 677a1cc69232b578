/*
 * Installs get-agent-cloud-platforms in its var with arglists and doc metadata. The function runs
 * agent-cloud-provider-query against the fact-contents endpoint through query-puppetdb. It
 * converts the rows with results->metrics under :platform and wraps the vector in a one-entry map
 * under :agent_cloud_platforms.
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
 * Defines get-agent-cloud-platforms (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25346 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-cloud-platforms");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "How many agents run on each cloud provider (the cloud.provider fact), as an AgentCloudPlatformMap.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_agent_cloud_platforms());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * How many agents run on each cloud provider (the cloud.provider fact), as an
     * AgentCloudPlatformMap.
     */
    public static final class get_agent_cloud_platforms extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "results->metrics");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
        /**
         * The value of this var is read and passed on as query data, not called, so
         * agent-cloud-provider-query must hold the query itself.
         */
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "agent-cloud-provider-query");
        public static final Keyword const__5 = RT.keyword(null, "agent_cloud_platforms");
        public static final Keyword const__6 = RT.keyword(null, "platform");

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // Example: rows [{"value" "p1" "count" 2}] give {:agent_cloud_platforms [{:platform
            // "p1" :count 2}]}. A nil answer gives {:agent_cloud_platforms []}, so the key is
            // present even then.
            return RT.mapUniqueKeys(const__5, ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(urls, ssl_opts, "fact-contents", const__4.getRawRoot()), const__6));
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
