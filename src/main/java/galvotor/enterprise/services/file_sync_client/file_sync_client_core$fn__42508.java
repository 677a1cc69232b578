/*
 * Builds the function that produces the :status part of the client's status callback, and installs
 * it as a var's root along with its doc metadata. It reads the live status from the atom stored
 * under :client-status in context. It drops :state, which status-callback reports separately, and
 * adds a fresh timestamp, the config-info view of config and the timer metrics. For the :critical
 * level it skips all of this and returns nil.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * The :status of the client's status callback at level: its ClientStatusV1 with
 * the time, its config and, under :experimental, its metrics; nil at :critical.
 */
public final class file_sync_client_core$fn__42508 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-status-response");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "level"))})), RT.keyword(null, "doc"), "The :status of the client's status callback at level: its ClientStatusV1 with\n  the time, its config and, under :experimental, its metrics; nil at :critical.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "config-info");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "timer-metrics");
    public static final Keyword const__5 = RT.keyword(null, "critical");
    public static final Keyword const__6 = RT.keyword(null, "client-status");
    public static final Keyword const__7 = RT.keyword(null, "state");
    public static final Keyword const__8 = RT.keyword(null, "timestamp");
    public static final Keyword const__9 = RT.keyword(null, "config");
    public static final Keyword const__10 = RT.keyword(null, "experimental");
    public static final Keyword const__11 = RT.keyword(null, "metrics");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new client_status_response());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn client-status-response [context config level]) */
    public static final class client_status_response extends AFunction {

        /**
         * context must hold an Atom under :client-status. Anything else fails the cast, and a
         * missing key leads to a NullPointerException on deref.
         */
        public static Object invokeStatic(Object context, Object config, Object level) {
            // Only :critical short-circuits. Any other level, nil included, builds the full
            // response.
            if (Util.equiv(level, const__5)) {
                return null;
            }
            // :state is removed here because status-callback puts the same atom's :state at its
            // own top level beside this map.
            Object status = RT.dissoc(((Atom) RT.get(context, const__6)).deref(), const__7);
            // timestamp is called on every request, so each response carries the time it was
            // built. The config view comes from config-info.
            status = RT.assoc(RT.assoc(status, const__8, ((IFn) const__2.getRawRoot()).invoke()), const__9, ((IFn) const__3.getRawRoot()).invoke(config));
            // :experimental holds a one-key map. That map's :metrics is what timer-metrics returns
            // for the value stored under :metrics in context.
            return RT.assoc(status, const__10, RT.mapUniqueKeys(const__11, ((IFn) const__4.getRawRoot()).invoke(RT.get(context, const__11))));
        }

        @Override
        public Object invoke(Object context, Object config, Object level) {
            return invokeStatic(context, config, level);
        }
    }
}
