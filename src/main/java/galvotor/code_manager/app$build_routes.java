/*
 * Builds the whole API as one router closure. invokeStatic reads config, services and the check-in
 * requirements from context, builds the deploy, webhook and project POST handlers from
 * build-deploy-handler, and stacks wrappers on each. It also makes the project DELETE, deploy
 * status, deploy data and status handlers, and passes every one through wrap-middlewares with
 * rbac. The handlers go into a map keyed by [method path], which fn__56047 consults after
 * stripping the base route; unmatched requests go to fn__56045 behind wrap-format-errors.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The API routes under the settings' base-route: POST v1/deploys, POST v1/webhook, POST and DELETE
 * v1/projects, GET v1/deploys/status, GET v1/deploy-data and GET v1/status; any other is a 404.
 */
public final class app$build_routes extends AFunction {
    public static final String APP = "galvotor.code-manager.app";
    public static final Var const__0 = RT.var(APP, "build-deploy-handler");
    public static final Var const__1 = RT.var(APP, "wrap-with-deploy-analytics");
    public static final Var const__2 = RT.var(APP, "wrap-shared-input-validation");
    public static final Var const__3 = RT.var(APP, "wrap-deploy-list-for-environments");
    public static final Var const__4 = RT.var(APP, "wrap-deploy-list-for-webhook");
    public static final Var const__5 = RT.var(APP, "wrap-deploy-list-for-projects");
    public static final Var const__6 = RT.var(APP, "wrap-validate-deploy-params");
    public static final Var const__7 = RT.var(APP, "wrap-ensure-credentials-if-needed");
    public static final Var const__8 = RT.var(APP, "wrap-private-key-check");
    public static final Var const__9 = RT.var(APP, "wrap-middlewares");
    public static final Var const__10 = RT.var(APP, "permitted-to-deploy?");
    public static final Var const__11 = RT.var(APP, "permitted-to-deploy-projects?");
    public static final Var const__12 = RT.var(APP, "build-deploy-status-handler");
    public static final Var const__13 = RT.var(APP, "build-deploy-data-handler");
    public static final Var const__14 = RT.var(APP, "build-status-handler");
    public static final Var const__15 = RT.var(APP, "wrap-status-input-validation");
    public static final Var const__16 = RT.var(APP, "wrap-format-errors");
    public static final Var const__17 = RT.var(APP, "validate-project-permission");
    public static final Var const__18 = RT.var("galvotor.code-manager.shell-workers", "build-queue-fn");
    public static final Var const__19 = RT.var("galvotor.code-manager.activity", "report-to-svc");
    public static final Var const__20 = RT.var("galvotor.code-manager.file-sync", "delete-active-commit");
    public static final Var const__21 = RT.var("clojure.core", "partial");
    public static final Var const__22 = RT.var("clojure.core", "constantly");
    public static final Keyword const__23 = RT.keyword(null, "config");
    public static final Keyword const__24 = RT.keyword(null, "deploys");
    public static final Keyword const__25 = RT.keyword(null, "file-sync-status-fn");
    public static final Keyword const__26 = RT.keyword(null, "services");
    public static final Keyword const__27 = RT.keyword(null, "file-sync-clients");
    public static final Keyword const__28 = RT.keyword(null, "checkin-requirements");
    public static final Keyword const__29 = RT.keyword(null, "metrics");
    public static final Keyword const__30 = RT.keyword(null, "rbac");
    public static final Keyword const__31 = RT.keyword(null, "activity");
    public static final Keyword const__32 = RT.keyword(null, "file-sync");
    public static final Keyword const__33 = RT.keyword(null, "base-route");
    public static final Keyword const__34 = RT.keyword(null, "authenticate-webhook");
    public static final Keyword const__35 = RT.keyword(null, "environmentdir");
    public static final Keyword const__36 = RT.keyword(null, "environments");
    public static final Keyword const__37 = RT.keyword(null, "project");
    public static final Keyword const__38 = RT.keyword(null, "webhook");
    public static final Keyword const__39 = RT.keyword(null, "projects-repo-id");
    public static final Keyword const__40 = RT.keyword(null, "json-params");
    public static final Keyword const__41 = RT.keyword(null, "project-id");
    public static final Keyword const__42 = RT.keyword(null, "ref");
    public static final Keyword const__43 = RT.keyword(null, "subject");
    public static final Keyword const__44 = RT.keyword(null, "status");
    public static final Keyword const__45 = RT.keyword(null, "body");
    public static final Keyword const__46 = RT.keyword(null, "uri");
    public static final Keyword const__47 = RT.keyword(null, "request-method");
    public static final Keyword const__48 = RT.keyword(null, "kind");
    public static final Keyword const__49 = RT.keyword("galvotor.code-manager", "not-found");
    public static final Keyword const__50 = RT.keyword(null, "msg");
    public static final Keyword const__51 = RT.keyword(null, "post");
    public static final Keyword const__52 = RT.keyword(null, "get");
    public static final Keyword const__53 = RT.keyword(null, "delete");

    /**
     * Looks the var's root up at call time and applies it to the arguments, so every helper call
     * follows the var's current binding.
     */
    static Object callVar(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /** Reports a deploy to the activity service when the request has a subject. */
    public static final class fn__56041 extends AFunction {
        final Object activity;

        public fn__56041(Object activity) {
            this.activity = activity;
        }

        @Override
        public Object invoke(Object subject, Object name) {
            // No report is sent when the activity service is absent or the request has no subject;
            // the result is then nil.
            return activity == null || subject == null ? null : callVar(const__19, activity, subject, name);
        }
    }

    /** Deletes a project's deployed versions from file sync (DELETE v1/projects). */
    public static final class fn__56043 extends AFunction {
        final Object rbac;
        final Object file_sync;
        final Object repo_id;

        public fn__56043(Object rbac, Object file_sync, Object repo_id) {
            this.rbac = rbac;
            this.file_sync = file_sync;
            this.repo_id = repo_id;
        }

        @Override
        public Object invoke(Object request) {
            // The permission check's result is ignored, so only an exception from it stops the
            // deletion below.
            callVar(const__17, rbac, RT.get(request, const__43));
            Object body = RT.get(request, const__40);
            // The project id and ref come from the JSON body and are echoed back in the 200
            // answer.
            callVar(const__20, file_sync, repo_id, RT.get(body, const__41), RT.get(body, const__42));
            return RT.mapUniqueKeys(const__44, 200L, const__45, RT.mapUniqueKeys(const__41, RT.get(body, const__41), const__42, RT.get(body, const__42)));
        }
    }

    /** Answers a route that the API does not have. */
    public static final class fn__56045 extends AFunction {
        @Override
        public Object invoke(Object request) {
            String msg = "No code manager route " + RT.get(request, const__46);
            // Always throws. The ExceptionInfo carries :kind :galvotor.code-manager/not-found and
            // the message for wrap-format-errors, which wraps this handler.
            throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__48, const__49, const__50, msg));
        }
    }

    /** The router: the request's method and its uri under the base route pick the route handler. */
    public static final class fn__56047 extends AFunction {
        /**
         * The base route without trailing slashes, or "".
         */
        final String base;
        final Object routes;
        final Object not_found;

        public fn__56047(String base, Object routes, Object not_found) {
            this.base = base;
            this.routes = routes;
            this.not_found = not_found;
        }

        @Override
        public Object invoke(Object request) {
            String uri = String.valueOf(RT.get(request, const__46));
            // With base "/code-manager", the uri "/code-manager/v1/deploys/" becomes
            // "/v1/deploys". A uri that does not start with base is looked up as it is, trailing
            // slashes included.
            String path = uri.startsWith(base) ? uri.substring(base.length()).replaceAll("/+$", "") : uri;
            // Keys are two-element vectors compared by value, such as [:post "/v1/deploys"]; a
            // method and path with no entry give nil and fall to not_found.
            Object handler = RT.get(routes, RT.vector(RT.get(request, const__47), path));
            return ((IFn) (handler == null ? not_found : handler)).invoke(request);
        }
    }

    public static Object invokeStatic(Object context, Object cm_status_fn) {
        Object config = RT.get(context, const__23);
        Object services = RT.get(context, const__26);
        Object rbac = RT.get(services, const__30);
        Object checkin = RT.get(context, const__28);
        Object report_fn = new fn__56041(RT.get(services, const__31));
        Object auth_webhook = RT.get(config, const__34);
        // A permission predicate over rbac, shared by the deploy route and an authenticated
        // webhook.
        Object env_permitted = callVar(const__21, const__10.getRawRoot(), rbac);

        // Each later step wraps the previous handler, so the wrapper applied last is the outermost
        // layer around build-deploy-handler.
        Object deploys = callVar(const__0, context, callVar(const__18, context), report_fn, false);
        // The analytics wrapper gets a type keyword per route: :environments here, and :webhook
        // and :project below.
        deploys = callVar(const__1, deploys, const__36, checkin);
        deploys = callVar(const__2, deploys, config, env_permitted);
        // Only this chain builds its deploy list with the context's metrics.
        deploys = callVar(const__3, deploys, config, RT.get(context, const__29));
        // Parameter validation sits as a layer inside the private key check.
        deploys = callVar(const__8, callVar(const__6, deploys), config);

        // A second handler over a separately built queue function, with the webhook flag true so
        // its flags come from the query string.
        Object webhook = callVar(const__0, context, callVar(const__18, context), report_fn, true);
        webhook = callVar(const__1, webhook, const__38, checkin);
        // When authenticate-webhook is falsy, the permission predicate is (constantly true) and
        // always answers true.
        webhook = callVar(const__2, webhook, config, RT.booleanCast(auth_webhook) ? env_permitted : callVar(const__22, true));
        // The webhook chain has no validate-deploy-params layer.
        webhook = callVar(const__8, callVar(const__4, webhook), config);

        // Projects get their own queue function, built with the :project keyword.
        Object projects = callVar(const__0, context, callVar(const__18, context, const__37), report_fn, false);
        projects = callVar(const__1, projects, const__37, checkin);
        projects = callVar(const__2, projects, config, callVar(const__21, const__11.getRawRoot(), rbac));
        // ensure-credentials wraps the project deploy-list layer, and both sit inside parameter
        // validation.
        projects = callVar(const__7, callVar(const__5, projects));
        projects = callVar(const__8, callVar(const__6, projects), config);

        // The repo id is config's :file-sync :projects-repo-id, fixed when the routes are built.
        Object delete = callVar(const__6, new fn__56043(rbac, RT.get(services, const__32), RT.get(RT.get(config, const__32), const__39)));
        // The third argument of wrap-middlewares is true for the deploy, project and delete
        // routes, authenticate-webhook for the webhook, and false for the three GET routes.
        Object routes = RT.map(
                RT.vector(const__51, "/v1/deploys"), callVar(const__9, deploys, rbac, true),
                RT.vector(const__51, "/v1/webhook"), callVar(const__9, webhook, rbac, auth_webhook),
                RT.vector(const__51, "/v1/projects"), callVar(const__9, projects, rbac, true),
                RT.vector(const__53, "/v1/projects"), callVar(const__9, delete, rbac, true),
                RT.vector(const__52, "/v1/deploys/status"), callVar(const__9, callVar(const__12, RT.get(context, const__24), config,
                        RT.get(context, const__25), RT.get(context, const__27)), rbac, false),
                RT.vector(const__52, "/v1/deploy-data"), callVar(const__9, callVar(const__13, RT.get(config, const__35)), rbac, false),
                RT.vector(const__52, "/v1/status"), callVar(const__9, callVar(const__15, callVar(const__14, cm_status_fn)), rbac, false));
        Object base = RT.get(config, const__33);
        // Trailing slashes are removed from base-route, so "/code-manager//" becomes
        // "/code-manager". A missing base becomes "", which every uri starts with.
        return new fn__56047(base == null ? "" : base.toString().replaceAll("/+$", ""), routes,
                callVar(const__16, new fn__56045()));
    }

    @Override
    public Object invoke(Object context, Object cm_status_fn) {
        return invokeStatic(context, cm_status_fn);
    }
}
