/*
 * Builds the API route wrapper from the inside out. A reader puts the parsed JSON body under
 * :json-params and is handed, with auth and rbac_svc, to maybe-wrap-token-only-access.
 * wrap-format-errors then wraps the result. Because the error formatter is outermost, it turns the
 * reader's malformed-request error into a 400 JSON response, and does the same for any kind-tagged
 * ExceptionInfo thrown inside.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.InputStream;

/**
 * The middleware of every API route: the JSON request body read into :json-params (a malformed one
 * is a 400), the RBAC token check when auth is set, and the error and JSON formats.
 */
public final class app$wrap_middlewares extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "maybe-wrap-token-only-access");
    public static final Var const__1 = RT.var("galvotor.code-manager.app", "wrap-format-errors");
    public static final Var const__2 = RT.var("clojure.data.json", "read-str");
    public static final Var const__3 = RT.var("clojure.core", "keyword");
    public static final Keyword const__4 = RT.keyword(null, "body");
    public static final Keyword const__5 = RT.keyword(null, "json-params");
    public static final Keyword const__6 = RT.keyword(null, "key-fn");
    public static final Keyword const__7 = RT.keyword(null, "kind");
    public static final Keyword const__8 = RT.keyword("galvotor.code-manager", "malformed-request");
    public static final Keyword const__9 = RT.keyword(null, "msg");

    /** Reads the request's JSON body into :json-params before calling handler. */
    public static final class fn__55971 extends AFunction {
        final Object handler;

        public fn__55971(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            Object body = RT.get(request, const__4);
            Object params = null;
            // Any exception from reading or parsing becomes malformed-request. The handler runs
            // outside this try, so its own errors are not relabeled.
            try {
                // An InputStream body is read fully, so the stream is used up; bodies that are
                // neither streams nor strings count as empty.
                String text = body instanceof InputStream ? new String(((InputStream) body).readAllBytes(), "UTF-8")
                        : body instanceof String ? (String) body : "";
                // A blank body leaves :json-params nil rather than failing.
                if (!text.isBlank()) {
                    // key-fn keyword makes object keys into keywords, so {"project-id": 1} becomes
                    // {:project-id 1}.
                    params = ((IFn) const__2.getRawRoot()).invoke(text, const__6, const__3.getRawRoot());
                }
            } catch (Exception e) {
                String msg = "The request body is not valid JSON: " + e.getMessage();
                throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__7, const__8, const__9, msg));
            }
            return ((IFn) handler).invoke(RT.assoc(request, const__5, params));
        }
    }

    public static Object invokeStatic(Object handler, Object rbac_svc, Object auth) {
        Object wrapped = ((IFn) const__0.getRawRoot()).invoke(new fn__55971(handler), auth, rbac_svc);
        return ((IFn) const__1.getRawRoot()).invoke(wrapped);
    }

    @Override
    public Object invoke(Object handler, Object rbac_svc, Object auth) {
        return invokeStatic(handler, rbac_svc, auth);
    }
}
