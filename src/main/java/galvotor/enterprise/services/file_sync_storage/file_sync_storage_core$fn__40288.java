/*
 * Serves the latest-commits check-in. The request body is parsed and validated, the client's
 * check-in is recorded through client-checkin and record-client-checkin!, and the current content
 * of the :latest-commits-cache atom is answered with 200. The answer does not depend on the body,
 * so every client receives the same map at a given moment. An ExceptionInfo from parsing,
 * validation or recording becomes a bad-request response.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines latest-commits-handler (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40288 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commits-handler");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The clients' check-in: records the client's LatestCommitsRequestBody and answers each repo's latest\n  commit (LatestCommitsResponseBodyV1), or 400 with the reason for a bad request.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new latest_commits_handler());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The clients' check-in: records the client's LatestCommitsRequestBody and answers each repo's latest
     * commit (LatestCommitsResponseBodyV1), or 400 with the reason for a bad request.
     */
    public static final class latest_commits_handler extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-latest-commits-request!");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "parse-json-body");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "record-client-checkin!");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-checkin");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
        public static final Keyword const__7 = RT.keyword(null, "latest-commits-cache");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request-response");

        public static Object invokeStatic(Object context, Object request) {
            try {
                // The value returned by validate-latest-commits-request! is used as the body from
                // here on, not the raw parse result.
                Object body = ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(request));
                ((IFn) const__4.getRawRoot()).invoke(context, ((IFn) const__5.getRawRoot()).invoke(request, body));
                // The cache is only read here, never refreshed. The answer is whatever the atom
                // holds at this deref, which may have changed since the check-in was recorded.
                return ((IFn) const__6.getRawRoot()).invoke(200L, ((Atom) RT.get(context, const__7)).deref());
            } catch (ExceptionInfo e) {
                // A bad request is answered without having recorded a check-in when it fails
                // during parsing or validation.
                return ((IFn) const__8.getRawRoot()).invoke(e);
            }
        }

        @Override
        public Object invoke(Object context, Object request) {
            return invokeStatic(context, request);
        }
    }
}
