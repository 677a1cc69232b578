/*
 * Binds forceful-sync-enabled? into its Var: a predicate over the client config map that defaults
 * to true.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Whether the client may overwrite local changes in a live dir: unless the
 * client's :enable-forceful-sync is false.
 */
public final class file_sync_client_core$fn__41598 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "forceful-sync-enabled?");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "client-config"))})), RT.keyword(null, "doc"), "Whether the client may overwrite local changes in a live dir: unless the\n  client's :enable-forceful-sync is false.");
    public static final Keyword const__2 = RT.keyword(null, "enable-forceful-sync");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        // Each load replaces the Var's root with a new instance, and callers that read the root
        // through the Var pick up that instance.
        const__0.bindRoot(new forceful_sync_enabled_QMARK_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn forceful-sync-enabled? [client-config]) */
    public static final class forceful_sync_enabled_QMARK_ extends AFunction {

        public static Object invokeStatic(Object client_config) {
            // The value is compared by identity with Boolean.FALSE, which is Clojure's false, so
            // only an explicit false disables forceful sync. For example, {} gives true,
            // {:enable-forceful-sync nil} gives true and {:enable-forceful-sync false} gives
            // false. A nil config gives true because RT.get on nil returns nil.
            return RT.get(client_config, const__2) == Boolean.FALSE ? Boolean.FALSE : Boolean.TRUE;
        }

        @Override
        public Object invoke(Object client_config) {
            return invokeStatic(client_config);
        }
    }
}
