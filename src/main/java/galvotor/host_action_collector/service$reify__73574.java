/*
 * Defines the host action collector as a service whose lifecycle steps and submission method share
 * one context map. init reads the :host-action-collector config, creates the spool directory,
 * builds an async HTTP client from connection defaults plus optional SSL, and stores :location,
 * :client and :url in the context. start schedules a repeating sweep over those three values
 * through the scheduler service; stop cancels that job group and closes the client. submit! spools
 * events under :location, so it relies on init having run.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.host_action_collector.protocol.HostActionSubmission;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * host-action-collector-service (:HostActionSubmission): spools submitted events under the
 * :spool-dir of the :host-action-collector settings and sweeps them to the collector at its :url
 * every :sweep-interval-seconds (default-sweep-interval-seconds when unset).
 */
public final class service$reify__73574 implements ServiceDefinition, Lifecycle, HostActionSubmission, IObj {
    /**
     * Returned as the service id by service_def_id and as :service-id in service_map.
     */
    public static final Keyword const__0 = RT.keyword(null, "HostActionSubmission");
    /**
     * Required service that supplies the settings read by init and start.
     */
    public static final Keyword const__1 = RT.keyword(null, "ConfigService");
    /**
     * Required service that runs the sweep; start and stop both look it up by this keyword.
     */
    public static final Keyword const__2 = RT.keyword(null, "SchedulerService");
    public static final Keyword const__3 = RT.keyword(null, "service-id");
    public static final Keyword const__4 = RT.keyword(null, "dependencies");
    public static final Keyword const__5 = RT.keyword(null, "optional-dependencies");
    /**
     * Called with this service and a key path, plus an optional default as in start.
     */
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Keyword const__7 = RT.keyword(null, "host-action-collector");
    public static final Keyword const__8 = RT.keyword(null, "spool-dir");
    /**
     * Passed as the varargs of Paths.get, so the :spool-dir string alone forms the whole path.
     */
    public static final Var const__9 = RT.var("galvotor.host-action-collector.utils", "empty-java-string-array");
    public static final Var const__10 = RT.var("galvotor.host-action-collector.storage", "create-directory!");
    public static final Var const__11 = RT.var("clojure.core", "merge");
    public static final Keyword const__12 = RT.keyword(null, "max-connections-per-route");
    public static final Var const__13 = RT.var("galvotor.host-action-collector.service", "default-max-connections-per-route");
    public static final Keyword const__14 = RT.keyword(null, "max-connections-total");
    public static final Var const__15 = RT.var("galvotor.host-action-collector.service", "default-max-connections-total");
    public static final Keyword const__16 = RT.keyword(null, "socket-timeout-milliseconds");
    public static final Var const__17 = RT.var("galvotor.host-action-collector.utils", "sec->ms");
    public static final Var const__18 = RT.var("galvotor.host-action-collector.service", "default-socket-timeout-seconds");
    public static final Keyword const__19 = RT.keyword(null, "connect-timeout-milliseconds");
    public static final Var const__20 = RT.var("galvotor.host-action-collector.service", "default-connect-timeout-seconds");
    public static final Var const__21 = RT.var("galvotor.host-action-collector.service", "maybe-ssl-context");
    public static final Var const__22 = RT.var("galvotor.host-action-collector.service", "init-ssl-context");
    public static final Var const__23 = RT.var("galvotor.host-action-collector.http-async-client", "create-http-async-client");
    public static final Keyword const__24 = RT.keyword(null, "location");
    public static final Keyword const__25 = RT.keyword(null, "client");
    public static final Keyword const__26 = RT.keyword(null, "url");
    public static final Keyword const__27 = RT.keyword(null, "sweep-interval-seconds");
    public static final Var const__28 = RT.var("galvotor.host-action-collector.service", "default-sweep-interval-seconds");
    public static final Var const__29 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__30 = RT.var("galvotor.trapperkeeper.services.scheduler", "interspaced");
    /**
     * Job group shared by start and stop, so stop can cancel the sweep that start scheduled.
     */
    public static final Var const__31 = RT.var("galvotor.host-action-collector.service", "job-group-id");
    public static final Var const__32 = RT.var("galvotor.trapperkeeper.services.scheduler", "stop-jobs");
    public static final Var const__33 = RT.var("galvotor.host-action-collector.http-async-client", "shutdown-http-async-client");
    public static final Var const__34 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__35 = RT.var("galvotor.host-action-collector.storage", "store-events!");

    /**
     * Metadata of this instance; withMeta builds a new instance rather than changing this one.
     */
    final IPersistentMap __meta;

    public service$reify__73574(IPersistentMap meta) {
        this.__meta = meta;
    }

    /**
     * The scheduled sweep: sends the spooled events to the collector, then removes the spool
     * directories older than 30 days.
     */
    public static final class fn__73575 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.host-action-collector.core", "read-submit-delete");
        public static final Var const__1 = RT.var("galvotor.host-action-collector.core", "periodic-cleanup");

        /**
         * Captured once when start runs, so the sweep keeps these values even if the context
         * changes later.
         */
        final Object location;
        final Object client;
        final Object url;

        public fn__73575(Object location, Object client, Object url) {
            this.location = location;
            this.client = client;
            this.url = url;
        }

        @Override
        public Object invoke() {
            ((IFn) const__0.getRawRoot()).invoke(location, client, url);
            // Cleanup runs after the submission and supplies the job's return value; if
            // read-submit-delete throws, cleanup is skipped on that run.
            return ((IFn) const__1.getRawRoot()).invoke(location);
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        // Only the metadata is copied, as the service holds no other per-instance state.
        return new service$reify__73574(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // Declares ConfigService and SchedulerService as required dependencies and none as
        // optional.
        return RT.mapUniqueKeys(const__3, const__0, const__4, RT.vector(const__1, const__2),
                const__5, PersistentVector.EMPTY);
    }

    @Override
    public Object init(Object context) {
        // Reads the whole :host-action-collector map once; :spool-dir, :url and the SSL keys all
        // come from it.
        Object config = ((IFn) const__6.getRawRoot()).invoke(this, RT.vector(const__7));
        // A :spool-dir that is not a string fails the cast; a missing one gives null, which
        // Paths.get rejects.
        Path location = Paths.get((String) RT.get(config, const__8), (String[]) const__9.getRawRoot());
        ((IFn) const__10.getRawRoot()).invoke(location);
        // Converts the timeout defaults, given in seconds, into the millisecond values named by
        // the option keys.
        IFn secToMs = (IFn) const__17.getRawRoot();
        // merge adds :ssl-context only when init-ssl-context found all three PEM settings;
        // otherwise the empty map leaves the connection options as they are.
        Object options = ((IFn) const__11.getRawRoot()).invoke(
                RT.mapUniqueKeys(const__12, const__13.getRawRoot(), const__14, const__15.getRawRoot(),
                        const__16, secToMs.invoke(const__18.getRawRoot()),
                        const__19, secToMs.invoke(const__20.getRawRoot())),
                ((IFn) const__21.getRawRoot()).invoke(((IFn) const__22.getRawRoot()).invoke(config)));
        // These three keys are what start captures and stop and submit! read; :url is copied from
        // the config as is, stored as nil when absent.
        return RT.assoc(RT.assoc(RT.assoc(context, const__24, location),
                const__25, ((IFn) const__23.getRawRoot()).invoke(options)),
                const__26, RT.get(config, const__26));
    }

    @Override
    public Object start(Object context) {
        // The interval is read in seconds, falling back to the default when
        // :sweep-interval-seconds is unset, then converted to milliseconds for interspaced along
        // with the sweep job and the job group.
        Object interval = ((IFn) const__6.getRawRoot()).invoke(this, RT.vector(const__7, const__27), const__28.getRawRoot());
        ((IFn) const__30.getRawRoot()).invoke(((IFn) const__29.getRawRoot()).invoke(this, const__2),
                ((IFn) const__17.getRawRoot()).invoke(interval),
                new fn__73575(RT.get(context, const__24), RT.get(context, const__25), RT.get(context, const__26)),
                const__31.getRawRoot());
        // Returns the context unchanged, as the scheduled job is tracked by its group id rather
        // than stored here.
        return context;
    }

    @Override
    public Object stop(Object context) {
        ((IFn) const__32.getRawRoot()).invoke(((IFn) const__29.getRawRoot()).invoke(this, const__2), const__31.getRawRoot());
        // The job group is stopped before the client is closed; :client becomes nil, so a repeated
        // stop passes nil to the shutdown function, which then closes nothing.
        return RT.assoc(context, const__25, ((IFn) const__33.getRawRoot()).invoke(RT.get(context, const__25)));
    }

    @Override
    public Object submit_BANG_(Object events) {
        // Reads :location from the service's current context on each call instead of capturing it,
        // and returns what store-events! returns.
        return ((IFn) const__35.getRawRoot()).invoke(RT.get(((IFn) const__34.getRawRoot()).invoke(this), const__24), events);
    }
}
