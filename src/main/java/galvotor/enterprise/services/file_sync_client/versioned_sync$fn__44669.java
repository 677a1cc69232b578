/*
 * Defines the var cleanup-versioned-repos!: invoking the outer function attaches the arglists and
 * doc metadata, binds the var's root to the nested function and returns the var. The nested
 * function works out the versioned dirs path from data-dir once. It then calls schedule-cleanup!
 * for each repo entry that versioned-repos picks out of repos-config and collects the results in a
 * vector, in iteration order.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.util.Map;

/**
 * (s/defn cleanup-versioned-repos! [context data-dir repos-config]): Schedules the cleanup of
 * expired versioned dirs of every versioned repo on the versioned-sync pool; returns the Futures.
 */
public final class versioned_sync$fn__44669 extends AFunction {
    /**
     * Each var is read through getRawRoot at call time, so rebinding a root takes effect on the
     * next call.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "build-versioned-dirs-path");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repos");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "schedule-cleanup!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "cleanup-versioned-repos!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([context data-dir repos-config])"),
            RT.keyword(null, "doc"), "Schedules the cleanup of expired versioned dirs of every versioned repo on the versioned-sync pool; returns the Futures.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class cleanup_versioned_repos_BANG_ extends AFunction {
        public static Object invokeStatic(Object context, Object data_dir, Object repos_config) {
            // Computed once and shared by every repo's cleanup.
            Object vdp = ((IFn) const__0.getRawRoot()).invoke(data_dir);
            // With no versioned repos the result is this empty vector, not nil.
            Object futures = clojure.lang.PersistentVector.EMPTY;
            // RT.seq gives null for nil or an empty collection, so the loop then runs zero times.
            for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(repos_config)); s != null; s = s.next()) {
                // Each element must be a Map.Entry, so versioned-repos has to yield map entries
                // (repo id to repo config).
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                // conj on a vector appends, so futures[i] belongs to the i-th repo seen.
                futures = RT.conj((clojure.lang.PersistentVector) futures, ((IFn) const__2.getRawRoot()).invoke(context, vdp, e.getKey(), e.getValue()));
            }
            return futures;
        }

        @Override
        public Object invoke(Object context, Object data_dir, Object repos_config) {
            return invokeStatic(context, data_dir, repos_config);
        }
    }

    @Override
    public Object invoke() {
        // Metadata is set before the root is bound, so the var carries its doc once the function
        // is reachable.
        const__3.setMeta(meta);
        const__3.bindRoot(new cleanup_versioned_repos_BANG_());
        return const__3;
    }
}
