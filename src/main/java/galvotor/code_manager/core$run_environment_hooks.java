/*
 * Collects the :url of each entry under the runtime config's :hooks :post-environment, skipping
 * entries without one, and stops when none remain. Otherwise it creates one synchronous HTTP
 * client and serializes deploy->response of the deploy to a JSON string. It passes the client, the
 * url vector, the request options and the deploy's :id to deliver-hooks and returns that result.
 * The client is closed after delivery returns or throws.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Delivers the deploy's response (JSON) to the settings' post-environment hook urls; nil when there are none.
 */
public final class core$run_environment_hooks extends AFunction {
    public static final Var createClient = RT.var("galvotor.http.client.sync", "create-client");
    public static final Var close = RT.var("galvotor.http.client.common", "close");
    public static final Var deliverHooks = RT.var("galvotor.code-manager.core", "deliver-hooks");
    public static final Var toResponse = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Var writeStr = RT.var("clojure.data.json", "write-str");
    public static final Keyword hooks = RT.keyword(null, "hooks");
    public static final Keyword postEnvironment = RT.keyword(null, "post-environment");
    public static final Keyword url = RT.keyword(null, "url");
    public static final Keyword id = RT.keyword(null, "id");
    public static final Keyword body = RT.keyword(null, "body");
    public static final Keyword headers = RT.keyword(null, "headers");

    public static Object invokeStatic(Object deploy, Object runtime_cfg) {
        PersistentVector urls = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(RT.get(runtime_cfg, hooks), postEnvironment)); s != null; s = s.next()) {
            // Entries lacking :url are dropped and order is kept, e.g. [{:url "u1"} {} {:url
            // "u2"}] gives ["u1" "u2"].
            if (RT.get(s.first(), url) != null) urls = urls.cons(RT.get(s.first(), url));
        }
        // Returning before the client is created means no HTTP client is opened when there are no
        // hooks.
        if (urls.count() == 0) return null;
        Object client = ((IFn) createClient.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
        try {
            // The JSON body is built once, and the same options, with a string-keyed header map,
            // go to every url.
            Object opts = RT.mapUniqueKeys(headers, RT.map("Content-Type", "application/json"),
                    body, ((IFn) writeStr.getRawRoot()).invoke(((IFn) toResponse.getRawRoot()).invoke(deploy)));
            return ((IFn) deliverHooks.getRawRoot()).invoke(client, urls, opts, RT.get(deploy, id));
        } finally {
            ((IFn) close.getRawRoot()).invoke(client);
        }
    }

    @Override
    public Object invoke(Object deploy, Object runtime_cfg) {
        return invokeStatic(deploy, runtime_cfg);
    }
}
