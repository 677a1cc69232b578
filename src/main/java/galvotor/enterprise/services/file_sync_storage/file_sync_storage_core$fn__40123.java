/*
 * Installs the commit-content! var: invoking this outer function sets the var's arglists and doc
 * metadata, binds a new commit_content_BANG_ as its root, and returns the var. The bound function
 * has two arities. The one-argument form fills in default-commit-request and delegates to the
 * two-argument form. That form validates the request against the configured repos and then hands
 * it to do-commit!, tagged as triggered by the service API rather than by an HTTP client.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
 * Defines commit-content! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40123 extends AFunction {
    /**
     * Interned when the class loads, so the var already exists before invokeStatic gives it a root
     * value.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-content!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context")), Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "commit-request"))})), RT.keyword(null, "doc"), "Commit the latest content available in the working directories of the repos specified in\n  commit-request; if not specified, commits all repos. Throws a bad-request error for a request that\n  breaks CommitRequestBody or names an unknown repo or submodule.");

    /**
     * Returns the var itself rather than the function, so the caller receives the defined var, as
     * a def form does.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_content_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commit the latest content available in the working directories of the repos specified in
     * commit-request; if not specified, commits all repos. Throws a bad-request error for a request that
     * breaks CommitRequestBody or names an unknown repo or submodule.
     */
    public static final class commit_content_BANG_ extends AFunction {
        /**
         * Every var here is read through getRawRoot at call time, so a later change to a var's
         * root value is seen by the next call; thread-local bindings are not consulted.
         */
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-request");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-commit-request!");
        public static final Keyword const__4 = RT.keyword(null, "config");
        public static final Keyword const__5 = RT.keyword(null, "repos");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "do-commit!");
        public static final Keyword const__7 = RT.keyword(null, "triggered_by");
        public static final Keyword const__8 = RT.keyword(null, "service-api");
        public static final Keyword const__9 = RT.keyword(null, "remote_addr");

        public static Object invokeStatic(Object context) {
            // With no request given, the current root of default-commit-request is used, and it
            // goes through the same validation as a caller's request.
            return invokeStatic(context, const__2.getRawRoot());
        }

        public static Object invokeStatic(Object context, Object commit_request) {
            ((IFn) const__3.getRawRoot()).invoke(commit_request, RT.get(RT.get(context, const__4), const__5));
            // Unlike the HTTP commit handler, this sets remote_addr to null because no client
            // address exists for a service call; the trigger map is passed to do-commit! alongside
            // the request.
            return ((IFn) const__6.getRawRoot()).invoke(context, commit_request, RT.mapUniqueKeys(const__7, const__8, const__9, null));
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }

        @Override
        public Object invoke(Object context, Object commit_request) {
            return invokeStatic(context, commit_request);
        }
    }
}
