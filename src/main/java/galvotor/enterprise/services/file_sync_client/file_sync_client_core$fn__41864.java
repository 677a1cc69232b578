/*
 * Binds sync-submodules! into its Var. The function walks the submodules map, syncs each value
 * with sync-submodule! and collects the results into a new map under the same keys. A failing
 * submodule does not stop the others: its exception is logged at error level and becomes a
 * RepoError state. The result is empty for nil or empty input.
 */
package galvotor.enterprise.services.file_sync_client;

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
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Syncs each of submodules (SubmodulesLatestCommitsV1) of repo-id; returns their states by
 * submodule id, a failed one as its RepoError.
 */
public final class file_sync_client_core$fn__41864 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-submodules!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "live-dir"), Symbol.intern(null, "submodules"))})), RT.keyword(null, "doc"), "Syncs each of submodules (SubmodulesLatestCommitsV1) of repo-id; returns their\n  states by submodule id, a failed one as its RepoError.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-submodule!");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "file-sync-error?");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-errors", "submodule-error");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");
    public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-live-dir");
    public static final Var const__8 = RT.var("galvotor.enterprise.file-sync-common", "repo-error");
    public static final Var const__9 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__10 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__11 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__12 = RT.keyword(null, "path");
    public static final Keyword const__13 = RT.keyword(null, "data-dir");
    public static final Keyword const__14 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_submodules_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-submodules! [context config repo-id live-dir submodules]) */
    public static final class sync_submodules_BANG_ extends AFunction {

        /**
         * live-dir is the parent repo's live dir, and each submodule's own live dir is derived
         * from it and the submodule path.
         */
        public static Object invokeStatic(Object context, Object config, Object repo_id, Object live_dir, Object submodules) {
            // Built up by assoc across the loop from an empty map, so the result holds only
            // submodule keys.
            Object states = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(submodules); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                Object state;
                // Only Exception is caught; an Error escapes and aborts the remaining submodules.
                try {
                    state = ((IFn) const__2.getRawRoot()).invoke(context, config, repo_id, live_dir, e.val());
                } catch (Exception ex) {
                    Object path = RT.get(e.val(), const__12);
                    // When the exception is an ExceptionInfo whose data file-sync-error? accepts,
                    // that data is kept as the error. Any other exception becomes a submodule
                    // error carrying repo-id, a message with the exception's message, the
                    // submodule's bare repo path and live dir as strings, the path, and the
                    // exception itself.
                    Object error = ex instanceof ExceptionInfo && RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(((ExceptionInfo) ex).getData()))
                            ? ((ExceptionInfo) ex).getData()
                            : ((IFn) const__4.getRawRoot()).invoke(repo_id, "Unable to sync submodule " + path + ": " + ex.getMessage(),
                                    ((IFn) const__5.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(RT.get(config, const__13)), repo_id, path).toString(),
                                    path, ((IFn) const__7.getRawRoot()).invoke(live_dir, path).toString(), ex);
                    // The original exception goes to the log whichever error was chosen.
                    log(const__14, ex, "Unable to sync submodule " + path + " of repo " + repo_id);
                    // repo-error wraps the error into the state stored for this submodule.
                    state = ((IFn) const__8.getRawRoot()).invoke(error);
                }
                // The state is stored under the submodule's key, in the order the submodules seq
                // yields them.
                states = RT.assoc(states, e.key(), state);
            }
            return states;
        }

        @Override
        public Object invoke(Object context, Object config, Object repo_id, Object live_dir, Object submodules) {
            return invokeStatic(context, config, repo_id, live_dir, submodules);
        }

        /**
         * Same logger lookup as in sync-live-dir!: the namespace's logger is fetched from the
         * current *logger-factory* on each call.
         */
        static void log(Object level, Throwable t, Object msg) {
            Object logger = ((IFn) const__9.getRawRoot()).invoke(const__11.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__10.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
