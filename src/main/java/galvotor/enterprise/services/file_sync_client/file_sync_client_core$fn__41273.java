/*
 * Binds get-latest-commits-from-server, one poll round trip to the storage server. It reads the
 * client identifier and the server API URL from (:client config) and snapshots the :client-status
 * atom into a request body. It then gets the HTTP client from the context's :get-http-client
 * closure and posts through get-commits-from-server*. The response is checked against
 * LatestCommitsResponseBodyV1, stored through record-check-in! and returned to the caller.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Checks in with the storage server: POSTs the client's identifier, repo states and
 * last sync to its latest-commits endpoint, records the check-in and returns
 * the latest commit of each repo (LatestCommitsResponseBodyV1). Throws a poll
 * error when that fails.
 */
public final class file_sync_client_core$fn__41273 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "get-latest-commits-from-server");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Checks in with the storage server: POSTs the client's identifier, repo states and\n  last sync to its latest-commits endpoint, records the check-in and returns\n  the latest commit of each repo (LatestCommitsResponseBodyV1). Throws a poll\n  error when that fails.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "latest-commits-request-body");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "latest-commits-url");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "get-commits-from-server*");
    public static final Var const__5 = RT.var("schema.core", "check");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-errors", "poll-error");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "record-check-in!");
    public static final Var const__9 = RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsResponseBodyV1");
    public static final Keyword const__10 = RT.keyword(null, "client");
    public static final Keyword const__11 = RT.keyword(null, "client-identifier");
    public static final Keyword const__12 = RT.keyword(null, "client-status");
    public static final Keyword const__13 = RT.keyword(null, "server-api-url");
    public static final Keyword const__14 = RT.keyword(null, "get-http-client");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new get_latest_commits_from_server());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn get-latest-commits-from-server [context config]) */
    public static final class get_latest_commits_from_server extends AFunction {

        public static Object invokeStatic(Object context, Object config) {
            Object client_config = RT.get(config, const__10);
            // The status is dereferenced once, before the request. The body therefore carries the
            // previous check-in and the repo state as it stood at that moment, and later changes
            // to the atom do not affect this request.
            Object body = ((IFn) const__2.getRawRoot()).invoke(RT.get(client_config, const__11),
                    ((Atom) RT.get(context, const__12)).deref());
            // latest-commits-url derives the endpoint from the configured base :server-api-url.
            Object url = ((IFn) const__3.getRawRoot()).invoke(RT.get(client_config, const__13));
            // :get-http-client must hold a zero-argument function. Calling it here builds the HTTP
            // client lazily on the first poll.
            Object response = ((IFn) const__4.getRawRoot()).invoke(((IFn) RT.get(context, const__14)).invoke(), url, body);
            // schema.core/check returns nil when the value matches the schema and an error
            // description otherwise. A non-nil result means the server's answer has the wrong
            // shape, and the error message embeds the whole response by string concatenation.
            if (((IFn) const__5.getRawRoot()).invoke(const__9.getRawRoot(), response) != null) {
                ((IFn) const__6.getRawRoot()).invoke(((IFn) const__7.getRawRoot()).invoke("Unexpected latest commits from the file sync storage server: " + response));
            }
            ((IFn) const__8.getRawRoot()).invoke(context, response);
            // The check-in is recorded just before returning, so the status and the return value
            // hold the same response object.
            return response;
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }
    }
}
