/*
 * Returns a fn__56015 closure over context, queue_fn, report_fn and the webhook flag. Per request
 * it derives the flags, then either answers a dry run or passes the deploy list to
 * queue-deploy-request with two adapters. fn__56011 calls queue_fn and collects each job in a
 * per-request atom. fn__56013 reports each name under the request's subject. The collected jobs
 * then either go to wait-for-deploys or are turned into responses with deploy->response.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The deploy handler over the request's :deploy-list: a dry run lists the deploys it would make;
 * else each name is queued with queue-fn and reported with report-fn, and the answer is the queued
 * deploys or, with wait, the finished ones. Flags come from the JSON body, or for a webhook from
 * the query (wait).
 */
public final class app$build_deploy_handler extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "queue-deploy-request");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "dry-run-deploys");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "wait-for-deploys");
    public static final Var const__3 = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Var const__4 = RT.var("clojure.core", "mapv");
    public static final Keyword const__5 = RT.keyword(null, "config");
    public static final Keyword const__6 = RT.keyword(null, "deploys");
    public static final Keyword const__7 = RT.keyword(null, "file-sync-clients");
    public static final Keyword const__8 = RT.keyword(null, "latest-sync-events");
    public static final Keyword const__9 = RT.keyword(null, "metrics");
    public static final Keyword const__10 = RT.keyword(null, "deploy-list");
    public static final Keyword const__11 = RT.keyword(null, "json-params");
    public static final Keyword const__12 = RT.keyword(null, "params");
    public static final Keyword const__13 = RT.keyword(null, "subject");
    public static final Keyword const__14 = RT.keyword(null, "wait");
    public static final Keyword const__15 = RT.keyword(null, "dry-run");
    public static final Keyword const__16 = RT.keyword(null, "deploy-modules?");
    public static final Keyword const__17 = RT.keyword(null, "deploy-modules");
    public static final Keyword const__18 = RT.keyword(null, "timeouts");
    public static final Keyword const__19 = RT.keyword(null, "sync");
    public static final Keyword const__20 = RT.keyword(null, "status");
    public static final Keyword const__21 = RT.keyword(null, "body");
    /**
     * These body keys are kept as flags; anything else in the JSON body is dropped.
     */
    public static final Object const__22 = RT.vector(RT.keyword(null, "modules"), RT.keyword(null, "ref"),
            RT.keyword(null, "remote"), RT.keyword(null, "credentials"), const__14, const__15);
    public static final Var const__23 = RT.var("clojure.core", "select-keys");

    /** Queues one name and keeps the queued job. */
    public static final class fn__56011 extends AFunction {
        final Object queue_fn;
        /**
         * Shared with the handler, which reads it once queue-deploy-request returns.
         */
        final Atom jobs;

        public fn__56011(Object queue_fn, Atom jobs) {
            this.queue_fn = queue_fn;
            this.jobs = jobs;
        }

        @Override
        public Object invoke(Object name, Object flags) {
            Object job = ((IFn) queue_fn).invoke(name, flags);
            // Jobs are appended in call order, so the answer lists them in the order they were
            // queued.
            jobs.reset(RT.conj((clojure.lang.IPersistentCollection) jobs.deref(), job));
            return job;
        }
    }

    /** Reports the deploy of one name for the request's subject. */
    public static final class fn__56013 extends AFunction {
        final Object report_fn;
        final Object subject;

        public fn__56013(Object report_fn, Object subject) {
            this.report_fn = report_fn;
            this.subject = subject;
        }

        @Override
        public Object invoke(Object name) {
            // subject is fixed per request; report_fn receives it first and the name second.
            return ((IFn) report_fn).invoke(subject, name);
        }
    }

    /** The deploy handler. */
    public static final class fn__56015 extends AFunction {
        final Object context;
        final Object queue_fn;
        final Object report_fn;
        /**
         * Fixed at build time, so one handler serves only webhook requests or only JSON ones.
         */
        final boolean webhook;

        public fn__56015(Object context, Object queue_fn, Object report_fn, boolean webhook) {
            this.context = context;
            this.queue_fn = queue_fn;
            this.report_fn = report_fn;
            this.webhook = webhook;
        }

        @Override
        public Object invoke(Object request) {
            Object names = RT.get(request, const__10);
            Object flags;
            if (webhook) {
                // Webhook flags always deploy modules and never dry-run. wait is true only for the
                // query value "true", so ?wait=yes leaves it false.
                flags = RT.mapUniqueKeys(const__16, Boolean.TRUE, const__14, "true".equals(RT.get(RT.get(request, const__12), "wait")));
            } else {
                Object body = RT.get(request, const__11);
                // deploy-modules? is the body's deploy-modules when that key is present and true
                // when it is absent: a body {:wait true, :deploy-modules false} gives {:wait true,
                // :deploy-modules? false}.
                flags = RT.assoc(((IFn) const__23.getRawRoot()).invoke(body, const__22), const__16, RT.get(body, const__17, Boolean.TRUE));
            }
            // A dry run returns before anything is queued or reported.
            if (RT.booleanCast(RT.get(flags, const__15))) {
                return RT.mapUniqueKeys(const__20, 200L, const__21, ((IFn) const__1.getRawRoot()).invoke(names));
            }
            // A fresh atom is made per request, so concurrent requests never share jobs.
            Atom jobs = new Atom(PersistentVector.EMPTY);
            ((IFn) const__0.getRawRoot()).invoke(names, new fn__56011(queue_fn, jobs),
                    new fn__56013(report_fn, RT.get(request, const__13)), flags);
            Object config = RT.get(context, const__5);
            // With wait, the response is whatever wait-for-deploys returns. It is built from the
            // wait and sync timeouts in config and the context's deploys, file sync clients,
            // latest sync events and metrics.
            if (RT.booleanCast(RT.get(flags, const__14))) {
                Object timeouts = RT.get(config, const__18);
                return ((IFn) const__2.getRawRoot()).invoke(jobs.deref(), RT.get(timeouts, const__14), RT.get(timeouts, const__19),
                        RT.get(context, const__6), RT.get(context, const__7), RT.get(context, const__8), RT.get(context, const__9));
            }
            // Without wait the answer is 200 with one deploy->response per queued job, or an empty
            // vector if nothing was queued.
            return RT.mapUniqueKeys(const__20, 200L, const__21, ((IFn) const__4.getRawRoot()).invoke(const__3.getRawRoot(), jobs.deref()));
        }
    }

    public static Object invokeStatic(Object context, Object queue_fn, Object report_fn, Object webhook) {
        // webhook is coerced with Clojure truthiness, so nil counts as false.
        return new fn__56015(context, queue_fn, report_fn, RT.booleanCast(webhook));
    }

    @Override
    public Object invoke(Object context, Object queue_fn, Object report_fn, Object webhook) {
        return invokeStatic(context, queue_fn, report_fn, webhook);
    }
}
