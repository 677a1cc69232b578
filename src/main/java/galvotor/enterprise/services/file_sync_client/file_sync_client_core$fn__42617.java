/*
 * Builds the client's start step and installs it as a var's root along with its doc metadata. It
 * first runs cleanup-versioned-repos! with the context, the resolved data dir and the :repos
 * config. It then hands context and config to start-periodic-sync!. Its result is whatever
 * start-periodic-sync! returns.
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

/**
 * Starts the client: schedules the cleanup of expired versioned dirs, then its
 * periodic sync. Returns context marked started.
 */
public final class file_sync_client_core$fn__42617 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "start-client-service!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Starts the client: schedules the cleanup of expired versioned dirs, then its\n  periodic sync. Returns context marked started.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "cleanup-versioned-repos!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "start-periodic-sync!");
    public static final Keyword const__5 = RT.keyword(null, "data-dir");
    public static final Keyword const__6 = RT.keyword(null, "repos");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new start_client_service_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn start-client-service! [context config]) */
    public static final class start_client_service_BANG_ extends AFunction {

        /**
         * The cleanup call comes before the periodic sync starts, and its return value is
         * discarded. The data dir is resolved through path-to-data-dir just as in init, so both
         * steps work on the same directory for the same config.
         */
        public static Object invokeStatic(Object context, Object config) {
            ((IFn) const__2.getRawRoot()).invoke(context, ((IFn) const__3.getRawRoot()).invoke(RT.get(config, const__5)), RT.get(config, const__6));
            // The result of start-periodic-sync! becomes the result of the whole start step.
            return ((IFn) const__4.getRawRoot()).invoke(context, config);
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }
    }
}
