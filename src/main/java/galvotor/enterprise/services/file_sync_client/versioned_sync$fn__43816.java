/*
 * Defines sync-submodule-versions!, which fans out sync-submodule-version! over all of a repo's
 * submodules on a thread pool and gathers the results into a map keyed by submodule id. Every task
 * is submitted before any is awaited, so they run in parallel. Results are then collected one by
 * one, and the first failure found is rethrown. Invoking the outer function binds the Var and
 * returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * (s/defn sync-submodule-versions! [pool versioned-dirs-path data-dir repo-id repo-status]): Runs
 * sync-submodule-version! for every submodule of the repo in parallel on pool; returns {submodule-
 * id result}.
 */
public final class versioned_sync$fn__43816 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "all-submodules");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "run-on-pool");
    public static final Var const__2 = RT.var("clojure.core", "partial");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-submodule-version!");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-submodule-versions!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([pool versioned-dirs-path data-dir repo-id repo-status])"),
            RT.keyword(null, "doc"), "Runs sync-submodule-version! for every submodule of the repo in parallel on pool;\n  returns {submodule-id result}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class sync_submodule_versions_BANG_ extends AFunction {
        public static Object invokeStatic(Object pool, Object versioned_dirs_path, Object data_dir, Object repo_id, Object repo_status) throws Exception {
            Object futures = clojure.lang.PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(repo_status)); s != null; s = s.next()) {
                // partial fixes all arguments, so each task is a no-argument function that
                // run-on-pool can submit. A duplicate submodule id overwrites the earlier future,
                // whose task still runs but whose result is dropped. With no submodules the result
                // is {}.
                futures = RT.assoc(futures, s.first(), ((IFn) const__1.getRawRoot()).invoke(pool,
                        ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), versioned_dirs_path, data_dir, repo_id, s.first(), repo_status)));
            }
            Object results = clojure.lang.PersistentArrayMap.EMPTY;
            // Waiting happens in map order, so a failure is reported for the first failing key in
            // that order, not the first task to fail in time.
            for (ISeq s = RT.seq(futures); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                try {
                    results = RT.assoc(results, e.getKey(), ((Future<?>) e.getValue()).get());
                } catch (ExecutionException ex) {
                    // The task's own exception is rethrown instead of the ExecutionException
                    // wrapper. Futures not yet collected are not cancelled and keep running. An
                    // InterruptedException from get leaves through invoke's sneakyThrow.
                    throw Util.sneakyThrow(ex.getCause());
                }
            }
            return results;
        }

        @Override
        public Object invoke(Object pool, Object versioned_dirs_path, Object data_dir, Object repo_id, Object repo_status) {
            try {
                return invokeStatic(pool, versioned_dirs_path, data_dir, repo_id, repo_status);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        const__4.setMeta(meta);
        const__4.bindRoot(new sync_submodule_versions_BANG_());
        return const__4;
    }
}
