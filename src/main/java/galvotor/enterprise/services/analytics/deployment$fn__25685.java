/*
 * Binds get-config-file-stats to a function that reads three paths from deployment-opts and merges
 * the file-based results into one map. The pe.conf path goes through read-pe-conf and then
 * get-ha-replica-count, the licence key path goes to get-license-info, and the mco log path goes
 * to get-mco-usage. The shown helpers return :ha-replica-total, :license-uuid with :license-nodes,
 * and :mco-cli-invocations. These keys do not overlap, so the merge keeps them all.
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
 * Defines get-config-file-stats (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25685 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-config-file-stats");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deployment-opts"))})), RT.keyword(null, "doc"), "The statistics of the deployment's own files: HA replicas from pe.conf, the licence key's uuid\n  and node count, and the mco command line's use.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_config_file_stats());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The statistics of the deployment's own files: HA replicas from pe.conf, the licence key's
     * uuid and node count, and the mco command line's use.
     */
    public static final class get_config_file_stats extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "merge");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-ha-replica-count");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.deployment", "read-pe-conf");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-license-info");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-mco-usage");
        public static final Keyword const__7 = RT.keyword(null, "pe-conf-path");
        public static final Keyword const__8 = RT.keyword(null, "license-key-path");
        public static final Keyword const__9 = RT.keyword(null, "mco-cli-log-path");

        public static Object invokeStatic(Object deployment_opts) {
            // Arguments are evaluated left to right, so pe.conf is handled first, then the licence
            // file, then the mco log. Path values pass through as stored. get-license-info and
            // get-mco-usage cast theirs to java.io.File, so deployment-opts must hold File objects
            // under :license-key-path and :mco-cli-log-path. If either key is missing, the nil
            // path throws NullPointerException in that helper, and the whole call fails.
            return ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(RT.get(deployment_opts, const__7))), ((IFn) const__5.getRawRoot()).invoke(RT.get(deployment_opts, const__8)), ((IFn) const__6.getRawRoot()).invoke(RT.get(deployment_opts, const__9)));
        }

        @Override
        public Object invoke(Object deployment_opts) {
            return invokeStatic(deployment_opts);
        }
    }
}
