/*
 * Installs initialize-storage-service!, the startup step that builds the map every other storage
 * function works on. The nested function validates the settings through storage-config, runs
 * lock-file cleanup and repo creation on the data directory, and then assembles a context. The
 * context holds the config, the commit timers, a commit agent and five atoms. Those atoms are the
 * shared mutable state: client-status-channel! adds to :client-status-channels, and
 * stop-storage-service! closes what that atom holds and awaits :commit-agent. This function
 * therefore has to run before either of them.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.codahale.metrics.MetricRegistry;
import java.util.Arrays;

/**
 * Defines initialize-storage-service! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40501 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-storage-service!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-sync-config"), Symbol.intern(null, "metrics-registry"), Symbol.intern(null, "request-shutdown"))})), RT.keyword(null, "doc"), "Validates the storage settings, creates data-dir and the bare repos (after deleting stale lock\n  files when :clean-lock-files-at-startup), and returns the service context: the CommitContext plus\n  the client status channels. Its metric timers live in metrics-registry (a new registry when nil).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new initialize_storage_service_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Validates the storage settings, creates data-dir and the bare repos (after deleting stale lock
     * files when :clean-lock-files-at-startup), and returns the service context: the CommitContext plus
     * the client status channels. Its metric timers live in metrics-registry (a new registry when nil).
     */
    public static final class initialize_storage_service_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-config");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Keyword const__4 = RT.keyword(null, "repos");
        public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "clean-lock-files!");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "initialize-repos!");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-timers");
        public static final Keyword const__8 = RT.keyword(null, "config");
        public static final Keyword const__9 = RT.keyword(null, "metrics");
        public static final Keyword const__10 = RT.keyword(null, "request-tracker");
        public static final Keyword const__11 = RT.keyword(null, "clients");
        public static final Keyword const__12 = RT.keyword(null, "latest_commit_request");
        public static final Keyword const__13 = RT.keyword(null, "latest-commits-cache");
        public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "compute-latest-commits");
        public static final Keyword const__15 = RT.keyword(null, "active-commits-cache");
        public static final Var const__16 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "read-active-commits");
        public static final Keyword const__17 = RT.keyword(null, "commit-agent");
        public static final Var const__18 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "create-commit-agent");
        public static final Keyword const__19 = RT.keyword(null, "pre-commit-hooks");
        public static final Keyword const__20 = RT.keyword(null, "client-status-channels");

        /**
         * Each call returns a new context. Calling it twice builds two independent sets of atoms
         * and a second commit agent over the same data directory.
         */
        public static Object invokeStatic(Object file_sync_config, Object metrics_registry, Object request_shutdown) {
            // storage-config throws when the settings fail validation. In that case nothing below
            // runs, and no lock file, directory or repo is touched.
            Object config = ((IFn) const__2.getRawRoot()).invoke(file_sync_config);
            Object data_dir = RT.get(config, const__3);
            // Lock-file cleanup receives the whole config, not just the data dir. It runs before
            // initialize-repos!, so repos are created or opened only after cleanup has finished.
            Object repos = RT.get(config, const__4);
            ((IFn) const__5.getRawRoot()).invoke(data_dir, config);
            ((IFn) const__6.getRawRoot()).invoke(data_dir, repos);
            // When metrics_registry is nil, a fresh MetricRegistry is made here. Nothing outside
            // the returned context refers to it, so its timers can then be read only through
            // :metrics.
            Object metrics = ((IFn) const__7.getRawRoot()).invoke(metrics_registry != null ? metrics_registry : new MetricRegistry());
            // Both caches are filled at startup by scanning data_dir (and, for latest commits,
            // repos), which happens after the repos were initialized above. The request tracker
            // starts with no clients and a nil latest commit request, and the hook and channel
            // atoms start empty. request_shutdown is handed only to create-commit-agent.
            return RT.map(const__8, config,
                    const__9, metrics,
                    const__10, new Atom(RT.mapUniqueKeys(const__11, PersistentArrayMap.EMPTY, const__12, null)),
                    const__13, new Atom(((IFn) const__14.getRawRoot()).invoke(data_dir, repos)),
                    const__15, new Atom(((IFn) const__16.getRawRoot()).invoke(data_dir)),
                    const__17, ((IFn) const__18.getRawRoot()).invoke(request_shutdown),
                    const__19, new Atom(PersistentArrayMap.EMPTY),
                    const__20, new Atom(PersistentArrayMap.EMPTY));
        }

        @Override
        public Object invoke(Object file_sync_config, Object metrics_registry, Object request_shutdown) {
            return invokeStatic(file_sync_config, metrics_registry, request_shutdown);
        }
    }
}
