/*
 * Wraps a deploy handler in checks of the parsed JSON body. invokeStatic returns an fn__55941
 * holding the handler. Each request goes through a map test, then a schema check chosen by method
 * and body, then, for environment deploys, two extra checks, and finally reaches the handler as it
 * came in. Each failure throws an ExceptionInfo built by invalid. The validation vectors, validate
 * and validate-module-names are read through their vars at call time, so rebinding those vars
 * changes the checks.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Checks a deploy request's JSON body against its validation vector (project delete, project deploy
 * or environment deploy) and its module names; a bad body is a 400 invalid-request with the reasons.
 */
public final class app$wrap_validate_deploy_params extends AFunction {
    public static final Var const__0 = RT.var("galvotor.validators", "validate");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "deploy-request-validation");
    public static final Var const__2 = RT.var("galvotor.code-manager.app", "project-deploy-request-validation");
    public static final Var const__3 = RT.var("galvotor.code-manager.app", "project-delete-request-validation");
    public static final Var const__4 = RT.var("galvotor.code-manager.core", "validate-module-names");
    public static final Keyword const__5 = RT.keyword(null, "json-params");
    public static final Keyword const__6 = RT.keyword(null, "request-method");
    public static final Keyword const__7 = RT.keyword(null, "delete");
    public static final Keyword const__8 = RT.keyword(null, "project-id");
    public static final Keyword const__9 = RT.keyword(null, "environments");
    public static final Keyword const__10 = RT.keyword(null, "deploy-all");
    public static final Keyword const__11 = RT.keyword(null, "modules");
    public static final Keyword const__12 = RT.keyword(null, "kind");
    public static final Keyword const__13 = RT.keyword("galvotor.code-manager", "invalid-request");
    public static final Keyword const__14 = RT.keyword(null, "msg");
    public static final Keyword const__15 = RT.keyword(null, "details");

    /**
     * Builds the ExceptionInfo shared by every failure here, with :kind, :msg and :details.
     * details is nil when there are no validator errors to carry.
     */
    static ExceptionInfo invalid(String msg, Object details) {
        return new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__12, const__13, const__14, msg, const__15, details));
    }

    /** The handler behind the body checks. */
    public static final class fn__55941 extends AFunction {
        final Object handler;

        public fn__55941(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            // A missing body, or one that is not a map (for example a JSON array or a string), is
            // rejected before any validator sees it. The validators below can therefore assume a
            // map.
            Object body = RT.get(request, const__5);
            if (!(body instanceof IPersistentMap)) {
                throw invalid("The request body must be a JSON object", null);
            }
            // A body counts as a project request only when :project-id is present with a non-nil
            // value.
            boolean project = RT.get(body, const__8) != null;
            // A DELETE always uses the project delete vector, whatever the body holds. Otherwise
            // :project-id picks the project deploy vector, and its absence picks the environment
            // deploy vector. Example: a POST with {:project-id "p"} uses
            // project-deploy-request-validation.
            Var validation = Util.equiv(RT.get(request, const__6), const__7) ? const__3 : project ? const__2 : const__1;
            // validate gets the body and the vector's current root value. A non-nil result is
            // taken as the errors and ends the request.
            Object errors = ((IFn) const__0.getRawRoot()).invoke(body, validation.getRawRoot());
            if (errors != null) {
                throw invalid("Invalid request body: " + errors, errors);
            }
            // Comparing by identity with const__1 works because the chosen Var is always one of
            // the three constants, so only environment deploys get these checks.
            if (validation == const__1) {
                // An environment deploy needs a target, either a non-nil :environments or a truthy
                // :deploy-all. A body of {:deploy-all false} with no environments is rejected.
                if (RT.get(body, const__9) == null && !RT.booleanCast(RT.get(body, const__10))) {
                    throw invalid("The request must name environments or set deploy-all", null);
                }
                // The result of validate-module-names is dropped, so a bad module list can stop
                // the request only if that call throws.
                if (RT.get(body, const__11) != null) {
                    ((IFn) const__4.getRawRoot()).invoke(RT.get(body, const__11));
                }
            }
            return ((IFn) handler).invoke(request);
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55941(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
