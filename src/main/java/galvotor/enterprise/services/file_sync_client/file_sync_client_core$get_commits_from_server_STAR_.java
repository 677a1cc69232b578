package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * POSTs body as JSON to commits-url with the HTTP client and returns the storage server's
 * answer, read with keyword keys; throws a poll error when the server can't be reached or
 * answers something else.
 */
public final class file_sync_client_core$get_commits_from_server_STAR_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.http.client.common", "post");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "parse-response");
    public static final Keyword const__3 = RT.keyword(null, "headers");
    public static final Keyword const__4 = RT.keyword(null, "body");
    public static final Keyword const__5 = RT.keyword(null, "error");

    public static Object invokeStatic(Object client, Object commits_url, Object body) {
        Object response;
        try {
            // The body is serialized here, so callers pass plain Clojure data; the Content-Type
            // header tells the server to read it as JSON.
            response = ((IFn) const__0.getRawRoot()).invoke(client, commits_url, RT.mapUniqueKeys(
                    const__3, RT.mapUniqueKeys("Content-Type", "application/json"),
                    const__4, ((IFn) const__1.getRawRoot()).invoke(body)));
        } catch (Exception e) {
            // Any exception becomes an {:error ...} response, so parse-response reports it as the
            // poll error. The exception is kept when it has a message; otherwise its toString is
            // used so the error still says something.
            response = RT.mapUniqueKeys(const__5, e.getMessage() == null ? e.toString() : e);
        }
        return ((IFn) const__2.getRawRoot()).invoke(response);
    }

    @Override
    public Object invoke(Object client, Object commits_url, Object body) {
        return invokeStatic(client, commits_url, body);
    }
}
