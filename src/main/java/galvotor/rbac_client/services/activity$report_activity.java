/*
 * Posts one bundle synchronously through the client stored in the context, with write-str
 * producing the JSON body. A non-2xx answer becomes an ex-info whose data holds :kind
 * :activity-report-failed, the status and the response body; process-batch catches it and logs the
 * group.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * POSTs one event bundle as JSON to the activity service's v2 events endpoint with the
 * context's HTTP client; throws ex-info when the service answers other than 2xx.
 */
public final class activity$report_activity extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "client");
    public static final Keyword const__1 = RT.keyword(null, "api-url");
    public static final Var const__2 = RT.var("galvotor.http.client.common", "post");
    public static final Var const__3 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__4 = RT.keyword(null, "headers");
    public static final Keyword const__5 = RT.keyword(null, "body");
    public static final Keyword const__6 = RT.keyword(null, "status");
    public static final Keyword const__7 = RT.keyword(null, "kind");
    public static final Keyword const__8 = RT.keyword(null, "activity-report-failed");

    public static Object invokeStatic(Object context, Object event_bundle) {
        // Concatenation turns a nil api-url into the text null, so an unset URL gives
        // null/v2/events here rather than failing.
        Object url = RT.get(context, const__1) + "/v2/events";
        Object response = ((IFn) const__2.getRawRoot()).invoke(RT.get(context, const__0), url,
                RT.mapUniqueKeys(const__4, RT.mapUniqueKeys("Content-Type", "application/json"),
                        const__5, ((IFn) const__3.getRawRoot()).invoke(event_bundle)));
        Object status = RT.get(response, const__6);
        // Integer division by 100 takes the status class: 204 / 100 = 2 passes, while 302 gives 3
        // and 500 gives 5, and both throw.
        if (RT.intCast(status) / 100 != 2) {
            // The message repeats the URL, status and body, so a log line alone shows the failed
            // call.
            throw new ExceptionInfo("Activity service at " + url + " answered " + status + ": "
                    + RT.get(response, const__5),
                    (IPersistentMap) RT.mapUniqueKeys(const__7, const__8, const__6, status,
                            const__5, RT.get(response, const__5)));
        }
        return null;
    }

    @Override
    public Object invoke(Object context, Object event_bundle) {
        return invokeStatic(context, event_bundle);
    }
}
