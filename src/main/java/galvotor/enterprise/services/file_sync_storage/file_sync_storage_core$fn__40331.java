/*
 * Serves the active-commits endpoint. It parses, validates and records the client's check-in in
 * the same order as the latest-commits handler. It then builds its answer from the configured
 * repos rather than from the request: each repo id in config is mapped to what
 * active-commits-entry returns for that repo. The result is answered with 200. Any ExceptionInfo,
 * including one from active-commits-entry, becomes a bad-request response, even though the
 * check-in may already be recorded.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines active-commits-handler (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40331 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-handler");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The active-commits endpoint: records the client's check-in like latest-commits and answers each\n  repo's active commits (ActiveCommitsResponseBody), or 400 with the reason for a bad request.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new active_commits_handler());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The active-commits endpoint: records the client's check-in like latest-commits and answers each
     * repo's active commits (ActiveCommitsResponseBody), or 400 with the reason for a bad request.
     */
    public static final class active_commits_handler extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-latest-commits-request!");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "parse-json-body");
        public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "record-client-checkin!");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-checkin");
        public static final Keyword const__6 = RT.keyword(null, "config");
        public static final Keyword const__7 = RT.keyword(null, "repos");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-entry");
        public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request-response");

        public static Object invokeStatic(Object context, Object request) {
            try {
                // Reuses the latest-commits validation, so both endpoints accept the same request
                // body.
                Object body = ((IFn) const__2.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(request));
                ((IFn) const__4.getRawRoot()).invoke(context, ((IFn) const__5.getRawRoot()).invoke(request, body));
                // Starts empty; assoc grows it into a hash map automatically once it passes the
                // array map's size limit. With no configured repos, the answer is an empty map.
                IPersistentMap answer = PersistentArrayMap.EMPTY;
                // The loop follows the configured repos only: a repo named in the body but missing
                // from config never appears in the answer, and the body does not narrow the set.
                for (ISeq s = RT.seq(RT.get(RT.get(context, const__6), const__7)); s != null; s = s.next()) {
                    IMapEntry e = (IMapEntry) s.first();
                    // Each entry receives the whole context, the repo id and that repo's config.
                    // Keys are taken from config unchanged, so the answer uses the same repo ids
                    // as config.
                    answer = answer.assoc(e.key(), ((IFn) const__8.getRawRoot()).invoke(context, e.key(), e.val()));
                }
                return ((IFn) const__9.getRawRoot()).invoke(200L, answer);
            } catch (ExceptionInfo e) {
                return ((IFn) const__10.getRawRoot()).invoke(e);
            }
        }

        @Override
        public Object invoke(Object context, Object request) {
            return invokeStatic(context, request);
        }
    }
}
