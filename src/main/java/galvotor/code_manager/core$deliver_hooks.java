/*
 * Posts the same request options to each hook URL in turn through post with the given client. Each
 * answer is logged at info and each failure at warn, both with the deploy id. Returns one result
 * map per URL, in URL order.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * POSTs request-opts to each hook url with client, logging each outcome for deploy-id; returns
 * [{:url :status}] with :error for a url that could not be reached.
 */
public final class core$deliver_hooks extends AFunction {
    public static final Var post = RT.var("galvotor.http.client.common", "post");
    public static final Var getLogger = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var loggerFactory = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var log = RT.var("clojure.tools.logging", "log*");
    public static final Keyword url_ = RT.keyword(null, "url");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword error = RT.keyword(null, "error");
    public static final Keyword info = RT.keyword(null, "info");
    public static final Keyword warn = RT.keyword(null, "warn");

    public static Object invokeStatic(Object client, Object urls, Object request_opts, Object deploy_id) {
        // The logger is looked up once, through the current logger factory, and shared by every
        // URL.
        Object logger = ((IFn) getLogger.getRawRoot()).invoke(loggerFactory.get(), "galvotor.code-manager.core");
        PersistentVector results = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(urls); s != null; s = s.next()) {
            Object url = s.first();
            try {
                // Only :status is kept from the response, so a reached URL's map holds :url and
                // :status and no :error.
                Object code = RT.get(((IFn) post.getRawRoot()).invoke(client, url, request_opts), status);
                ((IFn) log.getRawRoot()).invoke(logger, info, null, "Hook " + url + " for deploy " + deploy_id + " answered " + code);
                results = results.cons(RT.mapUniqueKeys(url_, url, status, code));
            } catch (Exception e) {
                ((IFn) log.getRawRoot()).invoke(logger, warn, null, "Hook " + url + " for deploy " + deploy_id + " failed: " + e);
                // An exception for one URL is caught, so the remaining hooks are still posted. Its
                // message is stored under :error, or the string "null" when it has no message.
                results = results.cons(RT.mapUniqueKeys(url_, url, error, String.valueOf(e.getMessage())));
            }
        }
        return results;
    }

    @Override
    public Object invoke(Object client, Object urls, Object request_opts, Object deploy_id) {
        return invokeStatic(client, urls, request_opts, deploy_id);
    }
}
