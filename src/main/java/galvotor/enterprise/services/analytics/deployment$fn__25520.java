/*
 * Binds get-agent-stats to a function that collects agent statistics from five helpers, each
 * called once with the same urls and ssl-opts and looked up through its var at call time. The
 * count, OS and version results are stored under fixed keys. The cloud-platform and marketplace
 * results are maps merged in on top, so their own keys land at the top level of the result.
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
 * Defines get-agent-stats (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25520 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-stats");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "The agents' statistics from the node inventory database: their count, operating systems, agent\n  versions, cloud providers and marketplace images.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_agent_stats());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The agents' statistics from the node inventory database: their count, operating systems,
     * agent versions, cloud providers and marketplace images.
     */
    public static final class get_agent_stats extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "merge");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-count");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-os-metrics");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-versions");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-cloud-platforms");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-marketplace-info");
        public static final Keyword const__8 = RT.keyword(null, "agent-count");
        public static final Keyword const__9 = RT.keyword(null, "agent-os");
        public static final Keyword const__10 = RT.keyword(null, "agent-versions");

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // The three helpers run in the order count, OS metrics, versions. A nil result is kept
            // as a nil value under its key, not dropped.
            Object counts = RT.mapUniqueKeys(const__8, ((IFn) const__3.getRawRoot()).invoke(urls, ssl_opts), const__9, ((IFn) const__4.getRawRoot()).invoke(urls, ssl_opts),
                    const__10, ((IFn) const__5.getRawRoot()).invoke(urls, ssl_opts));
            // merge lets later maps win. If get-agent-cloud-platforms or get-marketplace-info
            // returns :agent-count, :agent-os or :agent-versions, that value replaces the one
            // above, and the marketplace map wins over the cloud one. A nil from either is skipped
            // by merge. Java evaluates the arguments left to right, so cloud platforms are fetched
            // before marketplace info.
            return ((IFn) const__2.getRawRoot()).invoke(counts, ((IFn) const__6.getRawRoot()).invoke(urls, ssl_opts), ((IFn) const__7.getRawRoot()).invoke(urls, ssl_opts));
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
