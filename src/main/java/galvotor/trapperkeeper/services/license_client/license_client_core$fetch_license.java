/*
 * Makes one synchronous HTTP GET for the current licence. Every outcome other than a 200 becomes
 * nil after logging, and only the 200 path parses and returns data. The status check, JSON read
 * and date parsing run in order inside one try, so a failure in any of them becomes the logged nil
 * result.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * One GET of {hac-url}/license/v1/current: the licence map with parsed dates on HTTP 200, else nil
 * (failures logged at WARN, an interrupt restored).
 */
public final class license_client_core$fetch_license extends AFunction {
    public static final Var const__0 = RT.var("galvotor.http.client.sync", "get");
    public static final Keyword const__1 = RT.keyword(null, "status");
    public static final Var const__2 = RT.var("clojure.data.json", "read-str");
    public static final Keyword const__3 = RT.keyword(null, "body");
    public static final Keyword const__4 = RT.keyword(null, "key-fn");
    public static final Var const__5 = RT.var("clojure.core", "keyword");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services.license-client.license-client-core", "parse-date");
    public static final Keyword const__7 = RT.keyword(null, "start_date");
    public static final Keyword const__8 = RT.keyword(null, "end_date");
    public static final Var const__9 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__10 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__11 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__12 = RT.keyword(null, "warn");

    public static Object invokeStatic(Object http_opts, Object hac_url) {
        // The path is appended to hac_url as given.
        String url = hac_url + "/license/v1/current";
        try {
            Object response = ((IFn) const__0.getRawRoot()).invoke(url, http_opts);
            Object status = RT.get(response, const__1);
            // Util.equiv compares numerically, so a 200 status of any integer type matches the
            // long 200.
            if (Util.equiv(status, 200L)) {
                // Passing keyword as :key-fn turns the JSON keys into keywords, for example
                // "start_date" becomes :start_date, which the next lines read.
                Object data = ((IFn) const__2.getRawRoot()).invoke(RT.get(response, const__3), const__4, const__5.getRawRoot());
                IFn parseDate = (IFn) const__6.getRawRoot();
                // parse-date replaces :start_date and :end_date in place; it receives nil if a key
                // is missing from the body.
                data = RT.assoc(data, const__7, parseDate.invoke(RT.get(data, const__7)));
                return RT.assoc(data, const__8, parseDate.invoke(RT.get(data, const__8)));
            }
            // Any other status, including a missing one (nil), is logged with the URL and yields
            // nil.
            warn(null, "License request to " + url + " answered HTTP " + status);
            return null;
        } catch (Exception e) {
            // The interrupt flag is set again so the caller's next blocking call sees it; no
            // warning is logged in this case.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
                return null;
            }
            warn(e, "Could not fetch the license from " + url);
            return null;
        }
    }

    /**
     * Looks up the logger by the namespace name on each call and logs at :warn; t may be nil, in
     * which case no stack trace is attached.
     */
    static void warn(Throwable t, String message) {
        Object logger = ((IFn) const__9.getRawRoot()).invoke(const__10.get(), "galvotor.trapperkeeper.services.license-client.license-client-core");
        ((IFn) const__11.getRawRoot()).invoke(logger, const__12, t, message);
    }

    @Override
    public Object invoke(Object http_opts, Object hac_url) {
        return invokeStatic(http_opts, hac_url);
    }
}
