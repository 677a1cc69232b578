/*
 * Wraps handler to turn ExceptionInfo errors into JSON responses and to write every data body as
 * JSON. The error data's kind keyword chooses the status through statusFor; msg falls back to the
 * exception's message, and details go through as given. A schema.core error without a kind is
 * reported as invalid-request, with its :error as details. Bodies that are nil, strings, streams
 * or files are left alone, while maps and other data are encoded with VALUE_FN and get an
 * application/json Content-Type.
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
import java.io.File;
import java.io.InputStream;

/**
 * Turns the error maps that handler throws (:kind :msg :details) into JSON error responses, the
 * status chosen by the kind, and writes data bodies as JSON.
 */
public final class app$wrap_format_errors extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "kind");
    public static final Keyword const__1 = RT.keyword(null, "msg");
    public static final Keyword const__2 = RT.keyword(null, "details");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "body");
    public static final Keyword const__5 = RT.keyword(null, "headers");
    public static final Keyword const__6 = RT.keyword(null, "type");
    public static final Keyword const__7 = RT.keyword("schema.core", "error");
    public static final Keyword const__8 = RT.keyword("galvotor.code-manager", "invalid-request");
    public static final Keyword const__9 = RT.keyword(null, "error");
    public static final Var const__10 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__11 = RT.keyword(null, "value-fn");
    public static final Keyword const__12 = RT.keyword(null, "escape-slash");

    /** JSON values: keywords keep their namespace, other non-JSON objects (dates) are written as strings. */
    public static final class fn__55901 extends AFunction {
        @Override
        public Object invoke(Object k, Object v) {
            // Dropping the leading colon writes :galvotor.code-manager/not-found as
            // "galvotor.code-manager/not-found".
            if (v instanceof Keyword) {
                return v.toString().substring(1);
            }
            return v == null || v instanceof String || v instanceof Number || v instanceof Boolean
                    || v instanceof java.util.Map || v instanceof java.util.Collection || v.getClass().isArray() ? v : v.toString();
        }
    }

    static final fn__55901 VALUE_FN = new fn__55901();

    /** The status of an error kind: 403 denied, 404 not found, 400 for a bad request, else 500. */
    static long statusFor(Object kind) {
        // Only the keyword's name counts; its namespace is ignored.
        String n = ((Keyword) kind).getName();
        if (n.equals("permission-denied")) {
            return 403L;
        }
        if (n.startsWith("not-found")) {
            return 404L;
        }
        // invalid-request, malformed-request and missing-credentials give 400, while names like
        // unknown-error or private-key-unreadable fall to 500.
        return n.startsWith("invalid") || n.startsWith("malformed") || n.startsWith("missing") ? 400L : 500L;
    }

    /** The handler with errors formatted and data bodies written as JSON. */
    public static final class fn__55903 extends AFunction {
        final Object handler;

        public fn__55903(Object handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object request) {
            Object response;
            // Only ExceptionInfo is caught here; other exceptions pass out of this wrapper
            // unchanged.
            try {
                response = ((IFn) handler).invoke(request);
            } catch (ExceptionInfo e) {
                IPersistentMap data = e.getData();
                Object kind = RT.get(data, const__0);
                if (kind == null && Util.equiv(RT.get(data, const__6), const__7)) {
                    kind = const__8;
                    data = (IPersistentMap) RT.assoc(data, const__2, RT.get(data, const__9));
                }
                // A non-keyword or missing kind is rethrown, which also keeps the Keyword cast in
                // statusFor from failing.
                if (!(kind instanceof Keyword)) {
                    throw e;
                }
                Object msg = RT.get(data, const__1);
                response = RT.mapUniqueKeys(const__3, statusFor(kind), const__4, RT.mapUniqueKeys(const__0, kind,
                        const__1, msg == null ? e.getMessage() : msg, const__2, RT.get(data, const__2)));
            }
            Object body = RT.get(response, const__4);
            // An error response's body is a map, so it is JSON-encoded below like any other data
            // body.
            if (body == null || body instanceof String || body instanceof InputStream || body instanceof File) {
                return response;
            }
            Object headers = RT.get(response, const__5);
            // With escape-slash false, '/' is not escaped, so namespaced kinds read plainly. The
            // Content-Type set here replaces any value the handler set.
            return RT.assoc(RT.assoc(response, const__4, ((IFn) const__10.getRawRoot()).invoke(body, const__11, VALUE_FN, const__12, Boolean.FALSE)),
                    const__5, RT.assoc(headers == null ? RT.map() : headers, "Content-Type", "application/json"));
        }
    }

    public static Object invokeStatic(Object handler) {
        return new fn__55903(handler);
    }

    @Override
    public Object invoke(Object handler) {
        return invokeStatic(handler);
    }
}
