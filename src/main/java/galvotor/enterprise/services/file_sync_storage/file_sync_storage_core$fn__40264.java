/*
 * Serves the commit endpoint. The JSON body is parsed, validated against the configured repos, and
 * passed to do-commit! along with the client's address. The per-repo results are answered with 500
 * if any repo has the error status, otherwise with 200. Any ExceptionInfo raised along the way
 * becomes a bad-request response; other exceptions propagate to the caller.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines commit-handler (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40264 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-handler");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "request"))})), RT.keyword(null, "doc"), "The commit endpoint: commits what the CommitRequestBody asks for and answers the RepoStates of the\n  committed repos (500 when a repo failed to commit, saying why), or 400 with the reason for a bad\n  request.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_handler());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The commit endpoint: commits what the CommitRequestBody asks for and answers the RepoStates of the
     * committed repos (500 when a repo failed to commit, saying why), or 400 with the reason for a bad
     * request.
     */
    public static final class commit_handler extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "parse-json-body");
        public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "validate-commit-request!");
        public static final Keyword const__4 = RT.keyword(null, "config");
        public static final Keyword const__5 = RT.keyword(null, "repos");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "do-commit!");
        public static final Keyword const__7 = RT.keyword(null, "triggered_by");
        public static final Keyword const__8 = RT.keyword(null, "http-request");
        public static final Keyword const__9 = RT.keyword(null, "remote_addr");
        public static final Keyword const__10 = RT.keyword(null, "remote-addr");
        public static final Keyword const__11 = RT.keyword(null, "status");
        public static final Var const__12 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-error");
        public static final Var const__13 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "json-response");
        public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request-response");

        public static Object invokeStatic(Object context, Object request) {
            try {
                // Parsing comes first, so a body that fails to parse never reaches validation or
                // do-commit!.
                Object body = ((IFn) const__2.getRawRoot()).invoke(request);
                ((IFn) const__3.getRawRoot()).invoke(body, RT.get(RT.get(context, const__4), const__5));
                Object results = ((IFn) const__6.getRawRoot()).invoke(context, body,
                        RT.mapUniqueKeys(const__7, const__8, const__9, RT.get(request, const__10)));
                // The result map is expected to hold one status map per repo. An empty result
                // gives a null seq, leaves failed false, and answers 200.
                boolean failed = false;
                for (ISeq s = RT.seq(RT.vals(results)); s != null; s = s.next()) {
                    // Every repo is checked; one failure is enough. For example, with two repos of
                    // which one has the error status, failed becomes true and the answer is 500
                    // with both results. Util.equiv also tolerates a missing :status.
                    failed |= Util.equiv(RT.get(s.first(), const__11), const__12.getRawRoot());
                }
                // Both outcomes send the full results map, so a client receiving 500 can still see
                // which repos committed.
                return ((IFn) const__13.getRawRoot()).invoke(failed ? 500L : 200L, results);
            } catch (ExceptionInfo e) {
                return ((IFn) const__14.getRawRoot()).invoke(e);
            }
        }

        @Override
        public Object invoke(Object context, Object request) {
            return invokeStatic(context, request);
        }
    }
}
