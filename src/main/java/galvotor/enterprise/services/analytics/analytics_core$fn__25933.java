/*
 * Binds build-checkin, which assembles the check-in payload from the check-in requirements map. It
 * takes pe-version out of version-check-opts and computes the deployment stats and the server
 * usage stats from their own option sections. It then merges these four maps, starting from the
 * local analytics settings, into the single map that checkin sends.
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
 * Defines build-checkin (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25933 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "build-checkin");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "checkin-requirements"))})), RT.keyword(null, "doc"), "The check-in: the server's own settings, the product's version, the deployment's statistics\n  and the server's usage stats.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new build_checkin());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The check-in: the server's own settings, the product's version, the deployment's statistics
     * and the server's usage stats.
     */
    public static final class build_checkin extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "merge");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-deployment-stats");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.analytics.puppetserver", "get-puppetserver-stats");
        public static final Keyword const__5 = RT.keyword(null, "local-puppetserver-analytics");
        public static final Keyword const__6 = RT.keyword(null, "deployment-opts");
        public static final Keyword const__7 = RT.keyword(null, "puppetserver-usage-opts");
        public static final Keyword const__8 = RT.keyword(null, "version-check-opts");
        public static final Keyword const__9 = RT.keyword(null, "pe-version");

        public static Object invokeStatic(Object checkin_requirements) {
            // pe-version sits only in version-check-opts, so it is lifted out here; when it is
            // absent the check-in still carries :pe-version with a nil value.
            Object pe_version = RT.get(RT.get(checkin_requirements, const__8), const__9);
            // merge applies left to right, so on a shared key the server usage stats override the
            // deployment stats, which override pe-version, which overrides the local settings. For
            // example, if both the local settings and the deployment stats held :x, the check-in
            // keeps the deployment value.
            return ((IFn) const__2.getRawRoot()).invoke(RT.get(checkin_requirements, const__5), RT.mapUniqueKeys(const__9, pe_version), ((IFn) const__3.getRawRoot()).invoke(RT.get(checkin_requirements, const__6)), ((IFn) const__4.getRawRoot()).invoke(RT.get(checkin_requirements, const__7)));
        }

        @Override
        public Object invoke(Object checkin_requirements) {
            return invokeStatic(checkin_requirements);
        }
    }
}
