/*
 * Checks a client's latest-commits request against LatestCommitsRequestBody from the common
 * namespace and returns what schema.core/validate returns. A schema failure, which is an
 * ExceptionInfo, is thrown again as a bad-request error whose message has the schema's explanation
 * appended.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Checks a client's check-in against LatestCommitsRequestBody; returns it, or throws a bad-request
 * error that says what is wrong.
 */
public final class file_sync_storage_core$validate_latest_commits_request_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("schema.core", "validate");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsRequestBody");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");

    public static Object invokeStatic(Object body) {
        try {
            // schema.core/validate returns the value it checked, so a valid body comes back as is.
            return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), body);
        } catch (ExceptionInfo e) {
            // Only ExceptionInfo is caught; any other exception from validate passes through
            // unchanged.
            throw (RuntimeException) ((IFn) const__2.getRawRoot()).invoke("The request does not match LatestCommitsRequestBody: " + e.getMessage(), e);
        }
    }

    @Override
    public Object invoke(Object body) {
        return invokeStatic(body);
    }
}
