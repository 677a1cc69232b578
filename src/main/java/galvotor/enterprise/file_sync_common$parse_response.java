/*
 * Turns an HTTP response map from the storage server into parsed JSON, or throws a poll error. The
 * checks run in a fixed order. An :error entry means the request got no answer. Next, the map is
 * checked against the LatestOrActiveCommitsResponse schema. Only a matching response has its body
 * read, with keys as keywords.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Parses the storage server's answer to a latest-commits or active-commits request: a 200 with a
 * JSON body, which it returns read with keyword keys. A failed request, another answer or a body
 * that isn't JSON throws a poll error (file-sync-errors) saying what came back.
 */
public final class file_sync_common$parse_response extends AFunction {
    public static final Var const__0 = RT.var("schema.core", "check");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "LatestOrActiveCommitsResponse");
    public static final Keyword const__2 = RT.keyword(null, "error");
    public static final Keyword const__3 = RT.keyword(null, "status");
    public static final Keyword const__4 = RT.keyword(null, "body");
    public static final Var const__5 = RT.var("clojure.data.json", "read-str");
    public static final Keyword const__6 = RT.keyword(null, "key-fn");
    public static final Var const__7 = RT.var("clojure.core", "keyword");
    public static final Var const__8 = RT.var("clojure.core", "slurp");
    public static final Var const__9 = RT.var("galvotor.enterprise.file-sync-errors", "poll-error");
    public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");

    /**
     * Builds a poll error from the message and cause and hands it to throw-error!, so every
     * failure path ends in the same kind of error; callers return its value to fit the Object
     * return type.
     */
    static Object fail(String msg, Object cause) {
        return ((IFn) const__10.getRawRoot()).invoke(((IFn) const__9.getRawRoot()).invoke(msg, cause));
    }

    /**
     * A String or nil body is used as it is. Any other body, such as a stream, is read fully with
     * slurp, which consumes it, so the text is taken once and reused for both the mismatch message
     * and the JSON parse.
     */
    static String bodyText(Object body) {
        return body == null || body instanceof String ? (String) body : (String) ((IFn) const__8.getRawRoot()).invoke(body);
    }

    public static Object invokeStatic(Object response) {
        Object error = RT.get(response, const__2);
        if (error != null) {
            // A Throwable error contributes its message text. Only an Exception is kept as the
            // cause, so an Error or a plain value goes in with a nil cause.
            return fail("Unable to reach the file sync storage server: "
                    + (error instanceof Throwable ? ((Throwable) error).getMessage() : error),
                    error instanceof Exception ? error : null);
        }
        // schema.core/check returns nil when the response matches and a description of the
        // mismatch otherwise.
        Object mismatch = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), response);
        String body = bodyText(RT.get(response, const__4));
        if (mismatch != null) {
            return fail("Unexpected response from the file sync storage server: status "
                    + RT.get(response, const__3) + ", body: " + body, null);
        }
        try {
            return ((IFn) const__5.getRawRoot()).invoke(body, const__6, const__7.getRawRoot());
        } catch (Exception e) {
            return fail("Unable to parse the file sync storage server's response as JSON: " + e.getMessage(), e);
        }
    }

    @Override
    public Object invoke(Object response) {
        return invokeStatic(response);
    }
}
