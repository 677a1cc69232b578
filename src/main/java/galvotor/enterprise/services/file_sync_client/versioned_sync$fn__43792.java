/*
 * Defines run-on-pool, which submits a function to an ExecutorService and returns the resulting
 * Future. Invoking the outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * (s/defn run-on-pool [pool f]): Runs f on the versioned-sync pool; returns its Future.
 */
public final class versioned_sync$fn__43792 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "run-on-pool");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([pool f])"),
            RT.keyword(null, "doc"), "Runs f on the versioned-sync pool; returns its Future.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class run_on_pool extends AFunction {
        public static Object invokeStatic(Object pool, Object f) {
            // Clojure functions implement both Runnable and Callable. The cast selects
            // submit(Callable), so the Future's get returns f's result instead of null. A pool
            // that is not an ExecutorService throws ClassCastException.
            return ((ExecutorService) pool).submit((Callable<?>) f);
        }

        @Override
        public Object invoke(Object pool, Object f) {
            return invokeStatic(pool, f);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new run_on_pool());
        return const__0;
    }
}
