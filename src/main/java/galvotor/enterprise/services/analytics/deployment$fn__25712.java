/*
 * Binds get-deployment-stats, the function that builds the full statistics map. It resolves the
 * node inventory URLs from the puppetdb.conf path, then merges the agent stats, the modules and
 * classes, and the config file stats. deployment-opts supplies every input by keyword:
 * :puppetdb-conf-path, :ssl-opts, :certname, :puppetserver-port, and the file paths that
 * get-config-file-stats reads. Every helper is reached through its var at call time.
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
 * Defines get-deployment-stats (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25712 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-deployment-stats");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deployment-opts"))})), RT.keyword(null, "doc"), "The deployment's statistics sent with the check-in: the agents' from the node inventory database\n  whose URLs puppetdb.conf gives, the modules and classes in use, and those of its own files.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_deployment_stats());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The deployment's statistics sent with the check-in: the agents' from the node inventory
     * database whose URLs puppetdb.conf gives, the modules and classes in use, and those of its
     * own files.
     */
    public static final class get_deployment_stats extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "merge");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-puppetdb-urls");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-agent-stats");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-modules-and-classes");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-config-file-stats");
        public static final Keyword const__7 = RT.keyword(null, "puppetdb-conf-path");
        public static final Keyword const__8 = RT.keyword(null, "ssl-opts");
        public static final Keyword const__9 = RT.keyword(null, "certname");
        public static final Keyword const__10 = RT.keyword(null, "puppetserver-port");

        public static Object invokeStatic(Object deployment_opts) {
            // The URLs are resolved once and shared by the agent and class queries, so both use
            // the same hosts.
            Object urls = ((IFn) const__3.getRawRoot()).invoke(RT.get(deployment_opts, const__7));
            Object ssl_opts = RT.get(deployment_opts, const__8);
            // merge folds left to right: on a shared key, get-config-file-stats wins over
            // get-modules-and-classes, which wins over get-agent-stats. When
            // get-modules-and-classes returns nil, merge skips it and the result has no :classes
            // key. get-config-file-stats gets the whole deployment-opts rather than single values.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(urls, ssl_opts), ((IFn) const__5.getRawRoot()).invoke(urls, RT.get(deployment_opts, const__9), RT.get(deployment_opts, const__10), ssl_opts), ((IFn) const__6.getRawRoot()).invoke(deployment_opts));
        }

        @Override
        public Object invoke(Object deployment_opts) {
            return invokeStatic(deployment_opts);
        }
    }
}
