/*
 * Installs get-os-metrics in its var with arglists and doc metadata. The function is
 * get-agent-fact-counts fixed to the operatingsystem fact and the :os key, so each metric has the
 * form {:os name :count n}.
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
 * Defines get-os-metrics (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25391 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-os-metrics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "How many agents run each operating system (the operatingsystem fact), as OsMetrics.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_os_metrics());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** How many agents run each operating system (the operatingsystem fact), as OsMetrics. */
    public static final class get_os_metrics extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-fact-counts");
        public static final Keyword const__3 = RT.keyword(null, "os");

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // The fact name ends up in the query's ["=" "name" ...] filter. A row {"value" "os1"
            // "count" 4} comes back as {:os "os1" :count 4}, and a nil answer comes back as an
            // empty vector.
            return ((IFn) const__2.getRawRoot()).invoke(urls, ssl_opts, "operatingsystem", const__3);
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
