/*
 * Installs status-callback, which turns the storage context into a status report at a requested
 * level of detail. The nested function reads :config from the context and asks repos-status for
 * every repo's state, keeping only each repo's latest commit. It stamps the result with the
 * timestamp from file-sync-common. At :debug it also hands the result, together with the context,
 * to debug-status for enrichment. The outer map always reports state :running; only its :status
 * part varies with level.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
 * Defines status-callback (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40527 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "status-callback");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "level"))})), RT.keyword(null, "doc"), "The storage service's status (StatusResponseV1) at level :critical (nothing), :info (each repo's\n  latest commit) or :debug (also the clients' check-ins, the latest commit request, the full repo\n  status and the commit metrics).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new status_callback());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The storage service's status (StatusResponseV1) at level :critical (nothing), :info (each repo's
     * latest commit) or :debug (also the clients' check-ins, the latest commit request, the full repo
     * status and the commit metrics).
     */
    public static final class status_callback extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "critical");
        public static final Keyword const__3 = RT.keyword(null, "config");
        public static final Keyword const__4 = RT.keyword(null, "debug");
        public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "repos-status");
        public static final Keyword const__6 = RT.keyword(null, "data-dir");
        public static final Keyword const__7 = RT.keyword(null, "repos");
        public static final Keyword const__8 = RT.keyword(null, "latest_commit");
        public static final Keyword const__9 = RT.keyword(null, "timestamp");
        public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
        public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "debug-status");
        public static final Keyword const__12 = RT.keyword(null, "state");
        public static final Keyword const__13 = RT.keyword(null, "running");
        public static final Keyword const__14 = RT.keyword(null, "status");

        /**
         * Only :critical and :debug are tested, so any other level, including an unrecognised
         * keyword, produces the :info report.
         */
        public static Object invokeStatic(Object context, Object level) {
            Object status = PersistentArrayMap.EMPTY;
            // At :critical the repos are never read, and the result is {:state :running :status
            // {}}.
            if (!Util.equiv(level, const__2)) {
                Object config = RT.get(context, const__3);
                boolean debug = Util.equiv(level, const__4);
                // The third argument is false at every level, :debug included.
                Object repos_status = ((IFn) const__5.getRawRoot()).invoke(RT.get(config, const__6), RT.get(config, const__7), Boolean.FALSE);
                Object repos = PersistentArrayMap.EMPTY;
                // The map is rebuilt entry by entry, so each repo keeps its key but its value
                // shrinks to {:latest_commit c}. A repo whose status lacks :latest_commit gets
                // {:latest_commit nil}, and when there are no repos :repos is an empty map.
                for (ISeq s = RT.seq(repos_status); s != null; s = s.next()) {
                    IMapEntry e = (IMapEntry) s.first();
                    repos = RT.assoc(repos, e.key(), RT.mapUniqueKeys(const__8, RT.get(e.val(), const__8)));
                }
                status = RT.mapUniqueKeys(const__7, repos, const__9, ((IFn) const__10.getRawRoot()).invoke());
                if (debug) {
                    // debug-status receives the finished info map, and its result replaces that
                    // map entirely. Whatever debug-status keeps or drops therefore decides the
                    // :debug report.
                    status = ((IFn) const__11.getRawRoot()).invoke(context, status);
                }
            }
            return RT.mapUniqueKeys(const__12, const__13, const__14, status);
        }

        @Override
        public Object invoke(Object context, Object level) {
            return invokeStatic(context, level);
        }
    }
}
