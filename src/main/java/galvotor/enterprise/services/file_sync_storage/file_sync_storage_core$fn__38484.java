/*
 * Defines the var bad-request-response. Invoking the outer function sets its metadata, binds its
 * root to the nested function and returns the var. The nested function turns an ExceptionInfo
 * tagged ::bad-request into a 400 JSON answer through json-response and rethrows any other.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
 * Defines bad-request-response (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38484 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request-response");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "doc"), "The 400 answer, saying why, for a bad-request error e; any other ExceptionInfo is thrown on.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new bad_request_response());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The 400 answer, saying why, for a bad-request error e; any other ExceptionInfo is thrown on.
     */
    public static final class bad_request_response extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "kind");
        /**
         * Must equal the tag bad-request puts in its data; a plain :bad-request would not match.
         */
        public static final Keyword const__3 = RT.keyword("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
        public static final Keyword const__5 = RT.keyword(null, "msg");

        public static Object invokeStatic(Object e) {
            // Any exception that is not an ExceptionInfo fails this cast with ClassCastException.
            Object data = ((ExceptionInfo) e).getData();
            if (!Util.equiv(RT.get(data, const__2), const__3)) {
                // The same exception object is rethrown, so its data and stack trace reach the
                // outer handler.
                throw (ExceptionInfo) e;
            }
            // The body uses the plain string "bad-request" as :kind instead of the namespaced
            // keyword. With e from (bad-request "no such repo"), json-response gets 400 and {:kind
            // "bad-request" :msg "no such repo"}.
            return ((IFn) const__4.getRawRoot()).invoke(400L, RT.mapUniqueKeys(const__2, "bad-request", const__5, RT.get(data, const__5)));
        }

        @Override
        public Object invoke(Object e) {
            return invokeStatic(e);
        }
    }
}
