/*
 * Binds run-repo-callbacks!, which walks a map of repo id to callback function and calls each
 * callback whose repo has a result in sync-results. Callbacks run one after another in the map's
 * seq order, each with the repo id and its result. One that throws an Exception is logged, and the
 * rest still run.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Calls the callback in callbacks (RepoCallbacks) of each repo in sync-results with
 * the repo id and its SyncResult; a callback that throws is logged.
 */
public final class file_sync_client_core$fn__42064 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "run-repo-callbacks!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "callbacks"), Symbol.intern(null, "sync-results"))})), RT.keyword(null, "doc"), "Calls the callback in callbacks (RepoCallbacks) of each repo in sync-results with\n  the repo id and its SyncResult; a callback that throws is logged.");
    public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__5 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new run_repo_callbacks_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn run-repo-callbacks! [callbacks sync-results]) */
    public static final class run_repo_callbacks_BANG_ extends AFunction {

        public static Object invokeStatic(Object callbacks, Object sync_results) {
            for (ISeq s = RT.seq(callbacks); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // A callback is skipped when its repo is absent from sync_results or maps to nil;
                // repos with results but no callback are ignored.
                Object result = RT.get(sync_results, e.key());
                if (result != null) {
                    try {
                        ((IFn) e.val()).invoke(e.key(), result);
                    } catch (Exception ex) {
                        // Only Exception is caught; an Error from a callback ends the loop and
                        // propagates to the caller.
                        log(const__5, ex, "File sync client callback failed for repo " + e.key());
                    }
                }
            }
            // Always returns nil; the callbacks' return values are discarded.
            return null;
        }

        @Override
        public Object invoke(Object callbacks, Object sync_results) {
            return invokeStatic(callbacks, sync_results);
        }

        /**
         * Fetches the logger from the current *logger-factory* binding on each call, named after
         * the core namespace.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__2.getRawRoot()).invoke(const__4.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__3.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
