/*
 * Defines the AnalyticsService for the service framework, which depends on the config service and
 * the scheduler service. init reads the settings once and stores the derived check-in requirements
 * in the context under :checkin-requirements. start schedules a job holding those requirements,
 * which runs version-check and then checkin at a one-day interval. stop cancels the jobs
 * registered under the service's own checkin keyword. init must run before start, since start
 * reads the requirements only from the context.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

/**
 * puppetserver-analytics-service (:AnalyticsService): builds the check-in requirements from the
 * settings at init, and from start runs the update check and the check-in once a day.
 */
public final class analytics_service$reify__25986 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "AnalyticsService");
    public static final Keyword const__1 = RT.keyword(null, "ConfigService");
    public static final Keyword const__2 = RT.keyword(null, "SchedulerService");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__4 = RT.var("galvotor.trapperkeeper.services.config", "get-config");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "config->checkin-requirements");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.scheduler", "interspaced");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.scheduler", "stop-jobs");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "version-check");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "checkin");
    public static final Keyword const__10 = RT.keyword(null, "checkin-requirements");
    public static final Keyword const__11 = RT.keyword(null, "version-check-opts");
    /**
     * start and stop share this namespaced keyword as the job group, which is how stop finds the
     * job that start scheduled.
     */
    public static final Keyword const__12 = RT.keyword("galvotor.enterprise.services.analytics.analytics-service", "checkin");
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long CHECKIN_INTERVAL_MS = 24L * 60 * 60 * 1000;

    final IPersistentMap __meta;

    public analytics_service$reify__25986(IPersistentMap meta) {
        this.__meta = meta;
    }

    /** The daily job: the update check, then the check-in. */
    public static final class fn__25990 extends AFunction {
        /**
         * Captured once when start runs, so the job does not see changes to the settings until a
         * new context is built by init.
         */
        final Object checkin_requirements;

        public fn__25990(Object checkin_requirements) {
            this.checkin_requirements = checkin_requirements;
        }

        /**
         * version-check runs first and its result is ignored; an exception from it leaves checkin
         * unrun for that pass.
         */
        @Override
        public Object invoke() {
            ((IFn) const__8.getRawRoot()).invoke(RT.get(checkin_requirements, const__11));
            return ((IFn) const__9.getRawRoot()).invoke(checkin_requirements);
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // A new instance carries the given metadata, and this one keeps its final field unchanged.
        return new analytics_service$reify__25986(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // ConfigService and SchedulerService are declared as dependencies because init and start
        // fetch them with get-service; there are no optional dependencies.
        return RT.mapUniqueKeys(RT.keyword(null, "service-id"), const__0, RT.keyword(null, "dependencies"),
                RT.vector(const__1, const__2), RT.keyword(null, "optional-dependencies"), PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        // The full settings map is read from the config service and converted once; settings that
        // fail TKConfig make init throw.
        Object config = ((IFn) const__4.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(this, const__1));
        return RT.assoc(context, const__10, ((IFn) const__5.getRawRoot()).invoke(config));
    }

    @Override
    public Object start(Object context) {
        // The scheduler registers the job under the checkin keyword with an interval of
        // CHECKIN_INTERVAL_MS.
        Object scheduler = ((IFn) const__3.getRawRoot()).invoke(this, const__2);
        ((IFn) const__6.getRawRoot()).invoke(scheduler, CHECKIN_INTERVAL_MS, new fn__25990(RT.get(context, const__10)), const__12);
        // The context is returned unchanged; the job keeps its own reference to the requirements.
        return context;
    }

    /**
     * stop fetches the scheduler again and stops the jobs tagged with the checkin keyword, then
     * passes the context on unchanged.
     */
    @Override
    public Object stop(Object context) {
        ((IFn) const__7.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(this, const__2), const__12);
        return context;
    }
}
