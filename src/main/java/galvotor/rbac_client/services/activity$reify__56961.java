/*
 * Implements the service definition, lifecycle and reporting protocol on an object whose only
 * state is its metadata; runtime state lives in the service context. init reads the
 * activity-consumer settings into the context along with a bounded queue and an HTTP client. start
 * runs worker-loop on a daemon thread, and report-activity! stamps and enqueues bundles without
 * any HTTP call. stop interrupts the worker, waits for its drain, then closes the client.
 */
package galvotor.rbac_client.services;

import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.rbac_client.protocols.activity.ActivityReportingService;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The remote-activity-reporter service: queues reported bundles and delivers them to the
 * activity service from a background worker thread.
 */
public final class activity$reify__56961 implements IObj, ServiceDefinition, Lifecycle, ActivityReportingService {
    public static final Keyword const__0 = RT.keyword(null, "ActivityReportingService");
    /**
     * ConfigService is the only required dependency; init reaches it through get-service.
     */
    public static final Object const__1 = RT.map(RT.keyword(null, "service-id"), const__0,
            RT.keyword(null, "dependencies"), RT.vector(RT.keyword(null, "ConfigService")),
            RT.keyword(null, "optional-dependencies"), RT.vector());
    public static final Var const__2 = RT.var("galvotor.trapperkeeper.services.config", "get-in-config");
    public static final Var const__3 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Keyword const__4 = RT.keyword(null, "ConfigService");
    public static final Object const__5 = RT.vector(RT.keyword(null, "activity-consumer"));
    public static final Keyword const__6 = RT.keyword(null, "queue-size");
    public static final Keyword const__7 = RT.keyword(null, "offer-timeout-ms");
    public static final Keyword const__8 = RT.keyword(null, "drain-timeout-ms");
    public static final Keyword const__9 = RT.keyword(null, "max-batch-size");
    public static final Keyword const__10 = RT.keyword(null, "api-url");
    public static final Keyword const__11 = RT.keyword(null, "queue");
    public static final Keyword const__12 = RT.keyword(null, "client");
    public static final Var const__13 = RT.var("galvotor.http.client.sync", "create-client");
    public static final Keyword const__14 = RT.keyword(null, "worker");
    public static final Var const__15 = RT.var("galvotor.rbac-client.services.activity", "worker-loop");
    public static final Var const__16 = RT.var("galvotor.http.client.common", "close");
    public static final Var const__17 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__18 = RT.var("galvotor.rbac-client.services.activity", "stamp-service-commit-time");
    public static final Var const__19 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__20 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__21 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__22 = RT.keyword(null, "warn");
    public static final Var const__23 = RT.var("clojure.core", "partial");

    final IPersistentMap __meta;

    public activity$reify__56961(IPersistentMap meta) {
        this.__meta = meta;
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new activity$reify__56961(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        return const__1;
    }

    @Override
    public Object init(Object context) {
        Object config = ((IFn) const__2.getRawRoot()).invoke(
                ((IFn) const__3.getRawRoot()).invoke(this, const__4), const__5, RT.map());
        // Absent settings take defaults: queue-size 1000, offer-timeout-ms 100, drain-timeout-ms
        // 5000 and max-batch-size 100, while api-url stays nil. A queue-size of zero or less makes
        // the LinkedBlockingQueue constructor throw IllegalArgumentException, failing init.
        return RT.assoc(RT.assoc(RT.assoc(RT.assoc(RT.assoc(RT.assoc(context,
                const__11, new LinkedBlockingQueue(RT.intCast(RT.get(config, const__6, 1000L)))),
                const__7, RT.get(config, const__7, 100L)),
                const__8, RT.get(config, const__8, 5000L)),
                const__9, RT.get(config, const__9, 100L)),
                const__10, RT.get(config, const__10)),
                const__12, ((IFn) const__13.getRawRoot()).invoke(RT.map()));
    }

    @Override
    public Object start(Object context) {
        // partial binds the worker-loop var to this context, its queue and its batch size, giving
        // the no-argument function the thread runs; the context passed is the one before :worker
        // is added.
        Thread worker = new Thread((Runnable) ((IFn) const__23.getRawRoot()).invoke(const__15, context, RT.get(context, const__11), RT.get(context, const__9)),
                "activity-reporter-worker");
        // As a daemon, the worker does not keep the JVM running if stop is never called.
        worker.setDaemon(true);
        worker.start();
        return RT.assoc(context, const__14, worker);
    }

    @Override
    public Object stop(Object context) {
        // Without a :worker entry, as when start never ran, stop only closes the client.
        Thread worker = (Thread) RT.get(context, const__14);
        if (worker != null) {
            // The interrupt makes a blocked take throw, sending the worker into its final drain,
            // and join waits up to drain-timeout-ms for it; a value of 0 makes join wait without
            // limit.
            worker.interrupt();
            try {
                worker.join(RT.longCast(RT.get(context, const__8)));
            } catch (InterruptedException e) {
                throw Util.sneakyThrow(e);
            }
            if (worker.isAlive()) {
                log("Activity reporting worker did not finish draining within "
                        + RT.get(context, const__8) + " ms; closing the HTTP client anyway");
            }
        }
        ((IFn) const__16.getRawRoot()).invoke(RT.get(context, const__12));
        return context;
    }

    @Override
    public Object report_activity_BANG_(Object event_bundle) {
        Object context = ((IFn) const__17.getRawRoot()).invoke(this);
        // Stamping before queueing records the report time rather than the delivery time; a bundle
        // that already has a time keeps it.
        Object bundle = ((IFn) const__18.getRawRoot()).invoke(event_bundle);
        boolean queued;
        try {
            // offer waits up to offer-timeout-ms for room and returns false on timeout; e.g. with
            // the default 100, a caller blocks about 100 ms at most before the bundle is dropped
            // and logged.
            queued = ((LinkedBlockingQueue) RT.get(context, const__11)).offer(bundle,
                    RT.longCast(RT.get(context, const__7)), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
        if (!queued) {
            log("Activity queue is full; dropped an activity bundle after waiting "
                    + RT.get(context, const__7) + " ms: " + RT.printString(bundle));
        }
        return null;
    }

    /**
     * Logs at WARN on this namespace's logger with no throwable attached.
     */
    private static void log(String message) {
        Object logger = ((IFn) const__19.getRawRoot()).invoke(const__20.get(), "galvotor.rbac-client.services.activity");
        ((IFn) const__21.getRawRoot()).invoke(logger, const__22, null, message);
    }
}
