/*
 * Builds the client's stop step and installs it as a var's root along with its doc metadata. It
 * runs three steps in a fixed order and returns context itself: it stops the periodic sync, shuts
 * down the executor under :sync-pool, then closes the HTTP client.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * Stops the client: no more syncs, its versioned-sync pool shut down and its HTTP
 * client closed. Returns context.
 */
public final class file_sync_client_core$fn__42641 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "stop-client-service!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "Stops the client: no more syncs, its versioned-sync pool shut down and its HTTP\n  client closed. Returns context.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "stop-periodic-sync!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "close-http-client!");
    public static final Keyword const__4 = RT.keyword(null, "sync-pool");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new stop_client_service_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn stop-client-service! [context]) */
    public static final class stop_client_service_BANG_ extends AFunction {

        /**
         * context must hold an ExecutorService under :sync-pool, or the cast or the shutdown call
         * throws before the HTTP client is closed. ExecutorService.shutdown refuses new tasks but
         * does not wait for submitted ones, so those may still be running when close-http-client!
         * is called.
         */
        public static Object invokeStatic(Object context) {
            ((IFn) const__2.getRawRoot()).invoke(context);
            ((ExecutorService) RT.get(context, const__4)).shutdown();
            ((IFn) const__3.getRawRoot()).invoke(context);
            // The same context object is returned. Its atoms and agent are left as they are.
            return context;
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
