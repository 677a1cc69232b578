/*
 * Checks a commit request in two stages: a schema check, then a check against the configured
 * repos. schema.core/validate checks the body against CommitRequestBody, and its ExceptionInfo
 * becomes a thrown bad-request error whose message has the schema's explanation appended. If
 * :commit-all is not set, validate-repo then checks the named repo and submodules against repos.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Checks a commit request against CommitRequestBody and the configured repos; returns it, or throws
 * a bad-request error that says what is wrong.
 */
public final class file_sync_storage_core$validate_commit_request_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("schema.core", "validate");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "CommitRequestBody");
    public static final Keyword const__2 = RT.keyword(null, "commit-all");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-repo");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");

    public static Object invokeStatic(Object body, Object repos) {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), body);
        } catch (ExceptionInfo e) {
            // The exception is passed to bad-request as the cause, so the schema error stays
            // attached to what is thrown.
            throw (RuntimeException) ((IFn) const__4.getRawRoot()).invoke("The commit request does not match CommitRequestBody: " + e.getMessage(), e);
        }
        Object commit_all = RT.get(body, const__2);
        // Only nil and false count as unset, matching Clojure truthiness. With any other
        // :commit-all value, repos is never consulted.
        if (commit_all == null || commit_all == Boolean.FALSE) {
            ((IFn) const__3.getRawRoot()).invoke(body, repos);
        }
        // The original body is returned, not the result of validate or of validate-repo.
        return body;
    }

    @Override
    public Object invoke(Object body, Object repos) {
        return invokeStatic(body, repos);
    }
}
