/*
 * Installs ring-handler, which closes over the storage context and returns a Ring request
 * function. For each request, the inner function picks one of three endpoint functions by the
 * ending of :uri. It rejects any method other than POST for those paths, and otherwise calls the
 * chosen endpoint with the captured context and the request. Paths it does not recognise yield
 * nil.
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
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines ring-handler (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40577 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "ring-handler");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "The storage service's HTTP API, for FileSyncWebService's register-ring-handler: POST to the commit,\n  latest-commits and active-commits sub-paths (file-sync-common), matched at the end of the uri;\n  nil for any other path, which is left to the other handlers of the web service.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new ring_handler());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The storage service's HTTP API, for FileSyncWebService's register-ring-handler: POST to the commit,
     * latest-commits and active-commits sub-paths (file-sync-common), matched at the end of the uri;
     * nil for any other path, which is left to the other handlers of the web service.
     */
    public static final class ring_handler extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "uri");
        public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "commit-content-sub-path");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-handler");
        public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "latest-commits-sub-path");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "latest-commits-handler");
        public static final Var const__7 = RT.var("galvotor.enterprise.file-sync-common", "active-commits-sub-path");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-handler");
        public static final Keyword const__9 = RT.keyword(null, "request-method");
        public static final Keyword const__10 = RT.keyword(null, "post");
        public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
        public static final Keyword const__12 = RT.keyword(null, "msg");

        public static Object invokeStatic(Object context) {
            // The handler is built once, and every request it serves shares the same context map
            // and its atoms.
            return new fn__40580(context);
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }

        /** The ring handler, routing on the end of the request's uri. */
        public static final class fn__40580 extends AFunction {
            /**
             * The context given to ring-handler, passed unchanged as the first argument of every
             * endpoint call.
             */
            final Object context;

            public fn__40580(Object context) {
                this.context = context;
            }

            @Override
            public Object invoke(Object request) {
                // String.valueOf turns a missing :uri into the text "null". That text matches no
                // sub-path, so such a request falls through to nil instead of throwing.
                String uri = String.valueOf(RT.get(request, const__2));
                // The sub-paths are read from their Vars on every request and tested in this
                // order, commit first. The first suffix that matches wins, so a uri ending in more
                // than one of them goes to the earliest. Only the suffix is compared, so any
                // prefix before a sub-path is accepted.
                IFn handler = uri.endsWith((String) const__3.getRawRoot()) ? (IFn) const__4.getRawRoot()
                        : uri.endsWith((String) const__5.getRawRoot()) ? (IFn) const__6.getRawRoot()
                        : uri.endsWith((String) const__7.getRawRoot()) ? (IFn) const__8.getRawRoot()
                        : null;
                if (handler == null) {
                    return null;
                }
                // The method check happens only after a path has matched, so a GET to an unknown
                // path still returns nil rather than 405. Example: a GET whose uri ends in the
                // commit sub-path gets status 405 with {:msg "Use POST for " followed by the uri}.
                if (!Util.equiv(RT.get(request, const__9), const__10)) {
                    return ((IFn) const__11.getRawRoot()).invoke(405L, RT.mapUniqueKeys(const__12, "Use POST for " + uri));
                }
                return handler.invoke(context, request);
            }
        }
    }
}
